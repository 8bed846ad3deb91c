/*
 * Builds the Cloth Config settings screen for the two switches in Configurator.options, with the
 * given parent set as its parent screen. Each toggle starts from the live value and offers the
 * value of a freshly constructed ConfigOptions as its default. Each toggle writes back into the
 * shared options through its save consumer, and Configurator.save is set as the saving runnable so
 * the edits reach the file.
 */
package org.valdato.craft.instantlava.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2588;
import net.minecraft.class_437;

public final class ConfigScreen {
    private ConfigScreen() {
    }

    public static class_437 getScreen(class_437 parent) {
        // This instance is used only to read default field values and is not kept.
        ConfigOptions defaultValues = new ConfigOptions();
        ConfigOptions options = Configurator.options;

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(new class_2588("instantlava.config"))
                .setSavingRunnable(Configurator::save);
        ConfigEntryBuilder entryBuilder = ConfigEntryBuilder.create();

        ConfigCategory general = builder.getOrCreateCategory(new class_2588("instantlava.config.general"));

        general.addEntry(entryBuilder.startBooleanToggle(new class_2588("instantlava.config.general.enabled"), options.enabled)
                .setDefaultValue(defaultValues.enabled)
                .setSaveConsumer(b -> options.enabled = b)
                .build());
        general.addEntry(entryBuilder.startBooleanToggle(new class_2588("instantlava.config.general.netherOnly"), options.netherOnly)
                .setDefaultValue(defaultValues.netherOnly)
                .setSaveConsumer(b -> options.netherOnly = b)
                .build());

        return builder.build();
    }
}
