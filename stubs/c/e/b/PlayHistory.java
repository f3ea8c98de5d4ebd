package c.e.b;

import java.util.ArrayList;

/**
 * Stand-in for the host player's play history: the names of the channels played last.
 */
public class PlayHistory {
    public static final ArrayList<String> entries = new ArrayList<>();
}
