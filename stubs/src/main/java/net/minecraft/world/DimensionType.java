// Stand-in for the 1.16 game's DimensionType: keys, the registries' own instances, isUltrawarm.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;

public record DimensionType(boolean func_236040_e_) {
    public static final RegistryKey<DimensionType> field_235999_c_ = new RegistryKey<>();
    public static final RegistryKey<DimensionType> field_236000_d_ = new RegistryKey<>();
    public static final DimensionType OVERWORLD_TYPE = new DimensionType(false);
    public static final DimensionType NETHER_TYPE = new DimensionType(true);
}
