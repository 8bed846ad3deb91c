// Stand-in for the game's Dimension.
package net.minecraft.world.dimension;

public class Dimension {
    public boolean field_76575_d;
    private final DimensionType type;

    public Dimension(DimensionType type) {
        this.type = type;
    }

    public DimensionType func_186058_p() {
        return type;
    }
}
