package core.player.model;

import java.util.ArrayList;

/**
 * Stand-in for the host player's channel: name, id and the programme lists by day.
 */
public class TvChannel {
    public String name;
    public String id;
    public final ArrayList<EpgList> epgs = new ArrayList<>();
}
