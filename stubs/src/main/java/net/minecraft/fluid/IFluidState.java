// Stand-in for the game's IFluidState.
package net.minecraft.fluid;

public record IFluidState(FlowingFluid fluid, boolean source) {
}
