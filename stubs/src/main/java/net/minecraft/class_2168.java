// Stand-in for the game's ServerCommandSource.
package net.minecraft;

import java.util.function.Consumer;

public record class_2168(Consumer<class_2561> output, int level) {
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * broadcastToOps is ignored, unlike the game.
     */
    public void method_9226(class_2561 message, boolean broadcastToOps) {
        output.accept(message);
    }
}
