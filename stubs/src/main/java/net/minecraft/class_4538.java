// Stand-in for the 1.16 game's WorldView.
package net.minecraft;

public interface class_4538 {
    class_2874 method_8597();

    class_3610 method_8316(class_2338 pos);
}
