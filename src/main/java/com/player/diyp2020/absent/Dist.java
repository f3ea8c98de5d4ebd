/*
 * Creates a new DiypImpl as the module's Diyp on every call.
 */
package com.player.diyp2020.absent;

import com.player.diyp2020.Diyp;
import com.player.diyp2020.impl.DiypImpl;

/**
 * Makes the module's Diyp.
 */
public class Dist {
    public static Diyp makeDiyp() {
        return new DiypImpl();
    }
}
