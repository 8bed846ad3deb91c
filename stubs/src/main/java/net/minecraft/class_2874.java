// Stand-in for the game's DimensionType: keys, the registries' own instances, raw id, isUltrawarm.
package net.minecraft;

public record class_2874(int method_12484, boolean method_27999) {
    public static final class_5321<class_2874> field_24753 = new class_5321<>();
    public static final class_5321<class_2874> field_24754 = new class_5321<>();
    static final class_2874 OVERWORLD = new class_2874(0, false);
    static final class_2874 THE_NETHER = new class_2874(-1, true);
}
