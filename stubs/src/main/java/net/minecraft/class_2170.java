// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public final class class_2170 {
    private class_2170() {
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /**
     * Accepts only BoolArgumentType, where the game takes any ArgumentType.
     */
    public static RequiredArgumentBuilder<class_2168> method_9244(String name, BoolArgumentType type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
