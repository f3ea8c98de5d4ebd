package core.player.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for the host player's helpers. decode passes the bytes through: the host's own
 * decoding is not part of this module.
 */
public class AppUtils {
    /** The date dayOffset days from today, as yyyy-MM-dd. */
    public static String formatDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public static byte[] decode(byte[] data) {
        return data;
    }
}
