// Stand-in for the game's StringTextComponent; a formatting stands in for its Style.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private TextFormatting formatting;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public ITextComponent func_211708_a(TextFormatting color) {
        formatting = color;
        return this;
    }

    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    public TextFormatting getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
