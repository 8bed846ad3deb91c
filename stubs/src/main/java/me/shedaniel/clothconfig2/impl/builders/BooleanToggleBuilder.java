// Stand-in for Cloth Config's BooleanToggleBuilder; it is also the entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class BooleanToggleBuilder {
    public final class_2561 fieldName;
    public boolean value;
    public boolean defaultValue;
    private Consumer<Boolean> saveConsumer = value -> { };

    public BooleanToggleBuilder(class_2561 fieldName, boolean value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the builder itself, where Cloth Config's build gives a separate BooleanListEntry.
     */
    public BooleanToggleBuilder build() {
        return this;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
