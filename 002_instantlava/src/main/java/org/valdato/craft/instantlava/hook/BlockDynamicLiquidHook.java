/*
 * Decides whether a flowing liquid block counts as infinite, and is called from the patched
 * BlockDynamicLiquid bytecode. One material always qualifies. A second qualifies only when the
 * configuration enables it and, if netherOnly is set, the world's dimension id is -1. The
 * dimension id is read through a method handle that the nested Helper class resolves once, and
 * init lets callers trigger that resolution early.
 */
package org.valdato.craft.instantlava.hook;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

import org.valdato.craft.instantlava.config.ConfigOptions;
import org.valdato.craft.instantlava.config.Configurator;

public final class BlockDynamicLiquidHook {
    private BlockDynamicLiquidHook() {
    }

    public static void init() {
        Helper.init();
    }

    public static boolean isInfinite(BlockDynamicLiquid block, World world) {
        Material material = block.field_149764_J;

        if (material == Material.field_151586_h)
            return true;

        if (material == Material.field_151587_i) {
            ConfigOptions config = Configurator.options;

            return config.enabled && (!config.netherOnly || Helper.getDimensionId(world.field_73011_w) == -1);
        }

        return false;
    }

    private static final class Helper {
        private static final MethodHandle getDimension;

        static {
            try {
                Class<WorldProvider> clazz = WorldProvider.class;
                Method method;

                try {
                    method = clazz.getDeclaredMethod("func_177502_q");
                } catch (NoSuchMethodException ignored) {
                    method = clazz.getDeclaredMethod("getDimension");
                }

                // invokeExact needs the call-site type to be exactly (WorldProvider)int, which the
                // argument and the int cast in getDimensionId supply.
                getDimension = MethodHandles.lookup().unreflect(method);
            } catch (NoSuchMethodException | IllegalAccessException thr) {
                throw new RuntimeException(thr);
            }
        }

        /**
         * The body is empty, but calling it runs the static initializer, so a failed lookup
         * surfaces here instead of on the first isInfinite call.
         */
        public static void init() {
        }

        public static int getDimensionId(WorldProvider provider) {
            try {
                return (int) getDimension.invokeExact(provider);
            } catch (Throwable thr) {
                throw new RuntimeException(thr);
            }
        }
    }
}
