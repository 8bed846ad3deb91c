// Stand-in host, Fabric side: the loader's part and the console verbs.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1941;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_2869;
import net.minecraft.class_2874;
import net.minecraft.class_3610;
import net.minecraft.class_3609;
import net.minecraft.class_3616;
import net.minecraft.class_437;
import net.minecraft.class_4538;
import net.minecraft.class_5455;

public final class Fabric extends Console<class_2168> {
    private Fabric(CommandDispatcher<class_2168> dispatcher) {
        // This source has only an output and permission level 4, whereas the game's
        // ServerCommandSource also carries a position, rotation, world, name, server and entity.
        super(dispatcher, new class_2168(text -> System.out.println(text.getString()), 4));
    }

    public static void main(String[] args) throws IOException {
        // Only the "main" entrypoints run here, while Fabric Loader on a dedicated server also
        // runs the "server" ones after them.
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        var dispatcher = new CommandDispatcher<class_2168>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, true);
        new Fabric(dispatcher).run();
    }

    private static class_2874 dimensionType(boolean nether) {
        return class_5455.method_30528().method_30518().method_29107(nether ? class_2874.field_24754 : class_2874.field_24753);
    }

    private static <W> W world(Class<W> type, Object dimension, Map<class_2338, class_3610> fluids) {
        // This world holds only the given fluids. method_8597 gives the dimension, and every other
        // call looks up its first argument in the map, so a position not listed gives null where a
        // game world gives an empty fluid state.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("method_8597") ? dimension : fluids.get(args[0])));
    }

    // Whether a block between two sources of the fluid becomes one, in a 1.16 or an older world.
    public static boolean becomesSource(class_3609 fluid, boolean nether, boolean older) {
        var source = new class_3610(fluid, true);
        var fluids = Map.of(new class_2338(1, 0, 0), source, new class_2338(-1, 0, 0), source);
        var pos = new class_2338(0, 0, 0);
        return (older ? fluid.method_15727(world(class_1941.class, new class_2869(dimensionType(nether)), fluids), pos, new class_2680())
                : fluid.method_15727(world(class_4538.class, dimensionType(nether), fluids), pos, new class_2680())).still();
    }

    @Override
    void lava(boolean nether) {
        System.out.println("class_4538 lava: " + (becomesSource(new class_3616(), nether, false) ? "source" : "flowing"));
        System.out.println("class_1941 lava: " + (becomesSource(new class_3616(), nether, true) ? "source" : "flowing"));
    }

    @Override
    boolean evaporates(boolean nether) {
        return dimensionType(nether).method_27999();
    }

    // Opened as Mod Menu does; `screen <n> <value>` sets entry n and saves.
    @Override
    void screen(String[] words) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            ClothConfigScreen screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(new class_437(new class_2585("Mods")) { });
            System.out.println("screen: " + screen.method_25440().getString());
            int n = 0;
            for (var category : screen.categories) {
                System.out.println("category: " + category.name().getString());
                for (var entry : category.entries()) {
                    n++;
                    if (words.length == 3 && Integer.parseInt(words[1]) == n) {
                        entry.value = Boolean.parseBoolean(words[2]);
                    }
                    System.out.println("entry " + n + ": " + entry.fieldName.getString() + " = " + entry.value + " (default " + entry.defaultValue + ")");
                }
            }
            if (words.length == 3) {
                screen.saveAll();
            }
        }
    }
}
