// Stand-in for the older game's Dimension.
package net.minecraft;

public record class_2869(class_2874 method_12460) {
}
