// Stand-in for the game's RegistryKey.
package net.minecraft.util;

public final class RegistryKey<T> {
}
