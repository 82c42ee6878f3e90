/*
 * Resets every colour of the theme preview by passing each default through
 * MainCategory.onColorSelected, the same path a picked colour takes. It then restores the moon
 * border colour and the past-date check box. KEYS, DEFAULTS and the views array are parallel:
 * entry i of each describes one preview element. All three must therefore keep the same length and
 * order whenever an element is added or moved. Only the preview and MainCategory's fields change
 * here.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Puts the theme preview back to the default colours and past-date greying. Nothing is stored
 * until the user saves.
 */
final class ThemeResetClickListener implements View.OnClickListener {

    final MainCategory category;
    /**
     * Parallel to KEYS. Index 26 is null, so llDOWTitleTextColor is applied with no target view.
     */
    final View[] views;
    final CheckBox pastDateCheckBox;

    /**
     * The preview views arrive in layout order. calLine comes before mainLine here but is stored
     * last, so that it lines up with ivCalLineColor.
     */
    ThemeResetClickListener(MainCategory owner, RelativeLayout mainStatusBar, LinearLayout mainBackground,
            TextView header, TextView content, RelativeLayout calStatusBar, RelativeLayout monthYearTitle,
            TextView monthYearTitleText, TextView today, LinearLayout dowTitle, LinearLayout otherMonth,
            ImageView pastDate, ImageView todayBack, ImageView calLine, ImageView mainLine, MoonDayView moon,
            ImageView searchText, ImageView shareText, ImageView drawerHandle, ExpButton calButton,
            ExpButton menuButton, ExpButton addEventButton, ExpButton settingButton, ExpButton filterButton,
            ExpButton themeButton, ExpButton shareButton, ExpButton rateButton, ExpButton youtubeButton,
            CheckBox pastDateCheckBox) {
        this.category = owner;
        // In the order of KEYS and DEFAULTS.
        this.views = new View[] {mainStatusBar, mainBackground, header, content, calStatusBar, monthYearTitle,
                monthYearTitleText, today, dowTitle, otherMonth, pastDate, todayBack, mainLine, moon, searchText,
                shareText, drawerHandle, calButton, menuButton, addEventButton, settingButton, filterButton,
                themeButton, shareButton, rateButton, youtubeButton, null, calLine};
        this.pastDateCheckBox = pastDateCheckBox;
    }

    /** The onColorSelected key of each preview view. */
    static final String[] KEYS = {"relMainStatusBarBackColor", "llMainBackground", "tvHeader", "tvContent",
            "relCalStatusBarBackColor", "relMonthYearTitle", "tvMonthYearTitle", "tvToday", "llDOWTitleBackColor",
            "llCellOtherMonthBackColor", "ivPastDateBackColor", "ivTodayBackColor", "ivMainLineColor",
            "mdvMoonFillColor", "ivSearchTextColor", "ivShareTextColor", "ivDrawerHandleTextColor",
            "btnMainCalBackColor", "btnMainMenuBackColor", "btnCalAddEventBackColor", "btnMainSettingBackColor",
            "btnMainFilterBackColor", "btnMainThemeBackColor", "btnMainShareBackColor", "btnMainRateBackColor",
            "btnMainYoutubeBackColor", "llDOWTitleTextColor", "ivCalLineColor"};

    /**
     * Resource ids of the default colour strings, parallel to KEYS. The search and share text
     * colours use the same default, default_calendar_search_button_textcolor.
     */
    static final int[] DEFAULTS = {R.string.default_main_page_statusbar_backcolor,
            R.string.default_main_page_backcolor, R.string.default_main_page_swipe_header_textcolor,
            R.string.default_main_page_swipe_content_textcolor, R.string.default_calendar_statusbar_backcolor,
            R.string.default_calendar_month_year_title_backcolor, R.string.default_calendar_month_year_title_textcolor,
            R.string.default_calendar_today_textcolor, R.string.default_calendar_dow_title_backcolor,
            R.string.default_calendar_cell_other_month_backcolor, R.string.default_calendar_cell_past_date_backcolor,
            R.string.default_calendar_cell_today_backcolor, R.string.default_main_page_linecolor,
            R.string.default_moon_phase_fillcolor, R.string.default_calendar_search_button_textcolor,
            R.string.default_calendar_search_button_textcolor, R.string.default_calendar_drawer_handle_textcolor,
            R.string.default_main_page_cal_button_backcolor, R.string.default_main_page_menu_button_backcolor,
            R.string.default_calendar_add_event_button_backcolor, R.string.default_main_page_setting_button_backcolor,
            R.string.default_main_page_filter_button_backcolor, R.string.default_main_page_theme_button_backcolor,
            R.string.default_main_page_share_button_backcolor, R.string.default_main_page_rate_button_backcolor,
            R.string.default_main_page_youtube_button_backcolor, R.string.default_calendar_dow_title_textcolor,
            R.string.default_calendar_linecolor};

    @Override
    public final void onClick(View v) {
        // The weekday colours come first: the line colour, applied last, repaints the chips from them.
        String[] cellColors = category.getResources().getStringArray(R.array.default_calendar_cell_backcolor);
        // Only the first seven entries are copied, one per weekday; arraycopy throws if the
        // resource array holds fewer.
        System.arraycopy(cellColors, 0, category.dowColors, 0, 7);
        // Each default goes through onColorSelected, which repaints the view and sets its field.
        for (int i = 0; i < KEYS.length; i++) {
            category.currentKey = KEYS[i];
            category.targetView = views[i];
            // Each default string is parsed by General.parseColorString before it reaches
            // onColorSelected; the first argument is always 0.
            category.onColorSelected(0, General.parseColorString(category.getString(DEFAULTS[i])));
        }
        // The moon's fill and border share one picked colour, but have their own defaults.
        category.moonPhaseColor = category.getString(R.string.default_moon_phase_bordercolor);
        // This default is a boolean resource, not a colour string, so it stays outside the KEYS
        // loop.
        pastDateCheckBox.setChecked(category.getResources().getBoolean(R.bool.default_grayed_past_date));
    }
}
