// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S, RequiredArgumentBuilder<S>> {
    private final String name;
    private final BoolArgumentType type;

    private RequiredArgumentBuilder(String name, BoolArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Accepts only BoolArgumentType, while Brigadier's argument takes any ArgumentType.
     */
    public static <S> RequiredArgumentBuilder<S> argument(String name, BoolArgumentType type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override
    boolean parse(String word, Map<String, Object> values) throws CommandSyntaxException {
        values.put(name, type.parse(word));
        return true;
    }
}
