/*
 * Gives settings plugins of the player screen default answers and lifecycle hooks. onAppInit
 * registers one set of activity callbacks on the application. A resume or stop of any activity of
 * hostClass, subclasses included, is passed to onResumed or onStopped, while onCreated is not
 * called from here. The host given to init is held weakly and dropped when that same activity is
 * destroyed.
 */
package com.elrevik.diypi.plugin.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.ui.PlayerActivity;

import java.lang.ref.WeakReference;

/**
 * Settings plugin that lives with the player screen: it keeps the screen as its host and hears
 * when a screen of the host class resumes or stops.
 */
public abstract class BasePlayerActivitySettingsPlugin extends BaseEnhancePlugin<PlayerActivity>
        implements SettingsPlugin {
    /**
     * Null until setHostClass runs, and while it is null no resume or stop is passed on.
     */
    private Class<? extends PlayerActivity> hostClass;
    private WeakReference<PlayerActivity> host;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (hostClass != null && hostClass.isInstance(activity)) {
                onResumed((PlayerActivity) activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (hostClass != null && hostClass.isInstance(activity)) {
                onStopped((PlayerActivity) activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the host itself clears the reference; destroying another player screen leaves
            // it.
            if (activity == getHost()) {
                host = null;
            }
        }
    };

    protected void setHostClass(Class<? extends PlayerActivity> hostClass) {
        this.hostClass = hostClass;
    }

    /**
     * The player screen given to {@link #init(PlayerActivity)}, or null once it is destroyed.
     */
    public PlayerActivity getHost() {
        return host == null ? null : host.get();
    }

    /**
     * Replaces any earlier host; getHost stays null until this runs, even after the screen has
     * resumed.
     */
    public void init(PlayerActivity activity) {
        this.host = new WeakReference<>(activity);
    }

    public void onCreated(PlayerActivity activity, Bundle bundle) {
    }

    public void onResumed(PlayerActivity activity) {
    }

    public void onStopped(PlayerActivity activity) {
    }

    /**
     * The key under this plugin's name, so that plugins never share a stored value.
     */
    protected String storageKey(String key) {
        // With a plugin named bm and the key mode, the stored key is bm.mode.
        return pluginName() + "." + key;
    }

    @Override
    public void onAppInit(Application application) {
        super.onAppInit(application);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public SettingOption newSetting() {
        // Defaults: no setting item, and updates and clicks answer false.
        return null;
    }

    @Override
    public boolean updateSetting(SettingOption option) {
        return false;
    }

    @Override
    public void displaySetting(ViewHolder holder, SettingOption option, int position) {
    }

    @Override
    public boolean onSettingClicked(SettingOption option, int position) {
        return false;
    }
}
