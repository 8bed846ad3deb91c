/*
 * Runs Forge 1.16 checks. Water must be reported as staying in both the Nether and the overworld.
 * A DimensionType built outside the registry, inside the game's class loader, must keep the true
 * it was built with.
 */
package org.valdato.craft.nonevaporation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import java.nio.file.Path;

import net.minecraft.world.DimensionType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class NonEvaporationTest {
    @Test
    void waterStaysInTheNether(@TempDir Path dir) throws Exception {
        assertTrue(Game.run(dir, Game.CLASS_PATH, "forge 1.16", "water nether", "water overworld").contains("water: stays\nwater: stays\n"));
    }

    @Test
    void aSeparatelyBuiltUltrawarmTypeKeepsItsAnswer() throws Exception {
        assertEquals(true, Game.inGame("forge 1.16", getClass(), "builtTypeIsUltrawarm"));
    }

    public static boolean builtTypeIsUltrawarm() {
        return new DimensionType(true).func_236040_e_();
    }
}
