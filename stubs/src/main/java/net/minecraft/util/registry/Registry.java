// Stand-in for the game's Registry.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RegistryKey;

public class Registry<T> {
    private final Map<RegistryKey<T>, T> entries = new HashMap<>();

    public void register(RegistryKey<T> key, T value) {
        entries.put(key, value);
    }

    public T func_230516_a_(RegistryKey<T> key) {
        return entries.get(key);
    }
}
