// Stand-in for the game's World.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.fluid.IFluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;

public class World implements IWorld {
    public final Dimension field_73011_w;
    private final Map<BlockPos, IFluidState> fluids = new HashMap<>();

    public World(Dimension dimension) {
        field_73011_w = dimension;
    }

    @Override
    public World func_201672_e() {
        return this;
    }

    @Override
    public Dimension func_201675_m() {
        return field_73011_w;
    }

    @Override
    public IFluidState func_204610_c(BlockPos pos) {
        // An unset position gives null here, where the game gives an empty fluid state.
        return fluids.get(pos);
    }

    public void setFluidState(BlockPos pos, IFluidState state) {
        fluids.put(pos, state);
    }
}
