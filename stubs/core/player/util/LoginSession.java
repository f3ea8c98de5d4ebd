package core.player.util;

import android.content.Context;

import core.player.model.DeviceIdentity;

/**
 * Stand-in for the host player's login screen state: what the login loads, and the callback that
 * hears the result (null, or an error message).
 */
public class LoginSession {
    public static String channelContent;
    public static DeviceIdentity deviceIdentity;
    public static String userConfig;
    public final Context context;
    public final Callback callback;

    public LoginSession(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface Callback {
        void onResult(String error);
    }
}
