// Stand-in for the game's FlowableFluid, with both worlds' getUpdatedState.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3609 {
    protected abstract boolean method_15737();

    public class_3610 method_15727(class_4538 world, class_2338 pos, class_2680 state) {
        // Skips the game's check of the block below and its flow levels, so only the side sources
        // and method_15737 decide.
        return new class_3610(this, sources(world::method_8316, pos) >= 2 && method_15737());
    }

    public class_3610 method_15727(class_1941 world, class_2338 pos, class_2680 state) {
        return new class_3610(this, sources(world::method_8316, pos) >= 2 && method_15737());
    }

    private int sources(Function<class_2338, class_3610> fluids, class_2338 pos) {
        int sources = 0;
        for (int[] side : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            class_3610 fluid = fluids.apply(new class_2338(pos.x() + side[0], pos.y(), pos.z() + side[1]));
            if (fluid != null && fluid.still() && fluid.fluid() == this) {
                sources++;
            }
        }
        return sources;
    }
}
