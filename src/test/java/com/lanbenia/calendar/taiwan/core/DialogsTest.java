/*
 * Opens MainCategory's dialogs from its button menu as a user would, changes their controls,
 * saves, and then checks both General.prefs and General's in-memory state. It also covers
 * exporting and importing preferences through the document picker, the colour string parser and
 * the time-zone search filter. openFromMenu matches menu children by the drawable of their
 * ButtonStyleBuilder tag and returns ShadowDialog's latest dialog, so it relies on the click
 * showing a dialog. Picker results are delivered by calling the activity's callbacks
 * (onColorSelected, onActivityResult) directly.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.calendar.CategoryColorItem;
import common.TimeZoneAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's dialogs: what they save is what the app then stores and uses. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void runAsyncTasksInTheTest() {
        // Widget updates load their events in an AsyncTask: run it in the test, not after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static MainCategory start() {
        return Robolectric.buildActivity(MainCategory.class).setup().get();
    }

    /** Taps the main menu's item with this icon, as the user does, and gives the dialog it opens. */
    static Dialog openFromMenu(MainCategory a, int icon) {
        ExpButton menu = a.findViewById(R.id.eb_main_category_buttons);
        for (int i = 0; i < menu.getChildCount(); i++) {
            Object tag = menu.getChildAt(i).getTag();
            // Children whose tag is not a ButtonStyleBuilder are skipped; every child whose icon
            // matches is clicked.
            if (tag instanceof ButtonStyleBuilder && ((ButtonStyleBuilder) tag).drawableRes == icon) {
                menu.callback.onClick(menu.getChildAt(i));
            }
        }
        // If nothing matched, this is whatever dialog was shown last, possibly none.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsSaveStoresTheDialogAndTheAppTakesThePickedZone() {
        MainCategory a = start();
        Dialog d = openFromMenu(a, R.drawable.ic_settings);
        ((MaterialSpinner) d.findViewById(R.id.spStartDow)).setSelectedIndex(1);
        d.findViewById(R.id.cbLockTimeZone).performClick();
        TextView zone = d.findViewById(R.id.tvTimeZone);
        zone.performClick();
        ((SearchView) a.searchDialog.findViewById(R.id.searchTimeZone)).setQuery("taipei", true);
        ListView zones = a.searchDialog.findViewById(R.id.lvTimeZone);
        // Clicks position 0 with a null view and id 0; the picked zone fills the settings dialog's
        // label.
        zones.performItemClick(null, 0, 0);
        assertEquals("(GMT+08:00) Taipei, Taiwan", zone.getText().toString());
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("2", General.prefs.getString("SETTINGS_START_DOW", ""));
        assertEquals("Asia/Taipei", General.prefs.getString("SETTINGS_TIME_ZONE", ""));
        // Saving applies the zone to General.timeZone immediately, not only to the stored
        // preference.
        assertEquals("Asia/Taipei", General.timeZone.getID());
        assertFalse(d.isShowing());
    }

    @Test
    public void categoryFilterSavesChecksAndPickedColourAndResetBringsDefaults() {
        MainCategory a = start();
        Dialog d = openFromMenu(a, R.drawable.ic_filter);
        ListView list = d.findViewById(R.id.lvCategory);
        // Unchecks row 0, whose box starts checked as the reset check shows.
        a.categoryAdapter.getView(0, null, list).findViewById(R.id.cbCategoryName).performClick();
        // Tapping row 1's swatch opens the colour picker; onColorSelected then delivers the pick
        // as the picker would.
        a.categoryAdapter.getView(1, null, list).findViewById(R.id.tvCategoryColor).performClick();
        a.onColorSelected(0, 0xFF00FF00);
        d.findViewById(R.id.btnSave).performClick();
        String first = General.filterEventKeys[0].trim(), second = General.filterEventKeys[1].trim();
        // Commas on both sides stop a key from matching inside a longer one, e.g. "A" inside "AB".
        assertFalse(("," + General.prefs.getString("SETTINGS_FILTER_EVENT", "") + ",").contains("," + first + ","));
        // The colour is stored without its alpha, as "#00FF00", followed by a '|' and more that is
        // not checked here.
        assertTrue(General.prefs.getString(a.themePrefix + "CATEGORY_BACKCOLOR_" + second, "").startsWith("#00FF00|"));

        // Reopening the filter dialog and tapping reset restores row 1's default colour and row
        // 0's check.
        openFromMenu(a, R.drawable.ic_filter).findViewById(R.id.btnSetDefault).performClick();
        CategoryColorItem item = (CategoryColorItem) a.categories.get(1);
        assertEquals(General.getFilterBackColor(second), item.color);
        assertTrue(((CategoryColorItem) a.categories.get(0)).checked);
    }

    @Test
    public void themePickRepaintsSaveStoresEveryKeyAndResetBringsDefaults() {
        MainCategory a = start();
        Dialog d = openFromMenu(a, R.drawable.ic_theme);
        TextView header = d.findViewById(R.id.tvHeader);
        header.performClick();
        // The picker is a fragment, so the looper must run before it can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("color-picker-dialog"));
        // The header's view id routes the picked colour to the header itself.
        a.onColorSelected(header.getId(), 0xFF123456);
        assertEquals(0xFF123456, header.getCurrentTextColor());
        CheckBox pastDate = d.findViewById(R.id.cbGrayedPastDate);
        pastDate.setChecked(!pastDate.isChecked());
        d.findViewById(R.id.btnSave).performClick();
        String p = a.themePrefix + "SETTINGS_THEME_";
        // Stored without alpha, and General's cached colour changes with it.
        assertEquals("#123456", General.prefs.getString(p + "MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR", ""));
        assertEquals("#123456", General.swipeHeaderTextColor);
        // Untouched colours are saved too, here Saturday from dowColors[6].
        assertEquals(a.dowColors[6], General.prefs.getString(p + "CALENDAR_BACKCOLOR_SAT", ""));
        // The default is the opposite of the expected value, so a missing key fails the check.
        assertEquals(pastDate.isChecked(), General.prefs.getBoolean("SETTINGS_GRAYED_PAST_DATE", !pastDate.isChecked()));

        d.findViewById(R.id.btnSetDefault).performClick();
        // Reset repaints the header in the default colour from the string resource.
        assertEquals(General.parseColorString(a.getString(R.string.default_main_page_swipe_header_textcolor)),
                header.getCurrentTextColor());
    }

    @Test
    public void importOfAnExportGivesBackThePreferencesAndANonMapFileIsRefused() throws Exception {
        MainCategory a = start();
        General.prefs.edit().putString("SETTINGS_START_DOW", "3").putInt("SETTINGS_X", 7).commit();
        Dialog d = openFromMenu(a, R.drawable.ic_settings);
        // Export asks for a new document; the test expects the exported data in the cache
        // directory under the suggested title.
        d.findViewById(R.id.btnExport).performClick();
        ShadowActivity.IntentForResult create = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File exported = new File(a.getCacheDir(), create.intent.getStringExtra(Intent.EXTRA_TITLE));
        // A copy, so the edits below cannot change the snapshot.
        Map<String, ?> saved = new HashMap<>(General.prefs.getAll());
        // Import must bring back both the changed value and the removed key.
        General.prefs.edit().putString("SETTINGS_START_DOW", "5").remove("SETTINGS_X").commit();

        File text = new File(a.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not a map".getBytes());
        // Request code 5 with result -1 (Activity.RESULT_OK) answers the picker.
        a.onActivityResult(5, -1, new Intent().setData(Uri.fromFile(text)));
        // A file that is not a serialized map is refused: the preferences stay as they were and
        // the activity stays open.
        assertEquals("5", General.prefs.getString("SETTINGS_START_DOW", ""));
        assertFalse(a.isFinishing());

        d.findViewById(R.id.btnImport).performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        a.onActivityResult(5, -1, new Intent().setData(Uri.fromFile(exported)));
        // Importing the export restores exactly the snapshot, and the activity then finishes.
        assertEquals(saved, General.prefs.getAll());
        assertTrue(a.isFinishing());
    }

    @Test
    public void importTakesOnlyAMapOfWhitelistedClasses() throws Exception {
        MainCategory a = start();
        HashMap<String, Object> withDate = new HashMap<>();
        withDate.put("SETTINGS_START_DOW", "4");
        withDate.put("SETTINGS_WHEN", new Date());
        ArrayList<String> list = new ArrayList<>();
        list.add("SETTINGS_START_DOW");
        HashMap<String, Object> plain = new HashMap<>();
        plain.put("SETTINGS_START_DOW", "6");
        plain.put("SETTINGS_COUNT", 2L);
        // A map holding a Date and a list in place of a map are both refused, and no key from a
        // refused map is stored.
        assertFalse(General.importEventsFromUri(a, write(a, withDate)));
        assertFalse(General.importEventsFromUri(a, write(a, list)));
        assertFalse(General.prefs.contains("SETTINGS_WHEN"));
        // Strings and a Long are accepted; the Long is stored as a long preference.
        assertTrue(General.importEventsFromUri(a, write(a, plain)));
        assertEquals("6", General.prefs.getString("SETTINGS_START_DOW", ""));
        assertEquals(2L, General.prefs.getLong("SETTINGS_COUNT", 0));
    }

    /**
     * Writes any object with Java serialization to a new temp file in the cache directory and
     * returns its file Uri.
     */
    static Uri write(MainCategory a, Object value) throws Exception {
        File file = File.createTempFile("prefs", ".txt", a.getCacheDir());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void parseColorTakesHashWithSixOrEightHexDigitsOnly() {
        // Surrounding spaces are trimmed and six digits get alpha FF, while eight digits keep the
        // alpha given.
        assertEquals(0xFF123456, General.parseColorString(" #123456 "));
        assertEquals(0x80123456, General.parseColorString("#80123456"));
        // No '#', a wrong digit count or non-hex digits all give 0.
        assertEquals(0, General.parseColorString("123456"));
        assertEquals(0, General.parseColorString("#FFF"));
        assertEquals(0, General.parseColorString("#GGGGGG"));
    }

    @Test
    public void timeZoneFilterMatchesRowOrZoneIdInAnyCase() {
        MainCategory a = start();
        int all = General.timeZoneList.size();
        // An empty filter keeps every zone.
        assertEquals(all, new TimeZoneAdapter(a, General.timeZoneList, "").getCount());
        TimeZoneAdapter byCountry = new TimeZoneAdapter(a, General.timeZoneList, "TAIWAN");
        // Matching ignores case: "TAIWAN" matches the "Taipei, Taiwan" row.
        assertEquals(1, byCountry.getCount());
        assertEquals("Asia/Taipei", byCountry.getItem(0).getTimeZoneId());
        // Part of a zone id matches too, and text found in neither gives no rows.
        assertEquals(1, new TimeZoneAdapter(a, General.timeZoneList, "asia/taip").getCount());
        assertEquals(0, new TimeZoneAdapter(a, General.timeZoneList, "atlantis").getCount());
    }
}
