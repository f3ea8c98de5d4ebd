package core.player.model;

/**
 * Stand-in for the host player's programme entry.
 */
public class EpgEntry {
    public final String start;
    public final String end;
    public final String title;

    public EpgEntry(String start, String end, String title) {
        this.start = start;
        this.end = end;
        this.title = title;
    }
}
