// Stand-in for the game's LiteralText; a formatting stands in for its Style.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2585 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    public class_2585(String text) {
        this.text = text;
    }

    public class_2585 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Keeps only the last formatting given, where the game merges each one into the style.
     */
    public class_2585 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_124 method_10866() {
        return formatting;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(text);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
