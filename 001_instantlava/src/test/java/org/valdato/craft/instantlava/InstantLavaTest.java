/*
 * Checks the Fabric side of the mod end to end. Most tests start a fresh game JVM in a temporary
 * directory through Game.run, feed it console lines, and check its output and
 * config/instantlava.json, so values carry between runs only through that file. One test drives
 * the command tree in this JVM, and one runs a method inside the game's class loader through
 * Game.inGame.
 */
package org.valdato.craft.instantlava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Fabric;
import host.Game;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2585;
import net.minecraft.class_3621;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valdato.craft.instantlava.config.ConfigCommands;
import org.valdato.craft.instantlava.config.Configurator;

public class InstantLavaTest {
    /**
     * Compared character for character: tab indentation, both keys, no trailing newline.
     */
    private static final String DEFAULTS = "{\n\t\"enabled\": true,\n\t\"netherOnly\": false\n}";

    @TempDir
    Path dir;

    private String run(String... lines) throws Exception {
        return Game.run(dir, Game.CLASS_PATH, "fabric", lines);
    }

    private String config() throws Exception {
        return Files.readString(dir.resolve("config/instantlava.json"));
    }

    @Test
    void startWritesDefaultsReadsSavedValuesAndReplacesAnUnreadableFile() throws Exception {
        run();
        assertEquals(DEFAULTS, config());
        // The value is set in one run and read in the next, so it must be saved and loaded at
        // start.
        run("instantlava enabled false");
        assertTrue(run("instantlava enabled").contains("InstantLava is currently [disabled]"));
        // Unreadable content must not stop startup, and the defaults are written again.
        Files.writeString(dir.resolve("config/instantlava.json"), "not json");
        run();
        assertEquals(DEFAULTS, config());
    }

    @Test
    void optionsAreReportedSetAndSaved() throws Exception {
        // Replies come in input order. The word maybe fails the bool parse, and bare instantlava
        // ends on a node with no command. Neither failure changes the saved values.
        assertTrue(run("instantlava enabled", "instantlava enabled false", "instantlava netherOnly true", "instantlava enabled maybe", "instantlava").contains(
                "InstantLava is currently [enabled]\nInstantLava is now [disabled]\nInstantLava: Nether-only mode is now [enabled]\n"
                + "Invalid bool, expected true or false but found 'maybe'\nUnknown command\n"));
        assertEquals("{\n\t\"enabled\": false,\n\t\"netherOnly\": true\n}", config());
    }

    @Test
    void screenShowsTheOptionsAndSavesThem() throws Exception {
        assertTrue(run("screen", "screen 2 true").contains("screen: InstantLava\ncategory: General\n"
                + "entry 1: Enabled = true (default true)\nentry 2: Nether only = false (default false)\n"));
        assertTrue(config().contains("\"netherOnly\": true"));
    }

    @Test
    void lavaMultipliesWhereTheConfigSays() throws Exception {
        String out = run("lava overworld", "instantlava enabled false", "lava nether", "instantlava enabled true",
                "instantlava netherOnly true", "lava overworld", "lava nether");
        // The host prints two lines per lava command, class_4538 then class_1941, and
        // substring(17) strips either prefix.
        List<String> lava = out.lines().filter(line -> line.contains(" lava: ")).map(line -> line.substring(17)).toList();
        // The overworld with defaults gives source twice, the disabled Nether gives flowing twice,
        // the Nether-only overworld gives flowing twice, and the Nether gives source twice.
        assertEquals(List.of("source", "source", "flowing", "flowing", "flowing", "flowing", "source", "source"), lava);
    }

    @Test
    void theCommandNeedsLevelTwoAndColoursItsStateWord() throws Exception {
        ConfigCommands.register();
        var dispatcher = new CommandDispatcher<class_2168>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, true);
        var feedback = new ArrayList<class_124>();
        for (String command : List.of("instantlava enabled true", "instantlava netherOnly false")) {
            // A level 1 source must be rejected. At level 2 the command runs and records the
            // formatting of the reply's first method_10855 component.
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(command, new class_2168(text -> { }, 1)));
            dispatcher.execute(command, new class_2168(text -> feedback.add(((class_2585) ((class_2585) text).method_10855().get(0)).method_10866()), 2));
        }
        assertEquals(List.of(class_124.field_1060, class_124.field_1061), feedback);
    }

    @Test
    void withoutTheCommandApiTheModWarnsAndStartsWithoutItsCommand() throws Exception {
        String stubs = List.of(Game.CLASS_PATH.split(":")).stream().filter(entry -> entry.endsWith("stubs-1.0.jar")).findFirst().orElseThrow();
        Path copy = Files.copy(Path.of(stubs), dir.resolve("stubs.jar"));
        // Closing the zip file system writes the deletion back into the copied jar.
        try (var jar = FileSystems.newFileSystem(copy)) {
            Files.delete(jar.getPath("fabric.mod.json"));
        }
        String out = Game.run(dir, Game.CLASS_PATH.replace(stubs, copy.toString()), "fabric", "instantlava enabled", "lava nether");
        assertTrue(out.contains("cannot register /instantlava command!") && out.contains("Unknown command") && out.contains("class_4538 lava: source"));
    }

    @Test
    void waterKeepsItsOwnAnswer() throws Exception {
        assertEquals(false, Game.inGame("fabric", getClass(), "finiteWaterBecomesSource"));
    }

    public static boolean finiteWaterBecomesSource() {
        // Game.inGame reuses one game loader per test JVM, so the options are reset first.
        Configurator.options.reset();
        // The water is overridden to answer false, on the overworld, non-older path, and the mod
        // must not change that answer.
        return Fabric.becomesSource(new class_3621() {
            @Override
            protected boolean method_15737() {
                return false;
            }
        }, false, false);
    }
}
