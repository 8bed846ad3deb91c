// Stand-in for the game's WaterFluid.
package net.minecraft;

public class class_3621 extends class_3609 {
    @Override
    protected boolean method_15737() {
        return true;
    }
}
