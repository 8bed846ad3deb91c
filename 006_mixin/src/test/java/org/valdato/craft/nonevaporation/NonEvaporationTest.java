/*
 * Fabric version of the checks. Water must be reported as staying in both the Nether and the
 * overworld, and a class_2874 built in the game's class loader must keep the true passed to it.
 */
package org.valdato.craft.nonevaporation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import java.nio.file.Path;

import net.minecraft.class_2874;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class NonEvaporationTest {
    @Test
    void waterStaysInTheNether(@TempDir Path dir) throws Exception {
        assertTrue(Game.run(dir, Game.CLASS_PATH, "fabric", "water nether", "water overworld").contains("water: stays\nwater: stays\n"));
    }

    @Test
    void aSeparatelyBuiltUltrawarmTypeKeepsItsAnswer() throws Exception {
        assertEquals(true, Game.inGame("fabric", getClass(), "builtTypeIsUltrawarm"));
    }

    public static boolean builtTypeIsUltrawarm() {
        return new class_2874(-1, true).method_27999();
    }
}
