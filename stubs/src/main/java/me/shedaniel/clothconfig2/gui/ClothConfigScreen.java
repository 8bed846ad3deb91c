// Stand-in for Cloth Config's config screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /**
     * Unlike Cloth Config's saveAll(boolean), this takes no argument and never opens another
     * screen.
     */
    public void saveAll() {
        categories.forEach(category -> category.entries().forEach(BooleanToggleBuilder::save));
        savingRunnable.run();
    }
}
