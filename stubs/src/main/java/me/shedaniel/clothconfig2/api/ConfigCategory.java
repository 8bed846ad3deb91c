// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.class_2561;

public record ConfigCategory(class_2561 name, List<BooleanToggleBuilder> entries) {
    ConfigCategory(class_2561 name) {
        this(name, new ArrayList<>());
    }

    /**
     * Holds builders, while Cloth Config's addEntry takes built entries.
     */
    public ConfigCategory addEntry(BooleanToggleBuilder entry) {
        entries.add(entry);
        return this;
    }
}
