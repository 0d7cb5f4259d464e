// Host launcher part (stand-in for the game's screen and speakers): every line a player sees or hears goes here.
package host;

import java.util.*;

public final class Console {
    private static final List<String> LINES = new ArrayList<>();

    public static synchronized void line(String text) {
        LINES.add(text);
        System.out.println(text);
    }

    public static synchronized List<String> drain() {
        List<String> out = new ArrayList<>(LINES);
        LINES.clear();
        return out;
    }
}
