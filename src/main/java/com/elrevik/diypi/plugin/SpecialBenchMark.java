/*
 * Resolves a name to an image for an ImageView, picking a file from an external directory, a
 * bundled asset or a coloured one-letter placeholder, according to a stored mode of none, match or
 * random. init and onCreated call initBenchMark, which, when a mode is stored or the plugin config
 * enables it, loads the stored hidden-flag bitmask, fills the placeholder palette and hands run to
 * a thread pool. run builds two lookup maps with lowercase keys, from index files or from file
 * names. setBenchMark reads those maps on the caller's thread, so until run finishes, lookups fall
 * back to a placeholder or hide the view. onSettingClicked builds a dialog whose radio buttons and
 * check boxes carry ids derived from ID_OFFSET, and the two onClick handlers turn those ids back
 * into a mode or a flag and store it.
 */
package com.elrevik.diypi.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.settings.Settings;
import com.elrevik.diypi.storage.Storage;
import com.elrevik.diypi.ui.PlayerActivity;
import com.elrevik.diypi.util.Utils;
import com.elrevik.diypi.widget.TextDrawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import app.strings.StringTable;

/**
 * Implements Runnable for the background map scan, the dialog listener for the OK button and the
 * view listener for the check boxes.
 */
public abstract class SpecialBenchMark extends AbsSpecialPlugin implements Runnable
        , DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Bit flags combined in hiddenChannel; onClick(View) accepts only ids from ID_OFFSET - 4 to
     * ID_OFFSET - 1, so the flags it handles lie between 1 and 4.
     */
    protected static final int HIDDEN_CHANNEL_EPG = 0x2;
    protected static final int HIDDEN_CHANNEL_NAME = 0x1;
    protected static final int HIDDEN_NONE = 0x0;
    protected static final int HIDDEN_PLAYER_BENCH_MARK = 0x4;
    /**
     * Radio button ids are ID_OFFSET plus a mode (4132 to 4134) and check box ids are ID_OFFSET
     * minus a flag (4131, 4130, 4128), so the two id ranges never overlap.
     */
    protected static final int ID_OFFSET = 4132;
    public static final String METHOD_IS_ACTIVE = "isBenchMarkActive";
    public static final String METHOD_SET_BM = "setBenchMark";
    /**
     * Stored mode values; onSettingClicked adds radio buttons in the order NONE, MATCH, RANDOM,
     * each with id ID_OFFSET plus the value.
     */
    protected static final int MODE_MATCH = 1;
    protected static final int MODE_NONE = 0;
    protected static final int MODE_RANDOM = 2;
    /**
     * Id given to the RadioGroup so that onClick(DialogInterface, int) can find it again inside
     * the dialog.
     */
    protected static final int PARENT_ID = 2066;
    public static final String PLUGIN_IMPL_CLASS = "class";
    public static final String PLUGIN_NAME = "BenchMark";
    public static final String SHOW_PLAYER_CONTROLLER_BENCH_MARK = "showPlayerControllerBenchMark";
    /**
     * Set from the plugin config in init; it forces initBenchMark to run even with MODE_NONE
     * stored, and lets setBenchMark switch to random mode for index -1.
     */
    private boolean benchMarkEnabled;
    /**
     * Bitmask of HIDDEN_* flags, loaded in initBenchMark and changed and saved by onClick(View);
     * it stays 0 when initBenchMark returns early.
     */
    protected int hiddenChannel;
    /**
     * Lowercase alias or base name mapped to an asset image name, which loadAssetBitmap later
     * opens.
     */
    private final Map<String, String> assetNameMap;
    /**
     * Lowercase alias or base name mapped to an absolute file path; setBenchMark consults this map
     * before the asset map.
     */
    private final Map<String, String> externalFileMap;
    /**
     * Palette of 128 placeholder colours, all zero (transparent) until initBenchMark fills it; a
     * name selects one by its hash.
     */
    private final int[] placeholderColors;
    /**
     * Corner radius for placeholder round rects: 15 px until initBenchMark sets it to 8 dp.
     */
    protected int radius;

    public SpecialBenchMark(){
        // Filled on a pool thread while lookups read them, so every access is synchronized.
        this.assetNameMap = Collections.synchronizedMap(new ArrayMap<>());
        this.externalFileMap = Collections.synchronizedMap(new ArrayMap<>());
        this.placeholderColors = new int[0x80];
        this.radius = 0xF;
    }

    /**
     * Reads an index asset in which each line holds an image base name and a list of aliases.
     * Every alias maps to the base name plus a suffix, but only when that asset decodes. Returns
     * true at end of file and false on any exception; entries added before an exception stay, and
     * run then also adds file-name entries.
     */
    private boolean loadAssetIndex(String indexName){
        Application application = Dev2App.app();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(application.getAssets()
                .open(StringTable.indexAssetPrefix() + indexName)))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return true;
                }

                // A line that does not split into exactly two parts, an empty line included, is
                // skipped.
                String[] parts = line.trim().split(StringTable.indexEntrySeparator());
                if (parts.length != 2) {
                    continue;
                }

                String imageName = parts[0] + StringTable.indexImageSuffix();
                String[] aliases = parts[1].split(StringTable.indexAliasSeparator());
                // Each listed image is fully decoded once here, only to prove that it is readable;
                // the bitmap is then dropped. An alias part made only of separators splits into an
                // empty array.
                if (aliases.length == 0 || this.loadAssetBitmap(imageName) == null) {
                    continue;
                }

                for (String alias : aliases) {
                    if (!alias.isEmpty()) {
                        // Because keys are lowercased and put replaces, a later line wins over an
                        // earlier one for the same alias.
                        this.assetNameMap.put(alias.toLowerCase(), imageName);
                    }
                }
            }
        }
        catch(Exception e) {
            if(Dev2App.isLoggable()) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Decodes an asset below imageAssetPrefix; any exception, a missing asset included, yields
     * null, and decodeStream also returns null for data it cannot decode.
     */
    private Bitmap loadAssetBitmap(String imageName) {
        try (InputStream in = this.context.getAssets().open(StringTable.imageAssetPrefix() + imageName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            if (Dev2App.isLoggable()) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Same contract for a file on disk: null when the file can't be opened or decoded, with the
     * stream closed by try-with-resources.
     */
    private Bitmap decodeFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
        catch(Exception e) {
            if (Dev2App.isLoggable()) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the stored mode, passing MODE_NONE to Storage as the default.
     */
    int getBenchMarkMode() {
        return Storage.getInt(this.storageKey(StringTable.benchMarkModeKey()), MODE_NONE);
    }

    /**
     * Does nothing unless a mode is stored or the config enabled the plugin. Every call submits
     * another run, whose puts overwrite earlier entries, and picks new random colours, so a name
     * keeps its placeholder colour only until the next call.
     */
    protected void initBenchMark(int[] colors){
        if(!this.isBenchMarkActive() && !this.benchMarkEnabled) {
            return;
        }

        String key = this.storageKey(StringTable.hiddenChannelKey());
        this.hiddenChannel = Storage.getInt(key, HIDDEN_NONE);
        // The scan runs asynchronously, so setBenchMark may run before the maps are filled.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
        Random random = new Random();

        for(int i = 0; i < colors.length; ++i) {
            // Alpha 0xFF keeps every placeholder opaque; each colour channel is drawn from 0 to
            // 255.
            colors[i] = Color.argb(0xFF, random.nextInt(0x100), random.nextInt(0x100), random.nextInt(0x100));
        }

        this.radius = Utils.dp2px(8);
    }

    @Override
    public Object invoke(String method, Object... args) {
        // Answers the is-active query itself with a boxed boolean; every other method goes to the
        // parent.
        if(this.method(StringTable.isActiveMethod()).equals(method)) {
            return this.isBenchMarkActive();
        }

        return super.invoke(method, args);
    }

    boolean isBenchMarkActive() {
        return this.getBenchMarkMode() != MODE_NONE;
    }

    /**
     * Only the OK button has this listener. The checked button id minus ID_OFFSET gives back the
     * mode, e.g. 4134 - 4132 = MODE_RANDOM.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(!(dialog instanceof Dialog)) {
            return;
        }

        View view = ((Dialog)dialog).findViewById(SpecialBenchMark.PARENT_ID);
        if(!(view instanceof RadioGroup)) {
            return;
        }

        this.setBenchMarkMode(((RadioGroup)view).getCheckedRadioButtonId() - SpecialBenchMark.ID_OFFSET);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public boolean onSettingClicked(SettingOption option, int position) {
        // Returns false and shows nothing when there is no host or it is finishing; otherwise it
        // builds the dialog and returns true.
        Activity host = this.getHost();
        if(host != null && !host.isFinishing()) {
            int smallSpace = Utils.dp2px(5);
            int largeSpace = Utils.dp2px(15);
            int strokeWidth = Utils.dp2px(1);
            ViewGroup scrollView = new ScrollView(host);
            scrollView.setVerticalScrollBarEnabled(false);
            // The dialog is shown before its content exists; the views added later go into the
            // same scrollView, so they still appear.
            new AlertDialog.Builder(host).setTitle(StringTable.settingDialogTitle()).setView(scrollView)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, this).create().show();
            GradientDrawable background = new GradientDrawable();
            background.setStroke(strokeWidth, Color.LTGRAY);
            background.setCornerRadius(largeSpace);
            LinearLayout content = new LinearLayout(host);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(largeSpace, largeSpace, largeSpace, largeSpace);
            scrollView.addView(content);
            RadioGroup modeGroup = new RadioGroup(host);
            modeGroup.setOrientation(LinearLayout.HORIZONTAL);
            modeGroup.setGravity(Gravity.CENTER);
            modeGroup.setBackground(background);
            modeGroup.setId(SpecialBenchMark.PARENT_ID);
            modeGroup.setPadding(smallSpace, smallSpace, smallSpace, smallSpace);
            content.addView(modeGroup);
            // Focused items are drawn blue and all others black, so the focused button or box
            // stands out.
            ColorStateList textColors = new ColorStateList(new int[][]{{android.R.attr.state_focused},
                    {-android.R.attr.state_focused}}, new int[]{Color.BLUE, Color.BLACK});
            int[] modes = new int[]{MODE_NONE, MODE_MATCH, MODE_RANDOM};
            String[] modeLabels = new String[]{StringTable.modeNoneLabel(), StringTable.modeMatchLabel(), StringTable.modeRandomLabel()};
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(smallSpace, smallSpace, smallSpace, smallSpace);
            // Creates three buttons with ids 4132, 4133 and 4134, in the same order as modes and
            // modeLabels.
            for(int i = 0; i < modes.length; ++i) {
                int mode = modes[i];
                RadioButton button = new RadioButton(host);
                button.setId(mode + SpecialBenchMark.ID_OFFSET);
                button.setTextColor(textColors);
                button.setText(modeLabels[i]);
                modeGroup.addView(button, params);
            }

            // An empty TextView separates the mode group from the hidden-options section.
            content.addView(new TextView(host));
            LinearLayout hiddenSection = new LinearLayout(host);
            hiddenSection.setBackground(background);
            hiddenSection.setOrientation(LinearLayout.VERTICAL);
            hiddenSection.setPadding(largeSpace, largeSpace, largeSpace, largeSpace);
            TextView hiddenTitle = new TextView(host);
            hiddenTitle.setText(StringTable.hiddenOptionsLabel());
            hiddenTitle.setTextColor(Color.BLACK);
            hiddenTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            hiddenSection.addView(hiddenTitle, params);
            content.addView(hiddenSection);
            LinearLayout checkRow = new LinearLayout(host);
            checkRow.setOrientation(LinearLayout.HORIZONTAL);
            checkRow.setGravity(Gravity.CENTER);
            checkRow.setPadding(smallSpace, smallSpace, smallSpace, smallSpace);
            hiddenSection.addView(checkRow);
            // checkbox ids are ID_OFFSET minus the HIDDEN_* flag they toggle
            CheckBox nameBox = new CheckBox(host);
            nameBox.setText(StringTable.hideChannelNameLabel());
            nameBox.setTextColor(textColors);
            nameBox.setOnClickListener(this);
            nameBox.setId(ID_OFFSET - HIDDEN_CHANNEL_NAME);

            CheckBox epgBox = new CheckBox(host);
            epgBox.setText(StringTable.hideChannelEpgLabel());
            epgBox.setTextColor(textColors);
            epgBox.setOnClickListener(this);
            epgBox.setId(ID_OFFSET - HIDDEN_CHANNEL_EPG);
            checkRow.addView(nameBox, params);
            checkRow.addView(epgBox, params);
            // The third box is added only when the host's layout contains a view with id
            // android.R.id.icon.
            if(host.findViewById(android.R.id.icon) != null) {
                CheckBox benchMarkBox = new CheckBox(host);
                benchMarkBox.setText(StringTable.hidePlayerBenchMarkLabel());
                benchMarkBox.setTextColor(textColors);
                benchMarkBox.setOnClickListener(this);
                benchMarkBox.setId(ID_OFFSET - HIDDEN_PLAYER_BENCH_MARK);
                benchMarkBox.setChecked((this.hiddenChannel & HIDDEN_PLAYER_BENCH_MARK) != 0);
                checkRow.addView(benchMarkBox, params);
            }

            // Selects the button for the stored mode once all buttons exist; the name and EPG
            // boxes take their state from hiddenChannel.
            modeGroup.check(this.getBenchMarkMode() + SpecialBenchMark.ID_OFFSET);
            nameBox.setChecked((this.hiddenChannel & HIDDEN_CHANNEL_NAME) != 0);
            epgBox.setChecked((this.hiddenChannel & HIDDEN_CHANNEL_EPG) != 0);
            return true;
        }

        return false;
    }

    @Override
    public void run() {
        // Fills the asset map first, from the index or from file names, then the external map from
        // a directory under the settings' external dir. An error while listing assets is logged
        // and does not stop the external scan.
        String extensionSeparator = StringTable.extensionSeparator();
        String indexFileName = StringTable.indexFileName();
        String dirName = StringTable.benchMarkDirName();
        Application application = Dev2App.app();
        try {
            String[] assets = application.getAssets().list(dirName);
            if (assets != null) {
                boolean indexed = false;
                for (String asset : assets) {
                    if (indexFileName.equals(asset) && this.loadAssetIndex(asset)) {
                        indexed = true;
                        break;
                    }
                }
                // without a usable index every asset is matched by its file name
                if (!indexed) {
                    for (String asset : assets) {
                        if (!indexFileName.equals(asset)) {
                            // The extension is cut only when the separator lies past the first
                            // character, so a name that starts with it stays whole; a separator at
                            // index 5 keeps the first 5 characters.
                            int lastIndexOf = asset.lastIndexOf(extensionSeparator);
                            String name = lastIndexOf > 0 ? asset.substring(0, lastIndexOf) : asset;
                            this.assetNameMap.put(name.toLowerCase(), asset);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (Dev2App.isLoggable()) {
                e.printStackTrace();
            }
        }

        String externalDir = Settings.get().getExternalDir();
        if (!TextUtils.isEmpty(externalDir)) {
            File dir = new File(externalDir, dirName);
            // Needs an existing directory; a plain file with that name is ignored.
            if (dir.exists() && !dir.isFile()) {
                File indexFile = new File(dir, indexFileName);
                // Without an index, every entry in the directory, subdirectories included, is
                // mapped by its base name to its absolute path.
                if (!indexFile.exists()) {
                    File[] files = dir.listFiles();
                    if (files != null && files.length != 0) {
                        for (File file : files) {
                            String name = file.getName();
                            int lastIndexOf = name.lastIndexOf(extensionSeparator);
                            if (lastIndexOf > 0) {
                                name = name.substring(0, lastIndexOf);
                            }
                            // the decoded bitmap is not used here
                            this.decodeFile(file);
                            this.externalFileMap.put(name.toLowerCase(), file.getAbsolutePath());
                        }
                    }
                } else {
                    try (BufferedReader reader = new BufferedReader(new FileReader(indexFile))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            String[] parts = line.trim().split(StringTable.externalEntrySeparator());
                            if (parts.length != 2) {
                                continue;
                            }
                            // Unlike the file-name branch, an index entry is kept only when the
                            // named file decodes, and all of its aliases share that file's
                            // absolute path.
                            String imageName = parts[0] + StringTable.externalImageSuffix();
                            String[] aliases = parts[1].split(StringTable.externalAliasSeparator());
                            if (aliases.length == 0) {
                                continue;
                            }
                            File imageFile = new File(dir, imageName);
                            if (this.decodeFile(imageFile) == null) {
                                continue;
                            }
                            for (String alias : aliases) {
                                if (!alias.isEmpty()) {
                                    this.externalFileMap.put(alias.toLowerCase(), imageFile.getAbsolutePath());
                                }
                            }
                        }
                    } catch (IOException e) {
                        if (Dev2App.isLoggable()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the view is hidden, 1 when a real image is shown and 2 for a placeholder.
     * With the config flag set, index -1 and no stored mode, it acts as random mode.
     */
    protected int setBenchMark(ImageView view, String name, int index){
        int mode = this.getBenchMarkMode();
        if(this.benchMarkEnabled && index == -1 && mode == MODE_NONE) {
            mode = MODE_RANDOM;
        }

        if(mode == MODE_NONE) {
            view.setVisibility(View.GONE);
            return 0;
        }

        // The name is lowercased to match the lowercase keys written by run and loadAssetIndex.
        String key = name.toLowerCase();
        String path = this.externalFileMap.get(key);
        Bitmap bitmap;
        // An external file wins; when the name is not in that map or its file no longer decodes,
        // the asset map is tried.
        if(path == null || (bitmap = this.decodeFile(new File(path))) == null) {
            bitmap = this.loadAssetBitmap(this.assetNameMap.get(key));
        }

        if(bitmap == null) {
            if(mode == MODE_MATCH) {
                view.setVisibility(View.GONE);
                return 0;
            }

            // Random mode draws the name's first letter, uppercased, on a colour chosen by hash: a
            // hashCode of -300 gives abs 300, and 300 % 128 = 44.
            int hashCode = name.hashCode();
            String letter = String.valueOf(name.charAt(0)).toUpperCase();
            int color = this.placeholderColors[Math.abs(hashCode) % this.placeholderColors.length];
            TextDrawable.Builder builder = TextDrawable.builder();
            // Placeholder size comes from setRandomDrawableSize, which subclasses can override.
            this.setRandomDrawableSize(builder);
            view.setImageDrawable(builder.buildRoundRect(letter, color, this.radius));
            view.setVisibility(View.VISIBLE);
            return 2;
        }

        view.setVisibility(View.VISIBLE);
        view.setImageBitmap(bitmap);
        return 1;
    }

    /**
     * Saves the mode; when a non-none mode is chosen while both maps are empty, it calls
     * initBenchMark so the scan starts at once. If the scan finds nothing, every such save scans
     * again.
     */
    void setBenchMarkMode(int mode){
        Storage.putInt(this.storageKey(StringTable.benchMarkModeSaveKey()), mode);
        if (mode > MODE_NONE && this.externalFileMap.isEmpty() && this.assetNameMap.isEmpty()) {
            this.initBenchMark(this.placeholderColors);
        }
    }

    protected void setRandomDrawableSize(TextDrawable.Builder builder){
        // Placeholders are drawn as 36 dp squares.
        int size = Utils.dp2px(36);
        builder.height(size).width(size);
    }

    @Override
    public boolean updateSetting(SettingOption option){
        // Adds a single item to the option and always returns true.
        option.addItem(StringTable.settingItemName());
        return true;
    }

    @Override
    public void init(PlayerActivity activity) {
        super.init(activity);
        // The == compares against the Boolean.TRUE instance, so a missing or non-Boolean config
        // entry leaves the flag false.
        this.benchMarkEnabled = this.getConfigs().get(StringTable.benchMarkEnabledConfigKey()) == Boolean.TRUE;
        this.initBenchMark(this.placeholderColors);
    }

    @Override
    public void onCreated(PlayerActivity activity, Bundle bundle) {
        super.onCreated(activity, bundle);
        // Runs the full init after the parent's creation step.
        this.init(activity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Turns a box id back into its flag, e.g. 4132 - 4128 = 4 for the player box. Checking ORs
        // the flag in and unchecking XORs it, which clears a bit that is set; the mask is saved
        // after every click.
        if(id <= ID_OFFSET - HIDDEN_CHANNEL_NAME && id >= ID_OFFSET - HIDDEN_PLAYER_BENCH_MARK) {
            CheckBox box = (CheckBox)view;
            int flag = ID_OFFSET - id;
            if (box.isChecked()) {
                this.hiddenChannel |= flag;
            } else {
                this.hiddenChannel ^= flag;
            }
            Storage.putInt(this.storageKey(StringTable.hiddenChannelSaveKey()), this.hiddenChannel);
        }
    }

    @Override
    public String pluginName() {
        return StringTable.benchMarkPluginName();
    }

    @Override
    protected String prefixMethod() {
        return StringTable.benchMarkMethodPrefix();
    }
}
