// Stand-in for the game's Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    public static final class_5321<class_2378<class_2874>> field_25095 = new class_5321<>();

    private final Map<class_5321<T>, T> entries = new HashMap<>();

    void add(class_5321<T> key, T value) {
        entries.put(key, value);
    }

    public T method_29107(class_5321<T> key) {
        return entries.get(key);
    }
}
