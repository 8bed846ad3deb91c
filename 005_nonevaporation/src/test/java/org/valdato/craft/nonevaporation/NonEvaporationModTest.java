/*
 * Forge 1.14 checks that water stays in both dimensions. A second test checks that loading a world
 * whose dimension is not the Nether leaves its field_76575_d flag as it was.
 */
package org.valdato.craft.nonevaporation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import java.nio.file.Path;

import net.minecraft.world.World;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NonEvaporationModTest {
    @Test
    void waterStaysInTheNether(@TempDir Path dir) throws Exception {
        assertTrue(Game.run(dir, Game.CLASS_PATH, "forge 1.14", "water nether", "water overworld").contains("water: stays\nwater: stays\n"));
    }

    @Test
    void otherDimensionsAreLeftAsLoaded() {
        // The mod is built in this JVM, outside the game's class loader, before the load event is
        // posted.
        new NonEvaporationMod();
        Dimension vaporizing = new Dimension(DimensionType.field_223228_b_);
        vaporizing.field_76575_d = true;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(new World(vaporizing)));
        assertTrue(vaporizing.field_76575_d);
    }
}
