/*
 * Checks the Forge 1.14 side of the mod: startup defaults and recovery from a bad config file,
 * command replies and saving, lava in each dimension, the command's permission level and reply
 * colours, and that water is left alone. Game.run starts a fresh game JVM in the temporary
 * directory for each call, so values carry over only through config/instantlava.json.
 */
package org.valdato.craft.instantlava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Forge;
import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.fluid.WaterFluid;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.dimension.NetherDimension;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.valdato.craft.instantlava.config.ConfigCommands;
import org.valdato.craft.instantlava.config.Configurator;

public class InstantLavaTest {
    @TempDir
    Path dir;

    private String run(String... lines) throws Exception {
        return Game.run(dir, Game.CLASS_PATH, "forge 1.14", lines);
    }

    @Test
    void setupWritesDefaultsReadsSavedValuesAndReplacesAnUnreadableFile() throws Exception {
        Path config = dir.resolve("config/instantlava.json");
        String defaults = "{\n\t\"enabled\": true,\n\t\"netherOnly\": false\n}";
        run();
        assertEquals(defaults, Files.readString(config));
        run("instantlava enabled false");
        assertTrue(run("instantlava enabled").contains("InstantLava is currently [disabled]"));
        // Unparsable content must not stop setup, and the defaults are written again.
        Files.writeString(config, "not json");
        run();
        assertEquals(defaults, Files.readString(config));
    }

    @Test
    void commandsReportSetAndSave() throws Exception {
        // The word maybe fails the bool parse, and the failed command still leaves netherOnly true
        // in the saved file.
        assertTrue(run("instantlava enabled", "instantlava netherOnly true", "instantlava netherOnly maybe").contains(
                "InstantLava is currently [enabled]\nInstantLava: Nether-only mode is now [enabled]\nInvalid bool, expected true or false but found 'maybe'\n"));
        assertTrue(Files.readString(dir.resolve("config/instantlava.json")).contains("\"netherOnly\": true"));
    }

    @Test
    void lavaMultipliesWhereTheConfigSays() throws Exception {
        String out = run("lava overworld", "instantlava enabled false", "lava nether", "instantlava enabled true",
                "instantlava netherOnly true", "lava overworld", "lava nether");
        // The Forge host prints one line per lava command: the overworld with defaults gives
        // source, the disabled Nether flowing, the Nether-only overworld flowing, and the Nether
        // source.
        assertEquals(List.of("lava: source", "lava: flowing", "lava: flowing", "lava: source"), out.lines().filter(line -> line.startsWith("lava: ")).toList());
    }

    @Test
    void theCommandNeedsLevelTwoAndColoursItsStateWord() throws Exception {
        // Here the dispatcher is passed straight to register, after init.
        ConfigCommands.init();
        var dispatcher = new CommandDispatcher<CommandSource>();
        ConfigCommands.register(dispatcher);
        var feedback = new ArrayList<TextFormatting>();
        for (String command : List.of("instantlava enabled true", "instantlava netherOnly false")) {
            // A level 1 source must be rejected. At level 2 the command runs and records the
            // formatting of the reply's first func_150253_a component.
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(command, new CommandSource(text -> { }, 1)));
            dispatcher.execute(command, new CommandSource(text -> feedback.add(((StringTextComponent) ((StringTextComponent) text).func_150253_a().get(0)).getFormatting()), 2));
        }
        // GREEN for the word true, RED for false.
        assertEquals(List.of(TextFormatting.GREEN, TextFormatting.RED), feedback);
    }

    @Test
    void otherFluidsKeepTheirOwnAnswer() throws Exception {
        assertEquals(false, Game.inGame("forge 1.14", getClass(), "finiteWaterBecomesSource"));
    }

    public static boolean finiteWaterBecomesSource() {
        // Game.inGame shares the game loader within a test JVM, so the options are reset first.
        Configurator.options.reset();
        // The water is overridden to answer false in a Nether world, where lava does become
        // source, and the mod must not change that answer.
        return Forge.becomesSource(new WaterFluid() {
            @Override
            protected boolean func_205579_d() {
                return false;
            }
        }, new World(new NetherDimension()));
    }
}
