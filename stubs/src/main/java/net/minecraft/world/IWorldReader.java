// Stand-in for the game's IWorldReader.
package net.minecraft.world;

import net.minecraft.fluid.IFluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;

public interface IWorldReader {
    Dimension func_201675_m();

    IFluidState func_204610_c(BlockPos pos);
}
