/*
 * Redirects the isInfinite() call made inside FlowableFluid.getUpdatedState so the config can
 * force its answer to true for class_3616 fluids. The original value is still read through the
 * shadowed method_15737 and is returned unchanged for other fluids or when the switch is off.
 * netherOnly further limits the override to worlds that Helpers.isInNether accepts.
 */
package org.valdato.craft.instantlava.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_3609;
import net.minecraft.class_3616;
import net.minecraft.class_4538;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

import org.valdato.craft.instantlava.config.ConfigOptions;
import org.valdato.craft.instantlava.config.Configurator;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3609.class)
abstract class FlowableFluidMixin {
    @Shadow protected abstract boolean method_15737();

    @Redirect(method = "getUpdatedState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/fluid/FlowableFluid;isInfinite()Z"
            )
    )
    private boolean isInfiniteHook(class_3609 fluid, class_4538 world, class_2338 pos, class_2680 state) {
        boolean infinite = ((FlowableFluidMixin) (Object) fluid).method_15737();

        if (fluid instanceof class_3616) {
            ConfigOptions options = Configurator.options;

            // Order matters here: when netherOnly is false, isInNether is never called, so Helpers
            // and its registry lookup are never initialized.
            if (options.enabled /* Feature switch */
                    && (!options.netherOnly || Helpers.isInNether(world))) {
                infinite = true;
            }
        }

        return infinite;
    }

    private static final class Helpers {
        private static final class_2378<class_2874> registry; // Cache registry
        private static final class_5321<class_2874> netherKey;

        static {
            registry = class_5455.method_30528().method_30530(class_2378.field_25095);
            netherKey = class_2874.field_24754;
        }

        public static boolean isInNether(class_4538 world) {
            // This is an identity comparison: it is true only when the world returns the exact
            // instance stored under netherKey in the registry cached during class initialization.
            return world.method_8597() == registry.method_29107(netherKey);
        }
    }
}
