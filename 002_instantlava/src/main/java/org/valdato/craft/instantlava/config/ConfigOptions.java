package org.valdato.craft.instantlava.config;

/**
 * Mutable holder for the two flags. The constructor applies the defaults, so when Gson builds an
 * instance, any field missing from the JSON keeps its default.
 */
public class ConfigOptions {

    public boolean enabled;
    public boolean netherOnly;

    public ConfigOptions() {
        reset();
    }

    public void reset() {
        enabled = true;
        netherOnly = false;
    }

    /**
     * Copies the values into this instance, because Configurator.options is a final shared
     * reference.
     */
    public void copyFrom(final ConfigOptions options) {
        enabled = options.enabled;
        netherOnly = options.netherOnly;
    }

}
