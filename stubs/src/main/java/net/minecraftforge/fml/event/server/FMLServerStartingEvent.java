// Stand-in for FML's FMLServerStartingEvent.
package net.minecraftforge.fml.event.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
    private final CommandDispatcher<CommandSource> commandDispatcher;

    /**
     * Real event takes the server, not a dispatcher.
     */
    public FMLServerStartingEvent(CommandDispatcher<CommandSource> commandDispatcher) {
        this.commandDispatcher = commandDispatcher;
    }

    public CommandDispatcher<CommandSource> getCommandDispatcher() {
        return commandDispatcher;
    }
}
