/*
 * Handles the popup menu for one calendar date. Share passes the prepared text to
 * CalendarActivity.shareEvents. Copy packs the date's events into one clipboard string, and paste
 * rebuilds events from such a string and adds them on this date. Both use one format:
 * General.icelandicThorn goes between the five fields of an event, and General.germanSharpS goes
 * between events. Delete calls General.removeEventsOnDate. After delete or paste, the calendar
 * view, badge and widgets are refreshed.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.ClipData;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.calendar.CalendarEvent;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Date;

final class EventPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    final CalendarHolder owner;
    final ArrayList items;
    final Date date;
    final String text;

    EventPopupMenuListener(CalendarHolder owner, ArrayList items, Date date, String text) {
        this.owner = owner;
        this.items = items;
        this.date = date;
        this.text = text;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any exception in an action is swallowed, so steps that already ran stay in effect, and
        // the method still returns true.
        try {
            switch (item.getItemId()) {
                case R.id.action_share:
                    CalendarActivity.shareEvents(owner.activity, text);
                    break;
                case R.id.action_copy:
                    String clipboardData = "";
                    // Walks the list from last to first, so the clipboard holds the events in
                    // reverse list order, and a paste adds them in that reversed order.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        String iconName = ((CalendarEvent) items.get(i)).getIcon();
                        String title = ((CalendarEvent) items.get(i)).getTitle();
                        String backColor = ((CalendarEvent) items.get(i)).getBackColor();
                        String entryType = ((CalendarEvent) items.get(i)).getEntryType();
                        String detail = ((CalendarEvent) items.get(i)).getStatus();
                        // Fields go in the order icon, title, back color, entry type and status,
                        // which is the index order the paste case reads back.
                        String encodedEvent = iconName + General.icelandicThorn
                                + title + General.icelandicThorn
                                + backColor + General.icelandicThorn
                                + entryType + General.icelandicThorn
                                + detail;
                        // The event separator only goes between records, so a single event gives
                        // one record with no separator.
                        if (clipboardData.length() == 0) {
                            clipboardData = encodedEvent;
                        } else {
                            clipboardData = clipboardData + General.germanSharpS + encodedEvent;
                        }
                    }
                    int sdkVersion = owner.activity.sdkLevel;
                    CalendarActivity activity = owner.activity;
                    // API levels below 11 use the older text clipboard. Newer levels set a
                    // ClipData labelled with the package name.
                    if (sdkVersion < 11) {
                        activity.legacyClipboard.setText(clipboardData);
                    } else {
                        activity.clipData = ClipData.newPlainText(
                                General.packageName, clipboardData);
                        activity.clipboardManager.setPrimaryClip(activity.clipData);
                    }
                    String copiedText = activity.getResources().getString(R.string.item_copied_to_clipboard);
                    String scratchText = General.scratchText;
                    TastyToast.makeText(activity, copiedText, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                    break;
                case R.id.action_delete:
                    // Events are removed first, so the forced view update, badge and widgets all
                    // reflect the date without them.
                    General.removeEventsOnDate(date);
                    owner.activity.calendarFragment.updateView(true);
                    General.refreshBadge(owner.activity);
                    General.updateAllWidgets(owner.activity);
                    break;
                case R.id.action_paste:
                    String status;
                    String clipText = owner.activity.readClipboardText();
                    // An empty clipboard adds nothing and skips the refresh steps.
                    if (clipText.length() <= 0) {
                        break;
                    }
                    // String.split takes both separators as regular expressions.
                    String[] entries = clipText.split(General.germanSharpS);
                    CalendarActivity activity3 = owner.activity;
                    for (int i = 0; i < entries.length; i++) {
                        String iconName;
                        String title;
                        String backColor;
                        String entryType;
                        String[] eventData = entries[i].split(General.icelandicThorn);
                        // With two or more fields, the first two are icon and title. Missing later
                        // fields default to an empty back color, the first General.entryTypeValues
                        // entry and an empty status. For example, a two-field record gets its icon
                        // and title plus all three defaults.
                        if (eventData.length > 1) {
                            iconName = eventData[0];
                            title = eventData[1];
                            entryType = General.entryTypeValues[0];
                            backColor = eventData.length > 2 ? eventData[2] : "";
                            if (eventData.length > 3) {
                                entryType = eventData[3];
                            }
                            status = eventData.length > 4 ? eventData[4] : "";
                            // Check if the icon asset exists
                            try {
                                // Opening the icon as an asset checks that it exists. If it can't
                                // be opened, the event is added with no icon.
                                activity3.getResources().getAssets().open(iconName).close();
                            } catch (Exception ex) {
                                iconName = "";
                            }
                        } else {
                            // A record with no field separator becomes a title-only event with
                            // every other field empty, so any text without separators can be
                            // pasted.
                            title = eventData[0];
                            iconName = "";
                            backColor = "";
                            entryType = "";
                            status = "";
                        }
                        // Each record is added as its own event with the target date as both
                        // dates. The other literal arguments are the same for every pasted event.
                        General.addRecurringEvent(date, date, 0, 1, true,
                                title, iconName, backColor, entryType, status);
                    }
                    // startDate is set to the pasted date before the view update runs.
                    activity3.startDate = date;
                    activity3.calendarFragment.updateView(true);
                    General.refreshBadge(activity3);
                    General.updateAllWidgets(activity3);
                    break;
            }
        } catch (Exception ignored) { }
        return true;
    }
}
