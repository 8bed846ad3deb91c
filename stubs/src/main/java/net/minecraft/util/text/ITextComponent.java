// Stand-in for the game's ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent component);

    ITextComponent func_211708_a(TextFormatting color);

    String getString();
}
