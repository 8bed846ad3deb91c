// Stand-in for the game's FluidState.
package net.minecraft;

public record class_3610(class_3609 fluid, boolean still) {
}
