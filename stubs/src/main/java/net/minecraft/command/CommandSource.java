// Stand-in for the game's CommandSource.
package net.minecraft.command;

import java.util.function.Consumer;

import net.minecraft.util.text.ITextComponent;

public record CommandSource(Consumer<ITextComponent> output, int permissionLevel) {
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /**
     * allowLogging is ignored, unlike the game.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        output.accept(message);
    }
}
