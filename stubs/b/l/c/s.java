package b.l.c;

/**
 * Stand-in for the host player's channel list adapter; only its nested item type is used.
 */
public class s {
    public static class z {
    }
}
