// Stand-in for the game's LavaFluid.
package net.minecraft.fluid;

public class LavaFluid extends FlowingFluid {
    @Override
    protected boolean func_205579_d() {
        return false;
    }
}
