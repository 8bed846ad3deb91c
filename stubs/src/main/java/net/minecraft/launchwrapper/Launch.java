// Stand-in for LaunchWrapper's Launch; starts the stand-in game (README).
package net.minecraft.launchwrapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard = new HashMap<>();

    public static void main(String[] args) throws Exception {
        new Launch().launch(args);
    }

    // Mixin wants its init called from a method of this name.
    private void launch(String[] args) throws Exception {
        new File("config").mkdirs();
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        List<String> tweakClasses = new ArrayList<>();
        blackboard.put("TweakClasses", tweakClasses);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);

        for (JsonObject mod : FabricLoader.getInstance().getAllMods()) {
            for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        for (URL url : Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(url.openStream()).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                Mixins.addConfiguration(config.trim());
            }
        }
        classLoader.registerTransformer("net.minecraftforge.coremod.CoreModTransformer");
        // Mixin's tweaker moves it to its default phase; without that no mixin applies.
        for (String name : tweakClasses) {
            ITweaker tweaker = (ITweaker) classLoader.loadClass(name).getDeclaredConstructor().newInstance();
            tweaker.injectIntoClassLoader(classLoader);
            // The returned arguments are dropped here, where LaunchWrapper adds them to the game's
            // arguments.
            tweaker.getLaunchArguments();
        }
        // Starts host.Fabric or host.Forge according to the first argument, where LaunchWrapper
        // starts the tweakers' launch target.
        classLoader.loadClass(args[0].equals("fabric") ? "host.Fabric" : "host.Forge").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
