package com.lanbenia.calendar.taiwan.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.calendar.CalendarEvent;
import app.calendar.EventDateComparator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Widget that lists today's events and the following ones. Subclasses supply only the layout.
 */
abstract public class WidgetViewTwoDays extends AppWidgetProvider {

    /**
     * Raw lists of DayEntry objects. loadEvents fills them and todayText and tomorrowText read
     * them.
     */
    ArrayList todayEntries = new ArrayList();
    ArrayList tomorrowEntries = new ArrayList();

    final int layoutId;
    
    
 
    // Fills the today and upcoming entry lists from the events of the next 30 days.
    static void loadEvents(WidgetViewTwoDays days) {
    	Calendar calToday = Calendar.getInstance(General.timeZone);
    	Date dateToday = calToday.getTime();

    	Calendar calTomorrow = Calendar.getInstance(General.timeZone);
    	calTomorrow.add(Calendar.DAY_OF_YEAR, 1);
    	Date dateTomorrow = calTomorrow.getTime();

    	// yyyyMMdd keys for date comparisons; locale medium date format for display.
    	SimpleDateFormat fkeyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    	fkeyFormat.setTimeZone(General.timeZone);
    	DateFormat fdateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    	fdateFormat.setTimeZone(General.timeZone);

    	String todayKey = fkeyFormat.format(dateToday);
    	String tomorrowKey = fkeyFormat.format(dateTomorrow);

    	Calendar calStart = Calendar.getInstance(General.timeZone);
    	Date dateStart = calStart.getTime();

    	Calendar calEnd = Calendar.getInstance(General.timeZone);
    	calEnd.setTime(dateStart);
    	// The search window runs from now to the same moment 30 days later.
    	calEnd.add(Calendar.DATE, 30);
    	Date dateEnd = calEnd.getTime();

    	// The saved filter, falling back to General.getDefaultFilterCategories() when none is stored.
    	String strFilterKey = General.prefs.getString("SETTINGS_FILTER_EVENT", General.getDefaultFilterCategories());
    	ArrayList events = General.getEventsInRange(General.appContext, dateStart, dateEnd, strFilterKey, "SETB" );

    	DayEntry entry = null;
    	// Sorted before the loop, which stops at the eleventh event dated after today.
    	Collections.sort(events, new EventDateComparator());

    	days.todayEntries.clear();
    	days.tomorrowEntries.clear();

    	int nCount = 0;
    	int nTomorrowCount = 0;
    	if (events.size() > 0) {
    		for (int z = 0; z < events.size(); z++) {
    			String curDate = ((CalendarEvent)events.get(z)).getKey();
    			// Date keys longer than 8 characters are cut to their first 8, the yyyyMMdd part.
    			if (curDate.length() > 8)
    				curDate = curDate.substring(0, 8).trim();
    			String curText = ((CalendarEvent)events.get(z)).getTitle();
    			Date dt = null;
    			try {
    				// A key that fails to parse goes to the ParseException catch and the event is
    				// skipped.
    				dt = fkeyFormat.parse(curDate);

    				int yyyymmdd = 0;
    				int yyyymmdd_today = 0;
    				try {
    					// The fixed-width yyyyMMdd numbers order the same way as dates, for
    					// example 20240131 < 20240201.
    					yyyymmdd = Integer.parseInt(curDate);
    					yyyymmdd_today = Integer.parseInt(todayKey);
    				} catch(Exception e) { yyyymmdd_today = 0; }

    				// Today's entries are capped at 10. Extra ones are ignored but the loop goes
    				// on. Events dated before today match neither branch.
    				if (yyyymmdd == yyyymmdd_today) {
    					if (nCount < 10) {
    						entry = new DayEntry(fdateFormat.format(dt), curText);
    						days.todayEntries.add(entry);
    						nCount++;
    					}
    				}
    				else if (yyyymmdd > yyyymmdd_today) {
    					// Later entries are capped at 10, and the next one ends the loop.
    					if (nTomorrowCount < 10) {
    						entry = new DayEntry(fdateFormat.format(dt), curText);
    						days.tomorrowEntries.add(entry);
    						nTomorrowCount++;
    					}
    					else
    						break;
    				}
    			}
    			catch (ParseException e) { continue; }
    		}
    	}

    	// An empty list gets a single placeholder entry, so neither list is empty after loading.
    	if (days.todayEntries.size() == 0) {
    		entry = new DayEntry(fdateFormat.format(dateToday), General.noEventsText);
    		days.todayEntries.add(entry);
    	}

    	if (days.tomorrowEntries.size() == 0) {
    		entry = new DayEntry(fdateFormat.format(dateTomorrow), General.noEventsText);
    		days.tomorrowEntries.add(entry);
    	}
    }

    /**
     * Joins the texts of all of today's entries with a blank line between them. An empty list
     * gives "".
     */
    static String todayText(WidgetViewTwoDays days) {
    	String s = "";
    	for (int i = 0; i < days.todayEntries.size(); i++) {
    		if (i == 0)
    			s = ((DayEntry)days.todayEntries.get(i)).getContentText();
    		else
    			s = s + "\n\n" + ((DayEntry)days.todayEntries.get(i)).getContentText(); 
    	}
    	return s;
    }

    /**
     * Joins only the leading entries whose date key equals curDate, ignoring case, and stops at
     * the first mismatch. A first mismatch gives "".
     */
    static String tomorrowText(WidgetViewTwoDays days, String curDate) {
    	String s = "";
    	for (int i = 0; i < days.tomorrowEntries.size(); i++) {
    		if (curDate.compareToIgnoreCase(((DayEntry)days.tomorrowEntries.get(i)).getHeaderText()) == 0) {
    			if (i == 0)
    				s = ((DayEntry)days.tomorrowEntries.get(i)).getContentText();
    			else
    				s = s + "\n\n" + ((DayEntry)days.tomorrowEntries.get(i)).getContentText();
    		}
    		else
    			break;
    	}
    	return s;
    }
    
   
    protected WidgetViewTwoDays(int layoutId) {
        this.layoutId = layoutId;
    }
 
    
    @Override
    public final void  onReceive (Context context, Intent intent)
    {
        super.onReceive(context, intent);
        
        String strAction = intent.getAction();
        // Date, time and time-zone broadcasts reload the events through LoadEventsTask.
        if (strAction.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) || strAction.equals(Intent.ACTION_DATE_CHANGED) || 
        				strAction.equals(Intent.ACTION_TIMEZONE_CHANGED) || strAction.equals(Intent.ACTION_TIME_CHANGED))
			new LoadEventsTask(this).execute("");        	
    }
    
    @Override
    public final void onUpdate(Context context,
                         AppWidgetManager manager,
                         int[] widgetIds) {
    	// The events are reloaded through LoadEventsTask before the base class handles the update.
    	new LoadEventsTask(this).execute("");        	
        super.onUpdate(context, manager, widgetIds);
    }


}
