/*
 * Holds the one Diyp that Dist.makeDiyp builds when this class is first used, and joins a prefix
 * and method name with a separator from StringTable.
 */
package com.player.diyp2020;

import com.player.diyp2020.absent.Dist;

import app.text.strings.StringTable;

/**
 * 平台辅助类.
 */
public class OkDiyp {
    private static final Diyp DIYP;

    static {
        DIYP = Dist.makeDiyp();
    }

    public static Diyp getDiyp() {
        return DIYP;
    }

    public static String genSpecialMethod(String prefix, String method) {
        return prefix + StringTable.specialMethodSeparator() + method;
    }
}
