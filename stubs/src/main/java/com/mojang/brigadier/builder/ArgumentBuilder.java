// Stand-in for Brigadier's ArgumentBuilder; the builder is also the tree's node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /**
     * Takes a ToIntFunction, where Brigadier's executes takes a Command whose run may throw
     * CommandSyntaxException. Here a command body cannot throw that checked exception.
     */
    public T executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return getThis();
    }

    public ToIntFunction<CommandContext<S>> getCommand() {
        return command;
    }

    abstract boolean parse(String word, Map<String, Object> values) throws CommandSyntaxException;

    // The child that the source may use and that takes the word, else an argument's error or null.
    public ArgumentBuilder<S, ?> next(String word, S source, Map<String, Object> values) throws CommandSyntaxException {
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> argument : arguments) {
            try {
                if (argument.requirement.test(source) && argument.parse(word, values)) {
                    return argument;
                }
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        if (error != null) {
            throw error;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }
}
