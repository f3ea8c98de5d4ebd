/*
 * Watches incoming device traffic while a PlayerActivity is shown and calls the host's replay when
 * reception stays slow for too long. A chosen level from 1 to 9 maps to a Point of minimum
 * kilobytes per tick and tolerated slow ticks. applyLevel stores that Point, saves the level and
 * starts a roughly once-per-second tick on a main-looper Handler. handleMessage samples
 * TrafficStats on each tick, and the lifecycle callbacks pause and restart the loop. onCreated
 * must run first, because it creates the handler that applyLevel and the tick loop use.
 */
package com.elrevik.diypi.plugin;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import b.b.k.k;

import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.storage.Storage;
import com.elrevik.diypi.ui.PlayerActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.table.StringTable;

public class NetStatusPlugin extends BasePlayerActivitySettingsPlugin implements Handler.Callback {

   public static final String PLUGIN_NAME = "Shw.NetStatus";
   private Handler handler;
   private Point threshold;
   private long lastRxBytes;
   private boolean paused;
   private int level;
   /**
    * Consecutive ticks whose received amount fell below threshold.x; reset to zero by any fast
    * tick and after each replay.
    */
   private int stallCount;
   private final List<String> levelLabels = Arrays.asList(StringTable.getLevelLabel0(), StringTable.getLevelLabel1(), StringTable.getLevelLabel2(), StringTable.getLevelLabel3(), StringTable.getLevelLabel4(), StringTable.getLevelLabel5(), StringTable.getLevelLabel6(), StringTable.getLevelLabel7(), StringTable.getLevelLabel8(), StringTable.getLevelLabel9());
   /**
    * Keys 1 to 9 only, so level 0 or any other stored value finds no Point and means the monitor
    * is off.
    */
   private final Map<Integer, Point> levelLimits = new HashMap<>();

   public NetStatusPlugin() {
      this.levelLimits.put(1, new Point(30, 5));
      this.levelLimits.put(2, new Point(30, 10));
      this.levelLimits.put(3, new Point(30, 15));
      // For example, level 5 gives Point(50, 10): fewer than 50 KB in one tick counts as slow, and
      // the 11th slow tick in a row triggers a replay.
      this.levelLimits.put(4, new Point(50, 5));
      this.levelLimits.put(5, new Point(50, 10));
      this.levelLimits.put(6, new Point(50, 15));
      this.levelLimits.put(7, new Point(70, 5));
      this.levelLimits.put(8, new Point(70, 10));
      this.levelLimits.put(9, new Point(70, 15));
      this.setHostClass(PlayerActivity.class);
   }

   private void applyLevel(int newLevel, boolean notify) {
      this.threshold = this.levelLimits.get(newLevel);
      // Clears any pending tick first, so switching levels never leaves two tick loops running.
      this.handler.removeMessages(4131);
      if(this.threshold == null) {
         this.level = 0;
         this.lastRxBytes = 0L;
         if(notify) {
            k.i.b((Object)StringTable.getOffLogMessage());
         }
      } else {
         this.level = newLevel;
         // Takes a fresh baseline so the first tick measures only bytes received after the level
         // was chosen.
         this.lastRxBytes = TrafficStats.getTotalRxBytes();
         this.handler.sendEmptyMessageDelayed(4131, 1024L);
         if(notify) {
            k.i.b((Object)(StringTable.getEnabledLogPrefix() + this.levelLabels.get(newLevel) + StringTable.getEnabledLogSuffix()));
         }
      }

      Storage.putInt(this.storageKey(StringTable.getLevelStoreKey()), this.level);
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void displaySetting(ViewHolder holder, SettingOption option, int position) {
      String name = option.name;
      if(!TextUtils.isEmpty(name)) {
         if(StringTable.getDisplaySettingName().equals(name)) {
            int selectedColor = Color.parseColor(StringTable.getSelectedColor());
            int normalColor = Color.parseColor(StringTable.getNormalColor());
            // Setting positions line up with level numbers, so position 0 is the off entry and 1
            // to 9 are the levels.
            boolean selected = this.level == position;

            TextView itemView = (TextView)holder.getItemView();
            if(selected) {
               itemView.setText(StringTable.getLevelTextPrefix() + option.getChildName(position) + StringTable.getLevelTextSuffix());
               itemView.setTextColor(selectedColor);
            } else {
               itemView.setTextColor(normalColor);
            }

         }
      }
   }

   @Override
   public boolean handleMessage(Message message) {
      if(message.what == 4131) {
         PlayerActivity host = this.getHost();
         if(this.threshold != null && host != null && !this.paused) {
            // threshold.x is the minimum KB received per tick, threshold.y the number of slow ticks before a replay
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            // Integer division rounds down, so 51,199 bytes in a tick count as 49 KB, which is
            // slow against a limit of 50.
            boolean slow = (totalRxBytes - this.lastRxBytes) / 1024L < this.threshold.x;
            this.stallCount = slow ? this.stallCount + 1 : 0;
            // The check is strictly greater than, so with y = 5 a replay happens on the sixth
            // consecutive slow tick.
            if(this.stallCount > this.threshold.y) {
               host.replay();
               this.stallCount = 0;
            }

            this.lastRxBytes = totalRxBytes;
            // Rescheduling only inside this branch means the loop ends on its own once the level
            // is off, the host is gone or the activity is paused.
            this.handler.sendEmptyMessageDelayed(4131, 1000L);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public SettingOption newSetting() {
      SettingOption option = new SettingOption(StringTable.getNewSettingName());
      option.addItems(this.levelLabels);
      return option;
   }

   @Override
   public boolean onSettingClicked(SettingOption option, int position) {
      if(StringTable.getSettingName().equals(option.name)) {
         // The clicked position is used directly as the level, which also persists it and restarts
         // or stops the tick loop.
         this.applyLevel(position, true);
         return true;
      } else {
         return super.onSettingClicked(option, position);
      }
   }

   @Override
   public void onCreated(PlayerActivity activity, Bundle bundle) {
      super.onCreated(activity, bundle);
      this.init(activity);
      this.handler = new Handler(Looper.getMainLooper(), this);
      // Restores the saved level without notifying; a missing value defaults to 0, which leaves
      // monitoring off.
      this.applyLevel(Storage.getInt(this.storageKey(StringTable.getLevelLoadKey()), 0), false);
   }

   @Override
   public void onResumed(PlayerActivity activity) {
      super.onResumed(activity);
      this.paused = false;
      if(this.level > 0) {
         // Removes any pending tick before scheduling a new one, so repeated resumes do not stack
         // several loops.
         this.handler.removeMessages(4131);
         this.handler.sendEmptyMessageDelayed(4131, 1000L);
      }

   }

   @Override
   public void onStopped(PlayerActivity activity) {
      super.onStopped(activity);
      // Setting paused also makes any tick that is already being handled stop rescheduling itself.
      this.paused = true;
      this.handler.removeMessages(4131);
   }

   @Override
   public String pluginName() {
      return StringTable.getPluginName();
   }
}
