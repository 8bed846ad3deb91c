/*
 * Redirects the isInfinite call inside getUpdatedState so that each fluid keeps its own shadowed
 * method_15737 answer, unless it is a class_3616 and the config forces true. The config is read
 * from the static Configurator.options on every call, so option changes apply at the next fluid
 * update.
 */
package org.valdato.craft.instantlava.mixin;

import net.minecraft.class_1941;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3616;

import org.valdato.craft.instantlava.config.ConfigOptions;
import org.valdato.craft.instantlava.config.Configurator;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = class_3609.class)
abstract class BaseFluidMixin {

    @Shadow
    protected abstract boolean method_15737();

    @Redirect(
            method = "getUpdatedState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/fluid/BaseFluid;isInfinite()Z"
            )
    )
    private boolean isInfiniteHook(class_3609 fluid, class_1941 world, class_2338 pos, class_2680 state) {
        // The cast through Object lets the fluid be treated as this mixin type to reach the
        // shadowed method.
        boolean result = ((BaseFluidMixin) (Object) fluid).method_15737();

        // Lava is treated as an infinite source when enabled in the config
        if (fluid instanceof class_3616) {
            ConfigOptions config = Configurator.options;
            // If netherOnly is set, isInNether must also hold. For example, with enabled=true and
            // netherOnly=true, lava in another dimension keeps the original result.
            if (config.enabled && (!config.netherOnly || isInNether(world))) {
                result = true;
            }
        }

        return result;
    }

    // The Nether has dimension id -1
    private static boolean isInNether(class_1941 world) {
        return world.method_8597().method_12460().method_12484() == -1;
    }
}
