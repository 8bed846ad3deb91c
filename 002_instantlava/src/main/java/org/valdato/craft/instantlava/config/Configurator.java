/*
 * Owns the single shared options instance and stores it as tab-indented UTF-8 JSON, named after
 * the mod id, in the Forge config directory. load parses the file and copies its values into the
 * shared instance. save writes the current values out.
 */
package org.valdato.craft.instantlava.config;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import net.minecraftforge.fml.loading.FMLPaths;

import org.valdato.craft.instantlava.InstantLava;

public final class Configurator {

    private static final Gson GSON = new Gson();
    /**
     * Resolved when the class initializes, so the Forge config path must already be available by
     * then.
     */
    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toString(), InstantLava.MOD_ID + ".json");

    public static final ConfigOptions options = new ConfigOptions();

    private Configurator() {
    }

    public static void load() {
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(CONFIG_FILE), "UTF-8"))) {
            // For an empty file Gson returns null, so copyFrom throws and the catch below treats
            // it like a missing file.
            options.copyFrom(GSON.fromJson(reader, ConfigOptions.class));
        } catch (final Exception ignored) {
            // missing or unreadable config: fall back to defaults and write them out
            options.reset();
            // Writing the defaults back replaces a missing or malformed file with a valid one, so
            // the next load reads it cleanly.
            save();
        }
    }

    public static void save() {
        // Any exception is swallowed: callers never see a write failure, and the in-memory values
        // stay in effect.
        try (final JsonWriter writer = new JsonWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(CONFIG_FILE), "UTF-8")))) {
            writer.setIndent("\t");
            GSON.toJson(options, ConfigOptions.class, writer);
        } catch (final Exception ignored) {
        }
    }

}
