/*
 * Mixin into DimensionType that, when func_236040_e_ returns, replaces its Boolean result with
 * false if this instance is the one registered under the Nether key. The nested Helpers class
 * finds that registry and key once, by reflection, when it is first used. isNether then compares
 * by identity.
 */
package org.valdato.craft.nonevaporation.mixin;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DimensionType.class)
abstract class NonEvaporationMixin {

    /**
     * RETURN with cancellable lets setReturnValue override the value the original method computed.
     */
    @Inject(method = "func_236040_e_", at = @At("RETURN"), cancellable = true)
    public void isUltrawarmHook(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object compiles because the mixin is not a DimensionType at compile
        // time, while at runtime this is the target instance.
        if (Helpers.isNether((DimensionType) (Object) this)) {
            cir.setReturnValue(false);
        }
    }

    private static final class Helpers {

        private static final Registry<DimensionType> registry;

        private static final RegistryKey<DimensionType> netherKey;

        static {
            try {
                // The dynamic registries class is named differently across game versions
                Class<?> clazz;
                try {
                    clazz = Class.forName("net.minecraft.server.IDynamicRegistries");
                } catch (ClassNotFoundException e) {
                    clazz = Class.forName("net.minecraft.util.registry.DynamicRegistries");
                }
                // The method is static with no arguments, hence invoke(null).
                Object dynamicRegistries = clazz.getDeclaredMethod("func_239770_b_").invoke(null);
                // If the Impl class exists, the registry accessor is looked up there; otherwise
                // the class found above is used.
                try {
                    clazz = Class.forName("net.minecraft.server.IDynamicRegistries$Impl");
                } catch (ClassNotFoundException ignored) {
                }
                registry = (Registry<DimensionType>) clazz.getDeclaredMethod("func_230520_a_").invoke(dynamicRegistries);
                netherKey = DimensionType.field_236000_d_;
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                     InvocationTargetException e) {
                // Rethrowing fails Helpers' initialization, so the first isNether call throws
                // rather than returning.
                throw new RuntimeException(e);
            }
        }

        public static boolean isNether(DimensionType type) {
            // Identity comparison: only the exact object stored under netherKey matches.
            return type == registry.func_230516_a_(netherKey);
        }

    }

}
