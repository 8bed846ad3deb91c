// Stand-in for the game's NetherDimension.
package net.minecraft.world.dimension;

public class NetherDimension extends Dimension {
    public NetherDimension() {
        super(DimensionType.field_223228_b_);
        field_76575_d = true;
    }
}
