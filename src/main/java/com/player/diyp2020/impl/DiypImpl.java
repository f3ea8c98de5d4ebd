/*
 * Builds the player's settings menu and routes menu display and clicks to every SettingsPlugin
 * that Platform reports. onMenuCreate first adds the built-in groups, then appends one group for
 * each setting that plugins contribute, then lets the plugins rewrite every group's items.
 * displayMenu and onMenuChildClicked build a fresh SettingOption from a group's title and items on
 * each call and pass it to the plugins along with a position or child index. Television info and
 * telecast updates go to plugins fetched by name, and nothing happens when no such plugin is
 * registered.
 */
package com.player.diyp2020.impl;

import b.l.c.s;

import c.e.b.PlayHistory;
import c.e.c.MenuChildClick;
import c.e.c.MenuGroup;
import c.e.c.MenuPage;

import core.player.model.TvChannel;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.plugin.internal.SettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.ui.PlayerActivity;
import com.player.diyp2020.Diyp;
import com.player.diyp2020.OkDiyp;

import java.util.ArrayList;
import java.util.Arrays;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.strings.ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb;

public class DiypImpl extends Diyp {
    /**
     * Wraps the page's group in a new SettingOption and gets the holder for the item's view, then
     * offers both to each SettingsPlugin in the order Platform returns them. The position is
     * passed through unchanged, and every plugin is called in turn.
     */
    @Override
    public void displayMenu(MenuPage page, MenuPage.MenuItem item, int position) {
        SettingOption setting = new SettingOption(page.group.title);
        setting.addItems(page.group.items);

        // Reuses the holder stored on the item's view, so repeated displays of the same view give
        // plugins the same holder object.
        ViewHolder holder = MenuItemViewHolder.get(item);
        for (EnhancePlugin plugin : Platform.get().plugins()) {
            if (plugin instanceof SettingsPlugin) {
                ((SettingsPlugin) plugin).displaySetting(holder, setting, position);
            }
        }
    }

    /**
     * The clicked group is found through the static MenuChildClick.groupIndex, not a field of
     * click, so that index must be set before this runs and must fall within groups, or get throws
     * IndexOutOfBoundsException; childIndex is likewise read statically.
     */
    @Override
    public void onMenuChildClicked(MenuChildClick click) {
        ArrayList<MenuGroup> groups = click.groups;
        MenuGroup group = groups.get(MenuChildClick.groupIndex);
        SettingOption setting = new SettingOption(group.title);
        setting.addItems(group.items);

        for (EnhancePlugin plugin : Platform.get().plugins()) {
            if (plugin instanceof SettingsPlugin) {
                ((SettingsPlugin) plugin).onSettingClicked(setting, MenuChildClick.childIndex);
            }
        }
    }

    /**
     * Fills groups in three steps whose order matters: built-in groups, then plugin-contributed
     * groups, then a rewrite pass. Because the contributed groups are appended before the rewrite
     * pass, plugins can rewrite them too.
     */
    @Override
    public void onMenuCreate(ArrayList<MenuGroup> groups) {
        onMenuInit(groups);

        // groups contributed by plugins
        ArrayList<SettingOption> settings = new ArrayList<>();
        // The plugin array is read once and used by both loops, so both passes see the same
        // plugins in the same order.
        EnhancePlugin[] plugins = Platform.get().plugins();
        for (EnhancePlugin plugin : plugins) {
            if (plugin instanceof SettingsPlugin) {
                SettingOption setting = ((SettingsPlugin) plugin).newSetting();
                // A plugin whose newSetting returns null contributes no group.
                if (setting != null) {
                    settings.add(setting);
                }
            }
        }

        for (SettingOption item : settings) {
            MenuGroup group = new MenuGroup();
            // Each contributed setting becomes one group appended after the built-in ones, in
            // plugin order; two settings with the same name give two groups with equal titles.
            group.title = item.name;
            group.items.addAll(item.getItems());
            groups.add(group);
        }

        // let plugins rewrite the items of every group
        for (MenuGroup group : groups) {
            // items is the group's own list, so clearing and refilling it below changes the group
            // in place.
            ArrayList<String> items = group.items;
            SettingOption setting = new SettingOption(group.title);
            setting.addItems(items);

            boolean updated = false;
            for (EnhancePlugin plugin : plugins) {
                if (plugin instanceof SettingsPlugin) {
                    // On booleans, |= does not short-circuit, so every SettingsPlugin gets
                    // updateSetting even after an earlier one returned true; updated ends true if
                    // any of them did.
                    updated |= ((SettingsPlugin) plugin).updateSetting(setting);
                }
            }

            // When no plugin reports a change, the group's list is left as it was, even if a
            // plugin altered the setting's items without returning true.
            if (updated) {
                items.clear();
                items.addAll(setting.getItems());
            }
        }
    }

