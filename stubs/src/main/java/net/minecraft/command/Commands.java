// Stand-in for the game's Commands.
package net.minecraft.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public final class Commands {
    private Commands() {
    }

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /**
     * Accepts only BoolArgumentType, where the game takes any ArgumentType.
     */
    public static RequiredArgumentBuilder<CommandSource> func_197056_a(String name, BoolArgumentType type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
