// Stand-in for the 1.14 game's DimensionType: the overworld and the nether; func_186068_a is the id.
package net.minecraft.world.dimension;

public record DimensionType(int func_186068_a) {
    public static final DimensionType field_223227_a_ = new DimensionType(0);
    public static final DimensionType field_223228_b_ = new DimensionType(-1);
}