    /**
     * Appends the built-in groups in a fixed order, each titled and filled from accessors of the
     * app.strings class. The history group is added only when PlayHistory.entries is non-empty, so
     * every later group shifts. For example, group05 lands at offset 5 from group00 when history
     * has entries and at offset 4 when it is empty, which changes the group index a click resolves
     * to.
     */
    protected void onMenuInit(ArrayList<MenuGroup> groups) {
        MenuGroup group00 = new MenuGroup();
        group00.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.lZSwjˏˎᵢˆᵢˋᵔʻʾJEmgd();
        groups.add(group00);

        MenuGroup group01 = new MenuGroup();
        group01.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.gwYCQⁱʿⁱﹶʽˉˋˎᐧיﹶˑᵔˋᵢʾʻʼﹶʿﹳᵔaPUSM();
        group01.items.addAll(Arrays.asList(
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.QgAAdˎᵢˉˎʿʿMxNbL(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.IlKbpˈʼʻˋˎˑʿᴵʽʾgRYFF(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.yTDxqʻˎˈـˑᵢˆˆʻˑʿٴˊⁱᴵˎNgqnQ(),
                ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.yQcYTˉʽˋﹳˊˆᐧﾞᵎᐧᐧˑﹳיᐧיMenPT()
        ));
        groups.add(group01);

        MenuGroup group02 = new MenuGroup();
        group02.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.kkjWnᴵﹶˎʾᐧᵎיˆﹳˉᵎٴˆʾElnkB();
        group02.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.yHarjᴵᴵᴵᵢᵢיˆˆˎˈـﹳـTLKbO());
        group02.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.oNIFdˑᵔˆˑﾞיᴵʽـᵢᵎˆⁱﾞיʻˏˊYftqG());
        group02.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.wapqTˏˈˋــⁱˊﹶיˈʽkAjqz());
        group02.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.SSYrfﹶᵎˉﹳᵔᵢⁱﹶʼˎˑﹳʿᵎˑᵔXbTkI());
        group02.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.KiloAʼˋˏʿﾞﾞˏיˋⁱᵎᵎˏᵔNRRrq());
        groups.add(group02);

        MenuGroup group03 = new MenuGroup();
        group03.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.UKuaCˆיـˏʼٴˑˏˋʾᵢⁱⁱˎﾞʽʿˑʻVojgs();
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.btuXJᵔʽˆˈʾᴵᵔᴵיﾞˏˏwvAqH());
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.ZVHFyᵎᵢיˋᴵـᴵᐧﹶיᐧﹳvAghL());
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.nCdPrⁱˋﹶˑʾˆיˉᴵᵢˑzwURZ());
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.VrFTyﹳˎʻˊᐧﹶᵢˈﾞˊFoVGS());
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.NIrosᐧʿʿʾˈˎᵔˊᐧᐧˋᵔٴˈʾˑᵢٴˊqIIhd());
        group03.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.YXYXOˏﹳיˎᵔᵔˋˊᐧᐧᵔⁱـˉRElFI());
        groups.add(group03);

        // this group is only shown when there are entries
        if (PlayHistory.entries.isEmpty()) {
            // With no history the group is skipped, and a boolean preference is set to false and
            // committed synchronously before the remaining groups are built.
            MySettings.get().ed.putBoolean(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.QatIIˊˆᴵﹶﹳˑˆˑﹶٴʽٴˊﹳﹳיeOUPe(), false).commit();
        } else {
            MenuGroup group04 = new MenuGroup();
            group04.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.XCqXtˈˋˏʿᴵʾˏʻˋـᵔיٴˆـˆʼʿʽᵢIbKHM();
            // The history group starts with one fixed item, followed by every history entry in
            // list order.
            group04.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.WEawjʽⁱﾞˉˎٴיˊʾﹶˎˆﹶˋʾⁱˑˑᴵـcAKmh());
            group04.items.addAll(PlayHistory.entries);
            groups.add(group04);
        }

        MenuGroup group05 = new MenuGroup();
        group05.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.NrWqhˎיـיᐧˆⁱˎⁱˈﾞᐧᐧˆʼⁱDkwDE();
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.MLTgOᵎﹳˈᵢﾞʽˊˋﹶˎˏˑᵢـﾞʼʽـʿˑˋﾞˉᵔdrTVG());
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.xLLMjˆʻˈﹶיˉˏSUlbJ());
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.kTlHzˊᴵˊﾞʾᴵⁱᵔʿᵔᵔˊᵔٴMnzJO());
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.jAETeᵢˋⁱˏᵎˉˉᵎᵔﹶᴵˊˊᵎiAkHt());
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.sOBALʾˉˉᴵˊˉˊʼⁱﹳˈᵔיⁱʼـhwAMa());
        group05.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.HOPgRʾˆⁱʻʽˈʿʻˉיlLqOh());

        groups.add(group05);

        MenuGroup group06 = new MenuGroup();
        group06.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.vLCVcʾˉיˊˎˈיˏᴵˏـﹳˋʼʿⁱʼⁱʽˑrGqxF();
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.bbHGgᵢʿייʼⁱיˆˎﹶʿʽᵎʾﹳˈﾞᵎiNMAC());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.jxgrHˋᵎˈﹳˊˎˈʿˋــᵎˉיﾞﾞʼˊVEwBM());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.jOtRiˋﹳⁱʾٴﾞˑﹶʿʼʿﹶⁱᵔvbiuV());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.JoWXoᴵʽᵔﾞˋˎʿˈˋᵎﾞٴʼˑﹳﹶʽﹶFRVNH());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.BEUpkˎـᴵⁱᵔˑˉᐧʿʽـʻˑˏodGSi());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.iJxUsˎᴵٴᵎˈᴵﾞᵔˉⁱʽﾞˊʼᵢˆʼʼTAhZd());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.MWDTnʿᵢˑᴵᐧʽﾞﹳʾˋdIElL());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.vKtIXˏˏˑˋˎˆᐧʾﹳʼʽⁱˈⁱˆˎˆיwbTAe());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.MuVRsˑᵢʽⁱˑˋˈʼᵢʻٴﹳˊᵔbXHjK());
        group06.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.vSeJDᵢʿﹶˎˆٴˊʻʽˆᐧﾞKHLpc());
        groups.add(group06);

        MenuGroup group07 = new MenuGroup();
        group07.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.PUucwᵢﹳٴʾˋᵔᵢᵎᴵـﾞﾞʼCZELS();
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.eNrhqʻﹳˏˏˉˉᵢᵎˋⁱⁱﹶיﾞـᵔioFJI());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.qrEdRᵔיﹶˉˏˎᵢHAZvf());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.lzZDzʼᴵﾞᵔʻᵎᐧˈˈʿـˆˑˊˉˈeipTv());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.rSGysˎʽˉʾٴʽﹶـﹶˑᵢﹳᴵˑﹶⁱـﾞMKYxu());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.jMhbWᵎˈⁱˏˈـﾞיﾞⁱיʼـˆˎᵢﹶˆwcoyL());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.vcHHxⁱʼˉˋˋᴵᵔˑـʾᵔˎיˊˎᵢGaKbI());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.yRyLTˎᵢﾞᴵˉʿˊˏˋᵢᴵˎˉˈNNVzr());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.xpupSˋᐧˎʻיᵢᵎˑˑʽﹳˈˏwmiES());
        group07.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.CAYlRˉᵎʽˑˋﹶˆᐧˊʿᐧˋⁱﹳﹳʿᴵᵔـʿvGSgy());
        groups.add(group07);

        MenuGroup group08 = new MenuGroup();
        group08.title = ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.hIDmhˈᐧـʾﹶٴᵢˉˋﹳʻˉʻⁱYmkoJ();
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.PMMisᴵᵢˉᵢˈʾﹳⁱˑʿᴵˑˏᐧʽˋᐧיˎﾞXpCEH());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.FlATWˏʻᴵᵢˎᐧﹶˏˑـˏـʾˏﹳˆˋˈSYpCz());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.DZpvVᵔˋـﹳʻˈᵎᐧᵔﾞˑᴵᵔʽODmPV());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.UBwZZٴˑᵎיˎᵔﹶˑʾﹶᐧᵔᵢˉJqCyF());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.lKOlyיˊˈיﹶﹶˉʼᴵˊslCGX());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.ZgRXeﹳᐧˎʻᵢﹶــᵎˉˆᴵYdicq());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.XhEhsـᐧـˏʽיⁱᵢʿʽeMsAn());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.PpIVhﹶיʾˑﹳˈˈᵎʽٴˊˑʻᵎˎᵢﹶˎiBiQw());
        group08.items.add(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.XOkCWᐧⁱᐧˎᵔʼⁱʾᵢʽˏYWPzd());
        groups.add(group08);
    }

    /**
     * Returns null for every type, so callers get no IMediaPlayer from this implementation.
     */
    @Override
    public IMediaPlayer createPlayer(int type) {
        return null;
    }

    /**
     * Looks up a plugin by a fixed name and, when it is present, invokes the method that
     * OkDiyp.genSpecialMethod builds from two fixed strings, with a null first argument and the
     * activity. When Platform.obtain returns null, the call does nothing.
     */
    @Override
    public void setTelevisionInfo(PlayerActivity activity) {
        EnhancePlugin tvPlugin = Platform.obtain(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.ISohAⁱᵔﾞˏᵔיᴵˉˎⁱˑˑᵔٴʼⁱᵎʻʽʻnBxst());
        if (tvPlugin != null) {
            tvPlugin.invoke(null, OkDiyp.genSpecialMethod(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.iwzKVˊʾᵔʾˈـˉˆʽˊᵔXrBtJ(), ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.SSbDuﹳــⁱﹶﾞʻⁱˈˉᵔʽٴﹶEDzwe()), activity);
        }
    }

    /**
     * Uses the same lookup-and-invoke pattern as setTelevisionInfo, with a different plugin name
     * and method strings; nothing is sent when that plugin is not found.
     */
    @Override
    public void updateTelecast(TvChannel request, s.z channel, int pos) {
        EnhancePlugin plugin = Platform.obtain(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.wSwGAˏﹶﾞᐧˆʿـʿˎʻـˋﾞᵔʼˏʻٴmvJzI());
        if (plugin != null) {
            // Passes null as the first argument and forwards request, channel and pos unchanged.
            plugin.invoke(null, OkDiyp.genSpecialMethod(ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.VWlpHᵎˊˉﹶˎـــﹳﾞٴﾞʼᵔnrIxd(), ufe76u2c8u2bfu1427u5d9u2bdu2cfu2bdu1427u2bfu2beu2cb.RyrzxﾞٴʿˎʼﾞﾞʻʾᵢـˎʻﾞʻʾˊˉeOFQl()), request, channel, pos);
        }
    }
}
