/*
 * Registers an operator command, named after MOD_ID, that reads or sets the two boolean switches
 * in the shared Configurator.options. register only hooks registerImpl into Fabric's command
 * registration event, so the command tree is built when that event fires, not at mod start. Each
 * switch becomes a subcommand: with no argument it reports the current value, and with a
 * true/false argument it stores the value and saves the config file at once.
 */
package org.valdato.craft.instantlava.config;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.valdato.craft.instantlava.InstantLava;

public final class ConfigCommands {
    private static final Logger LOGGER = LogManager.getLogger(ConfigCommands.class);

    private ConfigCommands() {
    }

    public static void register() {
        // The module is checked before CommandRegistrationCallback is touched; if it is absent, a
        // warning is logged and the mod runs without a command.
        if (!FabricLoader.getInstance().isModLoaded("fabric-command-api-v1")) {
            LOGGER.warn("[" + InstantLava.MOD_NAME + "] Fabric API (fabric-command-api-v1) is not loaded, cannot register /instantlava command!");
            return;
        }

        CommandRegistrationCallback.EVENT.register(ConfigCommands::registerImpl);
    }

    private static void registerImpl(CommandDispatcher<class_2168> dispatcher, boolean dedicated) {
        LiteralArgumentBuilder<class_2168> base = class_2170.method_9247(InstantLava.MOD_ID)
                .requires(src -> src.method_9259(2));

        // The getter and setter lambdas act directly on the shared options object, so a change
        // made here is seen by the fluid hook and the config screen without reloading.
        addBooleanOption(base, "enabled", InstantLava.MOD_NAME, () -> Configurator.options.enabled, v -> Configurator.options.enabled = v);
        addBooleanOption(base, "netherOnly", InstantLava.MOD_NAME + ": Nether-only mode", () -> Configurator.options.netherOnly, v -> Configurator.options.netherOnly = v);

        dispatcher.register(base);
    }

    private static void addBooleanOption(ArgumentBuilder<class_2168, ?> parent,
                                         String command, String feature,
                                         Supplier<Boolean> getter,
                                         Consumer<Boolean> setter) {
        parent.then(class_2170.method_9247(command)
                .executes(context -> {
                    boolean current = getter.get();
                    context.getSource().method_9226(makeText(feature, false, current), false);
                    return toInt(current);
                }).then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(context -> {
                            // For example, '/instantlava netherOnly true' stores true, saves,
                            // replies 'InstantLava: Nether-only mode is now [enabled]' and returns
                            // 1 as the command result.
                            boolean value = BoolArgumentType.getBool(context, "value");
                            setter.accept(value);
                            // Saving right after the setter persists every change; save swallows
                            // write errors, so the reply is still sent.
                            Configurator.save();
                            context.getSource().method_9226(makeText(feature, true, value), true);
                            return toInt(value);
                        })));
    }

    private static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    private static class_2561 makeText(String name, boolean changed, boolean enabled) {
        // Produces text such as 'InstantLava is currently [disabled]'; only the enabled/disabled
        // word is styled, with one of two class_124 fields picked by the value.
        class_2585 message = new class_2585(name + " is " + (changed ? "now" : "currently") + " [");
        message.method_10852(new class_2585(enabled ? "enabled" : "disabled").method_27692(enabled ? class_124.field_1060 : class_124.field_1061));
        message.method_10852(new class_2585("]"));
        return message;
    }
}
