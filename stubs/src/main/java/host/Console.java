// Host launcher part (stand-in for the game's screen and speakers): every line a player would see or
// hear, and every line the host prints, goes through here to standard output, and is kept for tests.
package host;

import java.util.ArrayList;
import java.util.List;

public final class Console {
    private static final List<String> LINES = new ArrayList<>();

    private Console() {}

    public static synchronized void line(String text) {
        LINES.add(text);
        System.out.println(text);
    }

    /** Lines printed since the last call. */
    public static synchronized List<String> drain() {
        List<String> out = new ArrayList<>(LINES);
        LINES.clear();
        return out;
    }
}
