// Stand-in for the game's DynamicRegistryManager.
package net.minecraft;

public final class class_5455 {
    private final class_2378<class_2874> dimensionTypes = new class_2378<>();

    private class_5455() {
        dimensionTypes.add(class_2874.field_24753, class_2874.OVERWORLD);
        dimensionTypes.add(class_2874.field_24754, class_2874.THE_NETHER);
    }

    public static class_5455 method_30528() {
        return new class_5455();
    }

    public class_2378<class_2874> method_30518() {
        return dimensionTypes;
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<E>> key) {
        // Ignores the key and always gives the dimension-type registry, unlike the game.
        return (class_2378<E>) dimensionTypes;
    }
}
