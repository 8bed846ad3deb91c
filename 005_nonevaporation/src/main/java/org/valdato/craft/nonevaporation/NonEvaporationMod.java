/*
 * Registers the mod instance on the Forge event bus so that every world load is checked, and when
 * the loaded world's dimension is a NetherDimension, it clears that dimension's field_76575_d
 * flag.
 */
package org.valdato.craft.nonevaporation;

import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.NetherDimension;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("nonevaporation")
public class NonEvaporationMod {
    public NonEvaporationMod() {
        // Registering the instance rather than the class lets the non-static onDimensionLoad
        // handler receive WorldEvent.Load.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onDimensionLoad(WorldEvent.Load event) {
        // Dimensions other than NetherDimension are left unchanged.
        Dimension dimension = event.getWorld().func_201672_e().field_73011_w;

        // Stop water from evaporating in the Nether
        if (dimension instanceof NetherDimension) {
            dimension.field_76575_d = false;
        }
    }
}
