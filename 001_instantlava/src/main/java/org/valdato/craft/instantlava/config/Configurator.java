/*
 * Holds the single shared ConfigOptions instance and keeps it in step with instantlava.json in the
 * Fabric config directory, read and written as UTF-8 JSON through Gson. The command and screen
 * code change the options fields directly and then call save.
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

import net.fabricmc.loader.api.FabricLoader;

import org.valdato.craft.instantlava.InstantLava;

public final class Configurator {
    private static final Gson GSON = new Gson();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDirectory(), InstantLava.MOD_ID + ".json");

    /**
     * load copies into this object instead of replacing it, so the references captured by lambdas
     * and other classes stay valid.
     */
    public static final ConfigOptions options = new ConfigOptions();

    private Configurator() {
    }

    public static void load() {
        try {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(CONFIG_FILE), "UTF-8"))) {
                options.copyFrom(GSON.fromJson(reader, ConfigOptions.class));
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or unreadable or malformed JSON, resets the
            // options and writes them out, so a new file appears on the first run.
            options.reset();
            save();
        }
    }

    // Errors while writing the config file are ignored.
    public static void save() {
        try (JsonWriter writer = new JsonWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(CONFIG_FILE), "UTF-8")))) {
            writer.setIndent("\t");
            GSON.toJson(options, ConfigOptions.class, writer);
        } catch (Exception ignored) {
        }
    }
}
