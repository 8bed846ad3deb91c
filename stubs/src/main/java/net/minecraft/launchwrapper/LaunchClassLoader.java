// Stand-in for LaunchWrapper's LaunchClassLoader.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LaunchClassLoader extends URLClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();
    // Mixin reads this field to tell which classes are loaded already.
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> classLoaderExceptions = ConcurrentHashMap.newKeySet();

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        // The coremod runner and Nashorn are the parent's; the hooks they name are not.
        classLoaderExceptions.addAll(List.of("java.", "javax.", "jdk.", "sun.", "org.apache.logging.", "org.objectweb.asm.",
                "org.openjdk.nashorn.", "net.minecraft.launchwrapper.", "net.minecraftforge.coremod."));
    }

    public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        for (String exception : classLoaderExceptions) {
            if (name.startsWith(exception)) {
                return Launch.class.getClassLoader().loadClass(name);
            }
        }
        try {
            byte[] bytes = getClassBytes(name);
            for (IClassTransformer transformer : transformers) {
                bytes = transformer.transform(name, name, bytes);
            }
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            // Defines the class with no code source or package, unlike LaunchWrapper, which takes
            // both from the jar.
            Class<?> clazz = defineClass(name, bytes, 0, bytes.length);
            cachedClasses.put(name, clazz);
            return clazz;
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public byte[] getClassBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    public List<URL> getSources() {
        return List.of(getURLs());
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }
}
