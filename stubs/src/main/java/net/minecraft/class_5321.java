// Stand-in for the game's RegistryKey.
package net.minecraft;

public final class class_5321<T> {
}
