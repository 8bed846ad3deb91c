/*
 * Mod entry point: loads the shared options from the config file first, then registers the
 * commands that read and change those options.
 */
package org.valdato.craft.instantlava;

import net.fabricmc.api.ModInitializer;

import org.valdato.craft.instantlava.config.ConfigCommands;
import org.valdato.craft.instantlava.config.Configurator;

public final class InstantLava implements ModInitializer {
    public static final String MOD_ID = "instantlava";
    public static final String MOD_NAME = "InstantLava";

    @Override
    public void onInitialize() {
        Configurator.load();
        ConfigCommands.register();
    }
}
