/*
 * Writes every control of the settings dialog into General.prefs through one editor and commits
 * it. It then reruns each part of the app that reads those settings, and finally closes the
 * dialog. The value arrays in General turn spinner positions into stored strings, so each
 * spinner's item order must match its array. The time zone comes from category.timeZoneId, which
 * the time-zone search sets, not from a control.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Saves what the settings dialog shows, then makes the app follow it: time zone, reference data,
 * dark mode, the event lists, badge, widgets and the daily alarm.
 */
final class SettingsSaveListener implements View.OnClickListener {

    final MainCategory category;
    final MaterialSpinner dowSpinner, showMoreSpinner, hemisphereSpinner, themeSpinner;
    final CheckBox lockTimeZone, clearBadge, showNotification, moonPhase, weekOfYear, zodiac;
    final Dialog dialog;

    SettingsSaveListener(MainCategory owner, MaterialSpinner dowSpinner, MaterialSpinner showMoreSpinner,
            MaterialSpinner hemisphereSpinner, MaterialSpinner themeSpinner, CheckBox lockTimeZone,
            CheckBox clearBadge, CheckBox showNotification, CheckBox moonPhase, CheckBox weekOfYear,
            CheckBox zodiac, Dialog dialog) {
        this.category = owner;
        this.dowSpinner = dowSpinner;
        this.showMoreSpinner = showMoreSpinner;
        this.hemisphereSpinner = hemisphereSpinner;
        this.themeSpinner = themeSpinner;
        this.lockTimeZone = lockTimeZone;
        this.clearBadge = clearBadge;
        this.showNotification = showNotification;
        this.moonPhase = moonPhase;
        this.weekOfYear = weekOfYear;
        this.zodiac = zodiac;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = General.prefs.edit();
        // Spinner positions are 0-based; the saved first day is a Calendar day constant (Sunday 1).
        editor.putString("SETTINGS_START_DOW", String.valueOf(dowSpinner.getSelectedIndex() + 1));
        // A spinner index past the end of its array throws here, before anything is committed.
        editor.putString("SETTINGS_SHOW_MORE_ON_CALENDAR", General.showMoreValues[showMoreSpinner.getSelectedIndex()]);
        editor.putString("SETTINGS_HEMISPHERE", General.hemisphereValues[hemisphereSpinner.getSelectedIndex()]);
        editor.putString("SETTINGS_DARK_MODE_STATE", General.themeValues[themeSpinner.getSelectedIndex()]);
        editor.putBoolean("SETTINGS_LOCK_TIME_ZONE", lockTimeZone.isChecked());
        // Saved whether or not the lock box is checked.
        editor.putString("SETTINGS_TIME_ZONE", category.timeZoneId);
        editor.putBoolean("SETTINGS_CLEAR_BADGE_AFTER_READ", clearBadge.isChecked());
        editor.putBoolean("SETTINGS_SHOW_NOTIFICATION", showNotification.isChecked());
        editor.putBoolean("SETTINGS_SHOW_MOON_PHASE", moonPhase.isChecked());
        editor.putBoolean("SETTINGS_SHOW_WEEK_OF_YEAR", weekOfYear.isChecked());
        editor.putBoolean("SETTINGS_SHOW_ZODIAC", zodiac.isChecked());
        // commit writes synchronously, so everything below reads the new values.
        editor.commit();
        // loadTimeZone runs first, so the data load and every refresh after it run with the zone
        // just saved.
        General.loadTimeZone(category);
        General.initData(category);
        General.applyDarkMode();
        category.refreshEventLists();
        General.refreshBadge(category);
        General.updateAllWidgets(category);
        General.scheduleDailyAlarm(category);
        // The dialog closes only after every refresh returns; an exception in any of them leaves
        // it open.
        dialog.dismiss();
    }
}
