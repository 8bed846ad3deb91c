// Stand-in for the game's WaterFluid.
package net.minecraft.fluid;

public class WaterFluid extends FlowingFluid {
    @Override
    protected boolean func_205579_d() {
        return true;
    }
}
