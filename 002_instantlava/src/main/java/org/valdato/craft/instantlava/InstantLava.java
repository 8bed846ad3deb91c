/*
 * Mod entry point. The constructor adds a common-setup listener on the mod event bus and a
 * server-starting listener on the Forge bus. Setup prepares the fluid hook and the command helpers
 * and then loads the config. Server start adds the commands to that server's dispatcher.
 */
package org.valdato.craft.instantlava;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.valdato.craft.instantlava.config.ConfigCommands;
import org.valdato.craft.instantlava.config.Configurator;
import org.valdato.craft.instantlava.hook.FlowingFluidHook;

@Mod(InstantLava.MOD_ID)
public final class InstantLava {

    public static final String MOD_ID = "instantlava";
    public static final String MOD_NAME = "InstantLava";

    public InstantLava() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStarting);
    }

    private void onCommonSetup(final FMLCommonSetupEvent event) {
        // Each init call forces its nested Helpers class to initialize here, so a failed
        // reflective lookup throws during setup rather than on first use.
        FlowingFluidHook.init();
        ConfigCommands.init();
        Configurator.load();
    }

    private void onServerStarting(final FMLServerStartingEvent event) {
        ConfigCommands.register(event.getCommandDispatcher());
    }

}
