/*
 * Persists the theme colours held in MainCategory's fields into SharedPreferences, each key made
 * from themePrefix plus a General constant, then reloads them into General and recreates the
 * screen. The order is fixed: all puts, then commit, then loadThemeColors, then the restart, so
 * both the reload and the new screen see the saved values.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Saves the theme being edited: every colour of the preview under its SETTINGS_THEME_* key (DARK_
 * in dark mode, so each palette keeps its own), the seven weekday colours and the past-date
 * greying, then restarts the screen so it is drawn in the saved colours.
 */
final class ColorSaveListener implements View.OnClickListener {

    final MainCategory category;
    final CheckBox pastDateCheckBox;

    ColorSaveListener(MainCategory owner, CheckBox pastDateCheckBox) {
        this.category = owner;
        this.pastDateCheckBox = pastDateCheckBox;
    }

    @Override
    public final void onClick(View v) {
        // The prefix goes in front of every theme key, so one General constant names a separate
        // entry per prefix and only the palette being edited is overwritten.
        String prefix = category.themePrefix;
        // One editor collects every change so they are written together by the single commit
        // below.
        SharedPreferences.Editor editor = General.prefs.edit();
        // Each value is stored as the string the field holds; nothing here parses or checks it, so
        // whatever a field contains is what gets saved.
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR, category.statusBarColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_BACKCOLOR, category.mainBackColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_LINECOLOR, category.mainLineColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR, category.headerTextColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR, category.contentTextColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR, category.calButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR, category.menuButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR, category.filterButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR, category.settingButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR, category.themeButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR, category.shareButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR, category.rateButtonColor);
        editor.putString(prefix + General.PREF_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR, category.youtubeButtonColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_STATUSBAR_BACKCOLOR, category.calStatusBarColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR, category.addEventButtonColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR, category.searchTextColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR, category.shareTextColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR, category.drawerHandleColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR, category.monthTitleBackColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR, category.monthTitleTextColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_DOW_TITLE_BACKCOLOR, category.dowBackColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR, category.dowTextColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_TODAY_TEXTCOLOR, category.todayTextColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_LINECOLOR, category.calLineColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR, category.otherMonthBackColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR, category.pastDateBackColor);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_CELL_TODAY_BACKCOLOR, category.todayBackColor);
        editor.putString(prefix + General.PREF_THEME_MOON_PHASE_FILLCOLOR, category.moonFillColor);
        editor.putString(prefix + General.PREF_THEME_MOON_PHASE_BORDERCOLOR, category.moonPhaseColor);
        // dowColors is Sunday first, like the keys below.
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_SUN, category.dowColors[0]);
        // Indexes 1 to 6 continue Monday to Saturday; dowColors must hold at least seven entries,
        // or ArrayIndexOutOfBoundsException is thrown before commit and nothing is saved.
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_MON, category.dowColors[1]);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_TUE, category.dowColors[2]);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_WED, category.dowColors[3]);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_THU, category.dowColors[4]);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_FRI, category.dowColors[5]);
        editor.putString(prefix + General.PREF_THEME_CALENDAR_BACKCOLOR_SAT, category.dowColors[6]);
        // This key has no prefix, so greying past dates is one setting shared by every palette.
        editor.putBoolean("SETTINGS_GRAYED_PAST_DATE", pastDateCheckBox.isChecked());
        // commit writes synchronously and returns only after writing, so the reload below reads
        // the new values.
        editor.commit();
        // Reloads the stored theme into General before the restart, so the recreated screen and
        // any other reader of those colours use the saved palette.
        General.loadThemeColors(category);
        // The main screen applies its colours while it is created, so it restarts from its own
        // intent, as after an import.
        category.finish();
        // finish only marks the activity to close; the object stays usable until this method
        // returns, so it can still start the new instance with the same intent and extras.
        category.startActivity(category.getIntent());
    }
}
