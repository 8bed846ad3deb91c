// Stand-in for the older game's WorldView.
package net.minecraft;

public interface class_1941 {
    class_2869 method_8597();

    class_3610 method_8316(class_2338 pos);
}
