/*
 * Binds a list of calendar events to RecyclerView rows and removes single events or whole series.
 * onCreateViewHolder picks a layout by showTime. onBindViewHolder reads each CalendarEvent, parses
 * its key as a yyyyMMdd date in General.timeZone, and fills in an icon or initials badge, a status
 * badge, the title and an optional formatted date. It also wires the row and its buttons to
 * listeners that keep this adapter. deleteItem and deleteSeries call General.removeEvent, then
 * change the shared items list, then refresh the list and the hosting CalendarActivity's toolbar.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.calendar.CalendarDay;
import app.calendar.CalendarEvent;
import app.calendar.ItemHandler;

public final class EventListAdapter extends RecyclerView.Adapter {

    /**
     * Receives the CalendarDay built for a row when that row is tapped.
     */
    private ItemHandler listener;
    Context         context;
    /**
     * Holds CalendarEvent objects; the list is the caller's own, so the deletions below change it
     * in place.
     */
    ArrayList       items;
    /**
     * An empty pattern selects the locale's full date format; otherwise it is a SimpleDateFormat
     * pattern.
     */
    private String  dateFormatPattern;
    /**
     * Chooses the row layout and whether the time view is looked up and filled.
     */
    boolean         showTime;
    ClipboardManager clipboard;
    ClipData        clipData;

    /**
     * Removes the event at position from storage by its key, with an empty uid, then drops it from
     * the list.
     */
    public void deleteItem(int position) {
        General.removeEvent(((CalendarEvent)items.get(position)).getKey(), "");
        items.remove(position);
        notifyDataSetChanged();
        // The toolbar refresh runs only when the context is a CalendarActivity, and any failure
        // there is ignored so the deletion still stands.
        try {
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateToolbarState();
            }
        } catch (Exception ignored) { }
    }

    /**
     * Removes the event at position and every listed event whose uid matches it, ignoring case.
     */
    public void deleteSeries(int position) {
        CalendarEvent  event = (CalendarEvent) items.get(position);
        General.removeEvent(event.getKey(), event.getUid());
        // The loop walks backwards so that removing index i does not shift the indexes still to be
        // checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (event.getUid().compareToIgnoreCase(((CalendarEvent) items.get(i)).getUid()) == 0) {
                items.remove(i);
            }
        }
        notifyDataSetChanged();
        try {
            if (context instanceof CalendarActivity) {
                ((CalendarActivity) context).updateToolbarState();
            }
        } catch (Exception ignored) { }
    }

    /**
     * Same as the full constructor with an empty date pattern, so rows use the locale's full date
     * format.
     */
    public EventListAdapter(Context context, ArrayList items, boolean showTime, ItemHandler listener) {
        this(context, items, showTime, "", listener);
    }

    public EventListAdapter(Context context, ArrayList items, boolean showTime, String dateFormatPattern, ItemHandler listener) {
        this.context = context;
        this.listener = listener;
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.dateFormatPattern = dateFormatPattern;
        this.showTime = showTime;
        this.clipboard = (ClipboardManager)this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Inflates the with-time layout when showTime is set, otherwise the plain one; the holder
     * looks up views based on the same flag.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View  view;

        if (showTime) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_entry_with_time, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_entry, viewGroup, false);
        }
        return new EventViewHolder(this, view);
    }

    /**
     * Fills one row; every view is set on each pass because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EventViewHolder         eventHolder = (EventViewHolder)holder;
        DateFormat              df;
        Date                    date;
        ParseException          error;
        String                  stringDate, entryTag, entryType, temp, alt, icon, entryColor, entryStatus, event, dateForItem, currentYear;
        boolean                 fullDay;
        SimpleDateFormat        eventFormat;

        stringDate = ((CalendarEvent)items.get(i)).getKey();
        entryTag = ((CalendarEvent)items.get(i)).getUid();
        entryType = ((CalendarEvent)items.get(i)).getEntryType();
        temp = ((CalendarEvent)items.get(i)).getTitle().trim();
        icon = ((CalendarEvent)items.get(i)).getIcon().trim();
        entryColor = ((CalendarEvent)items.get(i)).getBackColor().trim();
        entryStatus = ((CalendarEvent)items.get(i)).getStatus();
        alt = ((CalendarEvent)items.get(i)).getAltTitle().trim();
        // A non-empty alternate title replaces the title for display, initials and sharing.
        if (!alt.isEmpty()) temp = alt;
        // Type T marks a full-day entry, which shows the status badge below.
        fullDay = (((CalendarEvent)items.get(i)).getEntryType().compareToIgnoreCase("T") == 0);
        // Packs icon, title, colour, type and status into one string joined by
        // General.icelandicThorn for the share-button listener.
        event = icon + General.icelandicThorn + temp + General.icelandicThorn + entryColor + General.icelandicThorn + entryType + General.icelandicThorn + entryStatus;

        eventFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        eventFormat.setTimeZone(General.timeZone);
        // The current year, as the first four characters of today's yyyyMMdd string, is used both
        // for sharing and for completing short keys.
        currentYear = eventFormat.format(Calendar.getInstance(General.timeZone).getTime()).substring(0, 4);

        // Listeners capture the bind-time position i and values, so they act on the item as it was
        // when the row was last bound.
        eventHolder.editButton.setOnClickListener(new EventEditListener(this, eventHolder, stringDate, i, entryTag));
        eventHolder.shareButton.setOnClickListener(new CopyOrColorClickListener(this, 0, event));
        eventHolder.copyButton.setOnClickListener(new ShareEventListener(this, stringDate, currentYear, temp));

        // Only the first 8 characters of the key are parsed; for example a 12-character key keeps
        // only its yyyyMMdd head.
        dateForItem = ((CalendarEvent)items.get(i)).getKey().trim();
        if (dateForItem.length() > 8) {
            dateForItem = dateForItem.substring(0, 8).trim();
        }
        // Month and day only: prefix the current year
        if (dateForItem.length() == 4) {
            dateForItem = currentYear + dateForItem;
        }
        try {
            date = eventFormat.parse(dateForItem);
            CalendarDay calendarDay = new CalendarDay(date, ((CalendarEvent)items.get(i)));
            eventHolder.itemView.setOnClickListener(new ItemSelectListener(this.listener, calendarDay));

            // The parsed date is reformatted for display in General.timeZone using the pattern or
            // the locale's full format.
            if (this.dateFormatPattern.length() == 0) {
                df = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
            } else {
                df = new SimpleDateFormat(this.dateFormatPattern, Locale.getDefault());
            }
            df.setTimeZone(General.timeZone);
            stringDate = df.format(date);
            // With an icon, the image badge is shown and the initials badge is hidden; without
            // one, it is the other way round.
            if (icon.length() != 0) {
                eventHolder.initialsText.setVisibility(View.INVISIBLE);
                eventHolder.iconView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse("asset:///" + icon);
                eventHolder.iconView.setImageURI(uri);
                int color = 0;
                // A colour that is missing or parses to 0 gives the circle background 0, which is
                // passed to setCircleBackground as is.
                if (entryColor.length() > 0) {
                    color = General.parseColorString(entryColor);
                    if (color == 0) {
                        General.setCircleBackground(eventHolder.iconView, 0);
                    } else {
                        General.setCircleBackground(eventHolder.iconView, color);
                    }
                } else {
                    General.setCircleBackground(eventHolder.iconView, 0);
                }
            } else {
                eventHolder.initialsText.setVisibility(View.VISIBLE);
                eventHolder.iconView.setVisibility(View.INVISIBLE);
                // Nothing is set for an empty title, so a recycled row keeps its previous
                // initials.
                if(!TextUtils.isEmpty(temp)) {
                    String initials = "";
                    try {
                        // Initials from the first letters of the first two words
                        String cleaned = temp.replaceAll("[^\\p{L}\\p{M}\\p{N}\\p{So}]", " ");
                        cleaned = cleaned.replaceAll("\\s+", " ");
                        cleaned = cleaned.replaceAll("  +", " ");
                        String[] fak_fu = cleaned.split(" ");
                        // With two or more words, the initials take the first character of each;
                        // for example "team meeting" gives "TM".
                        if (fak_fu.length > 1) {
                            char first = fak_fu[0].charAt(0);
                            char next = fak_fu[1].charAt(0);
                            String first_string;
                            String next_string;
                            // A leading high surrogate means a two-char code point such as an
                            // emoji, so both chars are kept and not upper-cased.
                            if (Character.isHighSurrogate(first)) {
                                first_string = fak_fu[0].substring(0, 2);
                            } else {
                                first_string = fak_fu[0].substring(0, 1).toUpperCase(Locale.US);
                            }
                            if (Character.isHighSurrogate(next)) {
                                next_string = fak_fu[1].substring(0, 2);
                            } else {
                                next_string = fak_fu[1].substring(0, 1).toUpperCase(Locale.US);
                            }
                            // A two-char code point stands alone: if the first word starts with
                            // one, only it is shown, else the second word's if that one does.
                            if (first_string.length() > 1) {
                                initials = first_string;
                            } else if (next_string.length() > 1) {
                                initials = next_string;
                            } else {
                                initials = first_string + next_string;
                            }
                        } else {
                            // A single word gives its first two characters upper-cased; for
                            // example "hello" gives "HE".
                            if (cleaned.length() >= 2) {
                                cleaned = cleaned.substring(0, 2);
                            }
                            initials = cleaned.toUpperCase(Locale.US);
                        }
                    } catch (Exception ignored) {
                    }
                    eventHolder.initialsText.setText(initials);
                }
                int color = 0;
                if (entryColor.length() > 0) {
                    color = General.parseColorString(entryColor);
                    if (color == 0) {
                        General.setCircleBackground(eventHolder.initialsText, 0);
                    } else {
                        General.setCircleBackground(eventHolder.initialsText, color);
                    }
                } else {
                    General.setCircleBackground(eventHolder.initialsText, 0);
                }
                // The text colour contrasts with the event colour, or with the default item
                // background when no colour applies.
                if (color == 0) {
                    eventHolder.initialsText.setTextColor(General.getContrastTextColor(context.getResources().getColor(R.color.cal_event_item_bgcolor)));
                } else {
                    eventHolder.initialsText.setTextColor(General.getContrastTextColor(color));
                }
            }
            if (fullDay) {
                eventHolder.dowText.setVisibility(View.VISIBLE);
                eventHolder.dowText.setBackground(General.getStatusDrawable(context, entryStatus));
            } else {
                eventHolder.dowText.setVisibility(View.GONE);
            }
            // Type S hides the share button; the edit button is hidden in both branches.
            if (entryType.compareToIgnoreCase("S") != 0) {
                eventHolder.editButton.setVisibility(View.GONE);
                eventHolder.shareButton.setVisibility(View.VISIBLE);
            } else {
                eventHolder.editButton.setVisibility(View.GONE);
                eventHolder.shareButton.setVisibility(View.GONE);
            }
            eventHolder.copyButton.setVisibility(View.VISIBLE);

            eventHolder.titleText.setText(temp);
            // timeText is only looked up for the with-time layout, so it is touched only then; its
            // tag keeps the parsed Date.
            if (this.showTime) {
                eventHolder.timeText.setTag(date);
                eventHolder.timeText.setText(stringDate);
            }
            // The badge text comes from General.entryStatusDisplay, indexed by
            // General.getStatusIndex of the status.
            eventHolder.dowText.setText(General.entryStatusDisplay[General.getStatusIndex(entryStatus)]);

        } catch (ParseException e) {
            error = e;
            error.printStackTrace();
        }

    }
}
