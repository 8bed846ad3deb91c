// Stand-in for the game's LavaFluid.
package net.minecraft;

public class class_3616 extends class_3609 {
    @Override
    protected boolean method_15737() {
        return false;
    }
}
