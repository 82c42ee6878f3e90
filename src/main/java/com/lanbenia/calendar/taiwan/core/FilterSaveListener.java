package com.lanbenia.calendar.taiwan.core;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.calendar.CategoryColorItem;

/**
 * Saves every category's back color and the set of checked categories as the event filter, then
 * refreshes everything that shows events.
 */
final class FilterSaveListener implements View.OnClickListener {

    final Dialog dialog;
    final MainCategory category;

    FilterSaveListener(MainCategory owner, Dialog dialog) {
        this.category = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Seconds since the epoch, stamped onto every color value written in this pass.
        String timestamp = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
        SharedPreferences.Editor editor = General.prefs.edit();
        String selectedKeys = "";
        for (int i = 0; i < category.categories.size(); i++) {
            CategoryColorItem item = (CategoryColorItem) category.categories.get(i);
            // Every category's color is written, checked or not, e.g. "<backColor>|<seconds>".
            String key = category.themePrefix + "CATEGORY_BACKCOLOR_" + item.id;
            String value = item.backColor + "|" + timestamp;
            editor.putString(key, value);
            if (item.checked) {
                // Checked ids are joined with commas, e.g. ids 3 and 7 give "3,7"; none checked
                // gives "".
                selectedKeys = selectedKeys.length() == 0
                        ? item.id
                        : selectedKeys + ',' + item.id;
            }
        }
        editor.putString("SETTINGS_FILTER_EVENT", selectedKeys);
        // commit writes synchronously, so the refreshes below run after the new values are stored.
        editor.commit();
        category.refreshEventLists();
        General.refreshBadge(category);
        General.updateWidgets(category);
        dialog.dismiss();
    }
}
