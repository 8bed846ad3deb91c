// Stand-in host: the server console, a line at a time from standard input.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

abstract class Console<S> {
    private final CommandDispatcher<S> dispatcher;
    private final S source;

    Console(CommandDispatcher<S> dispatcher, S source) {
        this.dispatcher = dispatcher;
        this.source = source;
    }

    abstract void lava(boolean nether);

    abstract boolean evaporates(boolean nether);

    void screen(String[] words) {
        dispatch(String.join(" ", words));
    }

    final void run() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            boolean nether = line.endsWith(" nether");
            if (line.startsWith("lava ")) {
                lava(nether);
            } else if (line.startsWith("water ")) {
                System.out.println("water: " + (evaporates(nether) ? "evaporates" : "stays"));
            } else if (line.startsWith("screen")) {
                screen(line.split(" "));
            } else if (!line.isBlank()) {
                dispatch(line);
            }
        }
    }

    private void dispatch(String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }
}
