/*
 * Decides whether a flowing fluid's sources multiply. It first calls FlowingFluid's own check
 * through a method handle. For lava only, it then forces true when the mod is enabled and either
 * nether-only mode is off or the world is the Nether. The world is passed as Object, and its
 * dimension is fetched through a handle resolved against whichever world reader interface exists.
 * Both handles are resolved once in the nested Helpers' static block, which init forces during
 * setup.
 */
package org.valdato.craft.instantlava.hook;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.LavaFluid;
import net.minecraft.world.dimension.Dimension;

import org.valdato.craft.instantlava.config.ConfigOptions;
import org.valdato.craft.instantlava.config.Configurator;

public final class FlowingFluidHook {

    private FlowingFluidHook() {
    }

    public static void init() {
        Helpers.init();
    }

    /**
     * Lets lava sources multiply like water when enabled, optionally only in the Nether.
     */
    public static boolean canSourcesMultiplyHook(final FlowingFluid instance, final Object world) {
        // The original answer is computed first, so non-lava fluids, and lava while the mod is
        // disabled, keep it unchanged.
        boolean result = Helpers.canSourcesMultiply(instance);
        if (instance instanceof LavaFluid) {
            final ConfigOptions options = Configurator.options;
            // Short-circuit || means the dimension is looked up only when netherOnly is set. For
            // example, enabled=true and netherOnly=false gives true in every world, while
            // netherOnly=true outside the Nether keeps the original answer.
            if (options.enabled && (!options.netherOnly || Helpers.isInNether(world))) {
                result = true;
            }
        }
        return result;
    }

    private static final class Helpers {

        private static final MethodHandle getDimension;
        private static final MethodHandle canSourcesMultiply;

        /**
         * The body is empty; calling it only triggers class initialization and the static block.
         */
        public static void init() {
        }

        private static Dimension getDimension(final Object world) {
            try {
                // The call site must be exactly (Object)Dimension, matching the asType adaptation
                // below.
                return (Dimension) getDimension.invokeExact(world);
            } catch (final Throwable e) {
                throw new RuntimeException(e);
            }
        }

        public static boolean canSourcesMultiply(final FlowingFluid instance) {
            try {
                // The primitive boolean cast makes the call site match the handle's
                // (FlowingFluid)boolean type exactly.
                return (boolean) canSourcesMultiply.invokeExact(instance);
            } catch (final Throwable e) {
                throw new RuntimeException(e);
            }
        }

        public static boolean isInNether(final Object world) {
            return getDimension(world).func_186058_p().func_186068_a() == -1;
        }

        static {
            try {
                // the world reader interface has different names depending on the mappings in use
                Class<?> target;
                try {
                    // Falls back to the second interface name only on ClassNotFoundException; if
                    // neither exists, the outer catch rethrows.
                    target = Class.forName("net.minecraft.world.IWorldReaderBase");
                } catch (final ClassNotFoundException ignored) {
                    target = Class.forName("net.minecraft.world.IWorldReader");
                }
                final MethodHandles.Lookup lookup = MethodHandles.lookup();
                // getDeclaredMethod finds only methods declared on that interface itself. asType
                // widens the receiver to Object so callers can pass the world untyped.
                getDimension = lookup.unreflect(target.getDeclaredMethod("func_201675_m"))
                        .asType(MethodType.methodType(Dimension.class, Object.class));
                final Method canSourcesMultiplyMethod = FlowingFluid.class.getDeclaredMethod("func_205579_d");
                // With the accessible flag set, unreflect skips the lookup's own access check, so
                // the handle works even if the method is not visible from this class.
                canSourcesMultiplyMethod.setAccessible(true);
                canSourcesMultiply = lookup.unreflect(canSourcesMultiplyMethod);
            } catch (final ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
                // Throwing here fails class initialization, so the first init call surfaces this
                // as ExceptionInInitializerError.
                throw new RuntimeException(e);
            }
        }

    }

}
