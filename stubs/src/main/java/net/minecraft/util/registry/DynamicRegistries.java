// Stand-in for the game's DynamicRegistries.
package net.minecraft.util.registry;

import net.minecraft.world.DimensionType;

public class DynamicRegistries {
    private final Registry<DimensionType> dimensionTypes = new Registry<>();

    /**
     * Holds only the overworld and nether dimension types, unlike the game's full set of
     * registries.
     */
    private DynamicRegistries() {
        dimensionTypes.register(DimensionType.field_235999_c_, DimensionType.OVERWORLD_TYPE);
        dimensionTypes.register(DimensionType.field_236000_d_, DimensionType.NETHER_TYPE);
    }

    public static DynamicRegistries func_239770_b_() {
        return new DynamicRegistries();
    }

    public Registry<DimensionType> func_230520_a_() {
        return dimensionTypes;
    }
}
