/*
 * Robolectric tests of the bench mark dialog, opened from the special settings group, and of the
 * plugin's logo method, reached through Platform invoke. Choices are made in the dialog and then
 * read back after Player.open starts a new player, which shows that they outlive the activity. The
 * logo tests write PNG files and an index into the external logo folder. They then check the
 * return code and the resulting drawable or visibility of an ImageView for each of the none, match
 * and random modes.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elrevik.dev2.Platform;
import com.elrevik.diypi.settings.Settings;
import com.elrevik.diypi.widget.TextDrawable;
import com.player.diyp2020.OkDiyp;
import com.player.diyp2020.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import app.strings.StringTable;

/** The bench mark dialog, and channel logos through invoke. */
@RunWith(RobolectricTestRunner.class)
public class BenchMarkTest {
    private static AlertDialog openDialog() {
        // Position 0 of the special group is the item that opens the dialog, so the latest
        // AlertDialog is that dialog.
        Player.click(Player.menu(), StringTable.getSpecialSettingName(), 0);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void chooseMode(int mode) {
        AlertDialog dialog = openDialog();
        ((RadioGroup) dialog.findViewById(SpecialBenchMark.PARENT_ID)).check(SpecialBenchMark.ID_OFFSET + mode);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread, so the stored mode is in place before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Object invoke(String method, Object... args) {
        // The plugin is found by its name and called with a null first argument and a method name
        // built from the bench mark prefix.
        return Platform.obtain(SpecialBenchMark.PLUGIN_NAME).invoke(null,
                OkDiyp.genSpecialMethod(StringTable.benchMarkMethodPrefix(), method), args);
    }

    private static ImageView logo(String name, int expected) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Player.await repeats the call until its result equals expected, so a logo that is set
        // later still passes.
        Player.await(() -> invoke(SpecialBenchMark.METHOD_SET_BM, view, name, 0).equals(expected));
        return view;
    }

    private static File logoDir() {
        File dir = new File(Settings.get().getExternalDir(), StringTable.benchMarkDirName());
        // mkdirs makes the folder exist before a test writes logo files into it.
        dir.mkdirs();
        return dir;
    }

    private static void png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG, so the file decodes as a bitmap.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void benchMarkItemOpensTheDialogAndOkStoresTheMode() {
        Player.open();
        // The plugin is inactive before any mode is chosen, and choosing match makes it active.
        assertEquals(false, invoke(SpecialBenchMark.METHOD_IS_ACTIVE));
        chooseMode(SpecialBenchMark.MODE_MATCH);
        assertEquals(true, invoke(SpecialBenchMark.METHOD_IS_ACTIVE));
        Player.open();
        // After a restart the stored match mode is still the checked radio button.
        assertEquals(SpecialBenchMark.ID_OFFSET + SpecialBenchMark.MODE_MATCH,
                ((RadioGroup) openDialog().findViewById(SpecialBenchMark.PARENT_ID)).getCheckedRadioButtonId());
    }

    @Test
    public void checkBoxesStoreTheHiddenMask() {
        Player.open();
        chooseMode(SpecialBenchMark.MODE_RANDOM);
        AlertDialog dialog = openDialog();
        dialog.findViewById(4131).performClick();
        dialog.findViewById(4130).performClick();
        dialog.findViewById(4128).performClick();
        // 4131 is clicked twice and ends unchecked, so after reopening only 4130 and 4128 are
        // checked.
        dialog.findViewById(4131).performClick();

        Player.open();
        dialog = openDialog();
        assertFalse(((CheckBox) dialog.findViewById(4131)).isChecked());
        assertTrue(((CheckBox) dialog.findViewById(4130)).isChecked());
        assertTrue(((CheckBox) dialog.findViewById(4128)).isChecked());
    }

    @Test
    public void clicksOnOtherGroupsOpenNothing() {
        Player.open();
        Player.click(Player.menu(), app.strings.table.StringTable.getNewSettingName(), 0);
        // A click in another plugin's group must leave no dialog behind.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logosFromTheExternalIndexTheAssetsOrAPlaceholder() throws IOException {
        File dir = logoDir();
        png(new File(dir, "ext" + StringTable.externalImageSuffix()));
        // The index line maps the file ext to the names Ext One and Other.
        Files.write(new File(dir, StringTable.indexFileName()).toPath(), "ext=Ext One,Other\n".getBytes());
        Player.open();
        chooseMode(SpecialBenchMark.MODE_RANDOM);

        // In random mode an indexed name and an asset name both give 1 with a shown bitmap, while
        // an unknown name gives 2 with a TextDrawable placeholder.
        assertEquals(View.VISIBLE, logo("ext one", 1).getVisibility());
        assertTrue(logo("News 24", 1).getDrawable() instanceof BitmapDrawable);
        assertTrue(logo("Unknown", 2).getDrawable() instanceof TextDrawable);
        chooseMode(SpecialBenchMark.MODE_MATCH);
        // Match mode has no placeholder: an unknown name gives 0 and hides the view.
        assertEquals(View.GONE, logo("Unknown", 0).getVisibility());
        logo("other", 1);
        chooseMode(SpecialBenchMark.MODE_NONE);
        // Mode none hides the view even for a name that has a logo.
        assertEquals(View.GONE, logo("ext one", 0).getVisibility());
    }

    @Test
    public void withoutAnIndexEveryExternalFileCountsByName() throws IOException {
        png(new File(logoDir(), "Plain.png"));
        Player.open();
        chooseMode(SpecialBenchMark.MODE_MATCH);
        // With no index file, PLAIN still finds Plain.png, so the file name matches without regard
        // to case.
        logo("PLAIN", 1);
        logo("news", 1);
    }
}
