// Stand-in for the game's TranslatableText; texts from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public record class_2588(String key) implements class_2561 {
    @Override
    public String getString() {
        // Reads the en_us file named by the key's first segment on every call, instead of the
        // game's loaded language.
        InputStream in = getClass().getClassLoader().getResourceAsStream("assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        JsonObject language = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return language.has(key) ? language.get(key).getAsString() : key;
    }
}
