/*
 * Forces the hooked isUltrawarm method of class_2874 to return false for the one instance that the
 * registry gives for netherKey, and leaves the result of any other instance unchanged. The hook
 * asks Helpers.isNether. Helpers finds the registry by reflection in its static initializer, which
 * runs once, on first use. If that lookup fails, the class cannot initialize and the hooked call
 * throws.
 */
package org.valdato.craft.nonevaporation.mixin;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.class_2378;
import net.minecraft.class_2874;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2874.class)
abstract class NonEvaporationMixin {
    @Inject(method = "isUltrawarm", at = @At("RETURN"), cancellable = true)
    public void isUltrawarmHook(CallbackInfoReturnable<Boolean> info) {
        // The cast through Object lets this mixin class, which is not declared as a class_2874,
        // pass its own instance on.
        if (Helpers.isNether((class_2874) (Object) this)) {
            // This replaces the value the original method returned, and cancellable = true is what
            // allows it.
            info.setReturnValue(false);
        }
    }

    private static final class Helpers {
        private final static class_2378<class_2874> registry;
        private final static class_5321<class_2874> netherKey;

        static {
            try {
                class_2378 found;

                // The dimension type registry is reached by reflection, falling back to
                // class_5455 when class_5318 is not present in the running game version.
                try {
                    // method_29117 is invoked with a null receiver, so it must be static, and its
                    // result is the receiver for method_29116.
                    final var instance = Class.forName("net.minecraft.class_5318").getDeclaredMethod("method_29117").invoke(null);
                    found = (class_2378) Class.forName("net.minecraft.class_5318$class_5319").getDeclaredMethod("method_29116").invoke(instance);
                } catch (ClassNotFoundException e) {
                    // Only a missing class_5318 picks this branch, and any other reflection
                    // failure goes to the outer catch.
                    final var clazz = Class.forName("net.minecraft.class_5455");
                    final var instance = clazz.getDeclaredMethod("method_30528").invoke(null);
                    found = (class_2378) clazz.getDeclaredMethod("method_30518").invoke(instance);
                }

                registry = found;
                netherKey = class_2874.field_24754;
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                     InvocationTargetException e) {
                // Static initializers cannot throw checked exceptions, so each one is wrapped.
                throw new RuntimeException(e);
            }
        }

        public static boolean isNether(class_2874 dimensionType) {
            // This is a reference comparison, so only the exact object that method_29107 returns
            // for netherKey matches.
            return dimensionType == registry.method_29107(netherKey);
        }
    }
}
