package com.player.diyp2020.hotfix;

/**
 * Whether the player loads programme guides by itself.
 */
public class TelecastHotfix {
    private static boolean autoEpg = true;

    public static void setAutoEpg(boolean autoEpg) {
        TelecastHotfix.autoEpg = autoEpg;
    }
}
