// Stand-in for Forge's coremod engine: META-INF/coremods.json scripts under Nashorn.
package net.minecraftforge.coremod;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror;

public class CoreModTransformer implements IClassTransformer {
    private final List<ScriptObjectMirror> coreMods = new ArrayList<>();

    public CoreModTransformer() throws Exception {
        for (URL url : Collections.list(Launch.classLoader.getResources("META-INF/coremods.json"))) {
            for (JsonElement script : JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject().asMap().values()) {
                ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine(getClass().getClassLoader());
                engine.eval(new InputStreamReader(Launch.classLoader.getResourceAsStream(script.getAsString())));
                for (Object coreMod : ((ScriptObjectMirror) ((Invocable) engine).invokeFunction("initializeCoreMod")).values()) {
                    coreMods.add((ScriptObjectMirror) coreMod);
                }
            }
        }
    }

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        ClassNode node = null;
        for (ScriptObjectMirror coreMod : coreMods) {
            ScriptObjectMirror target = (ScriptObjectMirror) coreMod.get("target");
            // Matches only method targets, by class, methodName and methodDesc, where Forge's
            // coremods also take class and field targets chosen by their type.
            if (!transformedName.equals(target.get("class"))) {
                continue;
            }
            if (node == null) {
                node = new ClassNode();
                new ClassReader(basicClass).accept(node, 0);
            }
            for (MethodNode method : node.methods) {
                // The transformer's return value is dropped here, where Forge goes on with the
                // node it returns.
                if (method.name.equals(target.get("methodName")) && method.desc.equals(target.get("methodDesc"))) {
                    ((ScriptObjectMirror) coreMod.get("transformer")).call(null, method);
                }
            }
        }
        if (node == null) {
            return basicClass;
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }
}
