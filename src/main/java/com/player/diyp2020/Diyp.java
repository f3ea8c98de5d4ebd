/*
 * Base class for the player: subclasses supply menus, player creation and telecast updates, while
 * this class keeps the application context and drives EPG loading. init stores the context and
 * initializes every plugin from Platform, so it must run before getContext is used. requestEpg
 * asks isNeedRefreshEpg whether a channel's guide may be fetched; that check clears its record of
 * fetched channels whenever local midnight passes, so each name/id pair is fetched at most once
 * per day. An approved fetch runs EpgExec on a background task, which loads nine days and hands
 * them to the UI thread. offsetTimeMills moves the start of "today" that isOffsetTime and EpgExec
 * use.
 */
package com.player.diyp2020;

import SF9.QQ452040613.R;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import b.l.c.s;

import c.e.c.MenuChildClick;
import c.e.c.MenuGroup;
import c.e.c.MenuPage;

import core.player.model.TvChannel;
import core.player.model.EpgEntry;
import core.player.model.EpgList;
import core.player.util.AppUtils;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.model.Channel;
import com.elrevik.diypi.model.EpgItem;
import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.task.AsyncTask;
import com.elrevik.diypi.ui.PlayerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.text.strings.StringTable;

/**
 * android player独立模块
 */
public abstract class Diyp {
    // 是否是假数据（测试代码用）
    protected static final boolean MOCK = false;
    /**
     * 86,400,000 ms, which still fits in int arithmetic before it is widened to long.
     */
    public static final long DAY_TIME_MILLS = 24 * 60 * 60 * 1000 /* 一天时间 */;
    /**
     * Holds Objects.hash(name, id) for channels already fetched since the last midnight; two
     * channels whose hashes collide share one entry, so the second is not fetched that day.
     */
    private final Set<Integer> refreshedEpgKeys = new HashSet<>();
    private long offsetTimeMills;
    private long dayBoundaryMillis; // 一天时间边界（i.e. 下一天的零点）

    public Diyp() {
        resetDayBoundary();
    }

    /**
     * Sets dayBoundaryMillis to tomorrow at 00:00:00 local time; the millisecond field is not
     * touched, so a call at 15:30:12.345 on the 3rd gives 00:00:00.345 on the 4th.
     */
    private void resetDayBoundary() {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.set(Calendar.SECOND, 0);
        targetCalendar.set(Calendar.MINUTE, 0);
        targetCalendar.set(Calendar.HOUR_OF_DAY, 0);
        targetCalendar.add(Calendar.DAY_OF_MONTH, 1);
        dayBoundaryMillis = targetCalendar.getTimeInMillis();
    }

    public abstract void onMenuCreate(ArrayList<MenuGroup> list);

    private Application application;

    public Context getContext() {
        return application;
    }

    public void init(Context context) {
        // Any non-Application context is swapped for its application context, so the stored
        // reference does not keep an Activity alive.
        this.application = (Application) (context instanceof Application ? context : context.getApplicationContext());
        for (EnhancePlugin plugin : Platform.get().plugins()) {
            plugin.init();
        }
    }

    public abstract void updateTelecast(TvChannel request, s.z channel, int pos);

    public abstract IMediaPlayer createPlayer(int type);

    public abstract void displayMenu(MenuPage page, MenuPage.MenuItem item, int position);

    public abstract void onMenuChildClicked(MenuChildClick item);

    public abstract void setTelevisionInfo(PlayerActivity activity);

    /**
     * Returns false without a plugin, without a channel id, when the EPG list is hidden or when no
     * EPG url is set; request must not be null, since request.id is read before any check.
     */
    protected boolean isNeedRefreshEpg(EnhancePlugin plugin, TvChannel request) {
        MySettings settings = MySettings.get();
        if (plugin == null || TextUtils.isEmpty(request.id)
                || !settings.isShowEpgList() || TextUtils.isEmpty(settings.getEpgUrl())) {
            return false;
        }
        // Past the boundary, the next midnight is computed and the fetched set is emptied, so
        // every channel may be fetched again on the new day.
        if (System.currentTimeMillis() > dayBoundaryMillis) {
            resetDayBoundary();
            refreshedEpgKeys.clear();
        }
        // Anything other than the Boolean.TRUE instance, null included, means no refresh; &&
        // short-circuits, so a channel is recorded only when the plugin agrees, and add returns
        // false for a channel already recorded today.
        return plugin.invoke(null, StringTable.epgRefreshCheckMethod()) == Boolean.TRUE
                && refreshedEpgKeys.add(Objects.hash(request.name, request.id));
    }

