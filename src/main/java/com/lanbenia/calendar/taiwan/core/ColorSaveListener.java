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
        MainCategory c = category;
        String p = c.themePrefix;
        SharedPreferences.Editor editor = General.prefs.edit();
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_STATUSBAR_BACKCOLOR, c.statusBarColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_BACKCOLOR, c.mainBackColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_LINECOLOR, c.mainLineColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_SWIPE_HEADER_TEXTCOLOR, c.headerTextColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_SWIPE_CONTENT_TEXTCOLOR, c.contentTextColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_CAL_BUTTON_BACKCOLOR, c.calButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_MENU_BUTTON_BACKCOLOR, c.menuButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_FILTER_BUTTON_BACKCOLOR, c.filterButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_SETTINGS_BUTTON_BACKCOLOR, c.settingButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_THEME_BUTTON_BACKCOLOR, c.themeButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_SHARE_BUTTON_BACKCOLOR, c.shareButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_RATE_BUTTON_BACKCOLOR, c.rateButtonColor);
        editor.putString(p + General.PREF_THEME_MAIN_PAGE_YOUTUBE_BUTTON_BACKCOLOR, c.youtubeButtonColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_STATUSBAR_BACKCOLOR, c.calStatusBarColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_ADD_EVENT_BUTTON_BACKCOLOR, c.addEventButtonColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_SEARCH_BUTTON_TEXTCOLOR, c.searchTextColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_SHARE_BUTTON_TEXTCOLOR, c.shareTextColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_DRAWER_HANDLE_TEXTCOLOR, c.drawerHandleColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_BACKCOLOR, c.monthTitleBackColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_MONTH_YEAR_TITLE_TEXTCOLOR, c.monthTitleTextColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_DOW_TITLE_BACKCOLOR, c.dowBackColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_DOW_TITLE_TEXTCOLOR, c.dowTextColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_TODAY_TEXTCOLOR, c.todayTextColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_LINECOLOR, c.calLineColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_CELL_OTHER_MONTH_BACKCOLOR, c.otherMonthBackColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_CELL_PAST_DATE_BACKCOLOR, c.pastDateBackColor);
        editor.putString(p + General.PREF_THEME_CALENDAR_CELL_TODAY_BACKCOLOR, c.todayBackColor);
        editor.putString(p + General.PREF_THEME_MOON_PHASE_FILLCOLOR, c.moonFillColor);
        editor.putString(p + General.PREF_THEME_MOON_PHASE_BORDERCOLOR, c.moonPhaseColor);
        // dowColors is Sunday first, like the keys below.
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_SUN, c.dowColors[0]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_MON, c.dowColors[1]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_TUE, c.dowColors[2]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_WED, c.dowColors[3]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_THU, c.dowColors[4]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_FRI, c.dowColors[5]);
        editor.putString(p + General.PREF_THEME_CALENDAR_BACKCOLOR_SAT, c.dowColors[6]);
        editor.putBoolean("SETTINGS_GRAYED_PAST_DATE", pastDateCheckBox.isChecked());
        editor.commit();
        General.loadThemeColors(c);
        // The main screen applies its colours while it is created, so it restarts from its own
        // intent, as after an import.
        c.finish();
        c.startActivity(c.getIntent());
    }
}
