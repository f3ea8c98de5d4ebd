package core.player.model;

import android.content.Context;

/**
 * Stand-in for the host player's device identity, read at login.
 */
public class DeviceIdentity {
    public DeviceIdentity(Context context) {
    }
}