    /**
     * dayBoundaryMillis - DAY_TIME_MILLS is today's midnight; with an offset of 7,200,000 ms,
     * 01:30 today gives true and 02:30 gives false.
     */
    public boolean isOffsetTime(long timeInMillis) {
        return timeInMillis < (dayBoundaryMillis - DAY_TIME_MILLS + offsetTimeMills);
    }

    public void onPlayerActivityCreate(PlayerActivity activity, Bundle savedInstanceState) {
        for (EnhancePlugin plugin : Platform.get().plugins()) {
            if (plugin instanceof BasePlayerActivitySettingsPlugin) {
                ((BasePlayerActivitySettingsPlugin) plugin).onCreated(activity, savedInstanceState);
            }
        }
        // Only when the layout holds this view is its text set to 10dp; otherwise nothing changes.
        TextView view = activity.findViewById(R.id.id0185);
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0F);
        }
    }

    public void preparePlay(PlayerActivity activity) {
        activity.play();
    }

    public void requestEpg(TvChannel request) {
        EnhancePlugin plugin = Platform.obtain(StringTable.epgPluginName());
        if (isNeedRefreshEpg(plugin, request)) {
            //EPG信息在单独的线程刷新
            AsyncTask.execute(new EpgExec(plugin, request));
        }
    }

    public void setOffsetTimeMills(long offsetTimeMills) {
        // Negative offsets become zero, so the window in isOffsetTime never ends before midnight.
        this.offsetTimeMills = Math.max(0, offsetTimeMills);
    }

    /**
     * Static nested class, so it reaches the Diyp through OkDiyp.getDiyp() rather than an
     * enclosing instance.
     */
    protected static class EpgExec implements Runnable {
        /**
         * One instance is returned for every empty day, so those entries in request.epgs are the
         * same object.
         */
        private static final EpgList EMPTY_EPGS = new EpgList();
        protected final Channel channel;
        private final EnhancePlugin plugin;
        private final TvChannel request;

        public EpgExec(EnhancePlugin plugin, TvChannel request) {
            this.plugin = plugin;
            this.channel = new Channel(request.name, request.id);
            this.request = request;
        }

        /**
         * offset counts days from today; the last argument is true for past days and for today
         * once isOffsetTime is false, and false for future days or for today while still inside
         * the offset window.
         */
        private EpgList loadEpg(int offset) {
            String date = AppUtils.formatDate(offset);
            // Cleared first, so a day the plugin finds nothing for does not read the day before.
            channel.setEpgs(null);
            plugin.invoke(null, StringTable.loadEpgMethod(), channel, date,
                    !(offset >= 0 && (offset != 0 || OkDiyp.getDiyp().isOffsetTime(System.currentTimeMillis()))));

            // Whatever the plugin stored on channel is converted into EpgEntry items; a null or
            // empty result gives EMPTY_EPGS.
            List<EpgItem> epgItems = channel.getEpgs();
            if (epgItems != null && !epgItems.isEmpty()) {
                EpgList newEpgs = new EpgList();
                for (EpgItem epgItem : epgItems) {
                    newEpgs.add(new EpgEntry(epgItem.getStart(), epgItem.getEnd(), epgItem.getTitle()));
                }
                return newEpgs;
            }
            return EMPTY_EPGS;
        }

        @Override
        public void run() {
            // An empty today ends the run at once: no other day is fetched and request.epgs keeps
            // its old contents.
            EpgList todayEpg = loadEpg(0);
            if (todayEpg == null || todayEpg.isEmpty()) {
                return;
            }
            // 前序6天的数据下载
            ArrayList<EpgList> days = new ArrayList<>();
            // The list ends up ordered from six days back to two days ahead, with today at index
            // 6.
            for (int i = -6; i < 0; i++) {
                days.add(loadEpg(i));
            }
            days.add(todayEpg); // 当天的节目直接加入
            for (int i = 1; i < 3; i++) { // 后续2天的数据
                days.add(loadEpg(i));
            }
            // The UI thread reads request.epgs, so the days are swapped in there, before the
            // redraw below.
            new Handler(Looper.getMainLooper()).post(() -> {
                request.epgs.clear();
                request.epgs.addAll(days);
            });
            // With no live activity the new days are still posted, but the 1004 message is not
            // sent.
            PlayerActivity activity = PlayerActivity.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.handler.sendEmptyMessage(1004);
        }
    }
}
