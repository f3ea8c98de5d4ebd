package core.player.model;

import java.util.ArrayList;

/**
 * Stand-in for the host player's programme list of one day.
 */
public class EpgList extends ArrayList<EpgEntry> {
}
