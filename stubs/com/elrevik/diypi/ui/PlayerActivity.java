/*
 * Builds a row holding a name text and an icon image, sets activity to itself, then runs the
 * module's init, create and prepare-play hooks in that order.
 */
package com.elrevik.diypi.ui;

import SF9.QQ452040613.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.player.diyp2020.OkDiyp;

/**
 * Stand-in for the host player screen: it logs what the module asks of it (play, replay, the
 * messages of its handler) instead of playing.
 */
public class PlayerActivity extends Activity {
    public static final String TAG = "PlayerActivity";
    public static PlayerActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        Log.i(TAG, "message " + message.what);
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        TextView channelName = new TextView(this);
        channelName.setId(R.id.id0185);
        layout.addView(channelName);
        ImageView benchMark = new ImageView(this);
        benchMark.setId(android.R.id.icon);
        layout.addView(benchMark);
        setContentView(layout);
        activity = this;
        OkDiyp.getDiyp().init(this);
        OkDiyp.getDiyp().onPlayerActivityCreate(this, savedInstanceState);
        OkDiyp.getDiyp().preparePlay(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    public void play() {
        Log.i(TAG, "play");
    }

    public void replay() {
        Log.i(TAG, "replay");
    }
}
