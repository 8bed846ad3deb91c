// Stand-in host: starts the game as the README does, or once in this JVM, for tests.
package host;

import java.io.ByteArrayInputStream;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

public final class Game {
    public static final String CLASS_PATH = System.getProperty("java.class.path");

    private Game() {
    }

    // `Launch <launch>` in a new JVM working in dir, with the lines as standard input; all it printed.
    public static String run(Path dir, String classPath, String launch, String... lines) throws Exception {
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow(), "-cp", classPath, Launch.class.getName()));
        command.addAll(List.of(launch.split(" ")));
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer in = process.outputWriter()) {
            in.write(String.join("\n", lines) + "\n");
        }
        return new String(process.getInputStream().readAllBytes());
    }

    // A public static method of a public class, as the game's class loader has it.
    public static Object inGame(String launch, Class<?> type, String method) throws Exception {
        if (Launch.classLoader == null) {
            System.setIn(new ByteArrayInputStream(new byte[0]));
            Launch.main(launch.split(" "));
        }
        return Launch.classLoader.loadClass(type.getName()).getMethod(method).invoke(null);
    }
}
