package b.b.k;

import android.widget.Toast;

import com.elrevik.dev2.droid.Dev2App;

/**
 * Stand-in for the host player's toast helper: {@code k.i.b(text)} shows a short toast.
 */
public class k {
    public static final k i = new k();

    public void b(Object text) {
        Toast.makeText(Dev2App.app(), String.valueOf(text), Toast.LENGTH_SHORT).show();
    }
}
