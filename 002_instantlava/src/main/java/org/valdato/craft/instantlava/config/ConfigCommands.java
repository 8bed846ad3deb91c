/*
 * Builds a command tree under the mod id with one subcommand per boolean option. Each subcommand
 * reads or writes a field of the shared Configurator.options through a supplier/consumer pair. A
 * change is saved at once and answered with a coloured status message. Messages are built from
 * text components made through a constructor handle in the nested Helpers, so init must run before
 * register's commands execute.
 */
package org.valdato.craft.instantlava.config;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

import org.valdato.craft.instantlava.InstantLava;

public final class ConfigCommands {

    private ConfigCommands() {
    }

    public static void init() {
        Helpers.init();
    }

    public static void register(final CommandDispatcher<CommandSource> dispatcher) {
        final LiteralArgumentBuilder<CommandSource> builder =
                Commands.func_197057_a(InstantLava.MOD_ID).requires(s -> s.func_197034_c(2));

        // The lambdas read the shared options object when the command runs, not when it is
        // registered, so values from a later load or change are picked up.
        addBooleanOption(builder, "enabled", InstantLava.MOD_NAME, () -> Configurator.options.enabled,
                b -> Configurator.options.enabled = b);

        addBooleanOption(builder, "netherOnly", InstantLava.MOD_NAME + ": Nether-only mode",
                () -> Configurator.options.netherOnly, b -> Configurator.options.netherOnly = b);

        dispatcher.register(builder);
    }

    private static void addBooleanOption(final ArgumentBuilder<CommandSource, ?> root, final String key,
            final String title, final Supplier<Boolean> current, final Consumer<Boolean> setter) {
        // "<key>" reports the current value, "<key> <value>" changes and saves it
        root.then(Commands.func_197057_a(key).executes(context -> {
            final boolean cur = current.get();
            context.getSource().func_197030_a(makeText(title, false, cur), false);
            // The command result mirrors the flag, so querying netherOnly while it is false
            // returns 0.
            return toInt(cur);
        }).then(Commands.func_197056_a("value", BoolArgumentType.bool()).executes(context -> {
            final boolean value = BoolArgumentType.getBool(context, "value");
            setter.accept(value);
            // Saved before replying, but save swallows its own errors, so the reply still reports
            // the change if the write fails; the in-memory value is set either way.
            Configurator.save();
            context.getSource().func_197030_a(makeText(title, true, value), true);
            return toInt(value);
        })));
    }

    private static int toInt(final boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Builds a three-part message. For example, title "InstantLava" with changed=true and
     * enabled=false gives "InstantLava is now [disabled]", with only "disabled" coloured red. An
     * unchanged query uses "currently", and green is used for enabled.
     */
    private static ITextComponent makeText(final String title, final boolean changed, final boolean enabled) {
        final ITextComponent text = Helpers.newStringTextComponent(title + " is " + (changed ? "now" : "currently") + " [");
        text.func_150257_a(
                Helpers.newStringTextComponent(enabled ? "enabled" : "disabled")
                        .func_211708_a(enabled ? TextFormatting.GREEN : TextFormatting.RED));
        text.func_150257_a(Helpers.newStringTextComponent("]"));
        return text;
    }

    /**
     * Holds one constructor handle for whichever string text class exists, resolved once when this
     * class first initializes.
     */
    private static final class Helpers {

        private static final MethodHandle newStringTextComponent;

        /**
         * The body is empty; calling it only triggers class initialization, which runs the static
         * block.
         */
        public static void init() {
        }

        public static ITextComponent newStringTextComponent(final String str) {
            try {
                // invokeExact needs the call site to be exactly (String)ITextComponent, which the
                // cast and the asType in the static block provide.
                return (ITextComponent) newStringTextComponent.invokeExact(str);
            } catch (final Throwable e) {
                // Throwables from the handle are wrapped, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }

        static {
            try {
                final MethodHandles.Lookup lookup = MethodHandles.lookup();
                // the text component class has different names depending on the mappings in use
                Class<?> target;
                try {
                    // The second name is tried only on ClassNotFoundException; if neither class
                    // exists, the outer catch rethrows.
                    target = Class.forName("net.minecraft.util.text.TextComponentString");
                } catch (final ClassNotFoundException ignored) {
                    target = Class.forName("net.minecraft.util.text.StringTextComponent");
                }
                // Narrows the return type from the concrete class to ITextComponent so every
                // invokeExact call site can use the same type.
                newStringTextComponent = lookup.unreflectConstructor(target.getConstructor(String.class))
                        .asType(MethodType.methodType(ITextComponent.class, String.class));
            } catch (final ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
                // Throwing from a static block fails class initialization, so the first init call
                // surfaces this as ExceptionInInitializerError.
                throw new RuntimeException(e);
            }
        }

    }

}
