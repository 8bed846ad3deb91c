/*
 * Gives ModMenuApi a factory that builds the settings screen through ConfigScreen.getScreen,
 * passing along the parent it receives.
 */
package org.valdato.craft.instantlava;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.class_437;

import org.valdato.craft.instantlava.config.ConfigScreen;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        return ConfigScreen::getScreen;
    }
}
