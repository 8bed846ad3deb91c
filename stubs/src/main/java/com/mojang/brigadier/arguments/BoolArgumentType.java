// Stand-in for Brigadier's BoolArgumentType, the one argument type here; it parses one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return (Boolean) context.arguments().get(name);
    }

    /**
     * Takes one word, where Brigadier's parse reads from a StringReader.
     */
    public Boolean parse(String word) throws CommandSyntaxException {
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
    }
}
