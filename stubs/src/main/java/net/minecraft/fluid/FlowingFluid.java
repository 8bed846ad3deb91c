// Stand-in for the game's FlowingFluid.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class FlowingFluid {
    protected abstract boolean func_205579_d();

    /**
     * Skips the game's check of the block below and its flow levels.
     */
    public IFluidState func_205576_a(IWorldReader world, BlockPos pos, BlockState state) {
        int sources = 0;
        for (int[] side : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            IFluidState fluid = world.func_204610_c(new BlockPos(pos.x() + side[0], pos.y(), pos.z() + side[1]));
            if (fluid != null && fluid.source() && fluid.fluid() == this) {
                sources++;
            }
        }
        return new IFluidState(this, sources >= 2 && func_205579_d());
    }
}
