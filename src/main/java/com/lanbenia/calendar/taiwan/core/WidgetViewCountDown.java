/*
 * Abstract home-screen widget provider that shows how many days remain until a fixed month and
 * day. Subclasses supply the layout, two icon resources and a 1-based month and day, and the year
 * is fixed when the provider is constructed. Update, options-change, date, time and time-zone
 * events all produce RemoteViews through buildViews. It computes the count, picks the icon, sizes
 * the number text to the widget's grid cells and makes a tap open Splash.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

abstract public class WidgetViewCountDown extends AppWidgetProvider {

    /**
     * Layout resource inflated into each RemoteViews.
     */
    final private int layoutId;
    final private int dayIconRes;     // Day icon (greater than zero days)
    final private int emptyIconRes;   // No days icon
    final private int baseYear;       // Year when the provider was created
    /**
     * 1-based month. buildViews subtracts one for Calendar's 0-based months, so 3 means March.
     */
    final private int month;
    final private int day;

    /**
     * Builds the views for one widget from its options bundle. Any exception in the try block is
     * swallowed, so settings made before it stay, and the tap intent is still attached.
     */
    private RemoteViews buildViews(Context context, Bundle bundle)
    {
        int eventMonthValue = month;

        RemoteViews widgetView = new RemoteViews(context.getPackageName(), layoutId);
        int days = 0;
        
        try {

	        Calendar calNow = Calendar.getInstance(General.timeZone);
	        
	        // Moves today's calendar to the start of the day for the comparison with the midnight
	        // target.
	        calNow.set(Calendar.HOUR_OF_DAY, 0);
	        calNow.set(Calendar.MINUTE, 0);
	        calNow.set(Calendar.SECOND, 0);
	        
	        Date dateNow = calNow.getTime();
	        
	        int currentYear = calNow.get(Calendar.YEAR);
	        
	        Calendar calTarget = Calendar.getInstance(General.timeZone);
	        
	        // The target is first tried in baseYear. For example, month 3 and day 15 become
	        // Calendar month 2, day 15, at 00:00:00.
	        calTarget.set(baseYear, eventMonthValue - 1, day, 0, 0, 0);
	        
	        Date dateTarget = calTarget.getTime();
	        
	        // Once this year's date has passed, the count runs to the same month and day one year
	        // later. baseYear itself never changes.
	        if(dateNow.after(dateTarget))
	        {
	        	calTarget.set(baseYear + 1, eventMonthValue - 1, day, 0, 0, 0);
	        }
	        
	        long startTime = calTarget.getTimeInMillis();
	        long endTime = calNow.getTimeInMillis();
	        
	        // The DST offsets are added to both ends so a daylight saving change
	        // between the two dates does not shift the day count.
	        if(endTime <= startTime) {
	        	// endTime is today and startTime is the target. A target earlier than today leaves
	        	// the count at zero.
	        	Calendar calFrom = CalendarUtils.toCalendar(endTime);
	        	Calendar calTo = CalendarUtils.toCalendar(startTime);
	        	if(!calFrom.after(calTo)) {
	        		long fromMillis = calFrom.getTimeInMillis() + calFrom.get(Calendar.DST_OFFSET);
	        		// Integer division by 86,400,000 ms truncates, so a span of 3 days and a few
	        		// hours gives 3.
	        		days = (int)((calTo.getTimeInMillis() + calTo.get(Calendar.DST_OFFSET) - fromMillis) / (1000*24*3600));
	        	}
	        	else {
	        		days = 0;
	        	}
	        }
	        else {
	        	days = 0;
	        }

	        
	        int iResId = 0;
	        String strWidgetDayText = "";
	        // A zero count hides the number and uses the empty icon. Any other count is shown as
	        // text over the day icon.
	        if(days == 0) {
	        	widgetView.setViewVisibility(R.id.tv_Num, View.INVISIBLE);
	        	widgetView.setTextViewText(R.id.tv_Num, strWidgetDayText);
	        	iResId = emptyIconRes;
	        }
	        else {
	        	widgetView.setViewVisibility(R.id.tv_Num, View.VISIBLE);
	        	widgetView.setTextViewText(R.id.tv_Num, "" + days);
	        	iResId = dayIconRes;
	        }
	        
	        Bitmap base = BitmapFactory.decodeResource(context.getResources(), iResId);
	        widgetView.setImageViewBitmap(R.id.bg, base);
            
            // These sizes are dp values from the widget options. A missing key reads as 0.
            int minWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int maxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int minHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int maxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            
            
            
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            boolean bIsPortrait = context.getResources().getBoolean(R.bool.is_portrait);
            // Launcher grid units: cell step = 70dp, margin = 30dp.
            // minWidth=140 → columns=2; minHeight=110 → rows=2.
            int columns = 0;
            // columns is the largest i from 0 to 9 with minWidth >= i*70-30. For example, minWidth
            // 40 gives 1 and minWidth 0 gives 0. rows below is found the same way from minHeight.
            for(int i=0; i < 10; i++ ) {
            	if( minWidth >= (i*70-30) )
            		columns = i;  
            	else
            		break;		
            }
            
            
            int rows = 0;
            for(int j=0; j < 10; j++ ) {
            	if( minHeight >= (j*70-30) )
            		rows = j;  
            	else
            		break;		
            }  
            
            // Below API 17 the text size from the layout is left unchanged.
            if (Build.VERSION.SDK_INT > 16)
            {
            	// Portrait gives columns x rows and landscape swaps the two, so 2 columns and 1
            	// row in portrait give "2x1".
            	String sizeTag = bIsPortrait ? (columns + "x" + rows) : (rows + "x" + columns);
	            float txtSize = 24;
	            // Checks run in order: tags starting "1x" get 12sp, tags ending "x1" get 18sp, and
	            // every other tag keeps 24sp. So "1x1" gives 12 because the first check wins.
	            if( sizeTag.startsWith("1x"))
	            	txtSize = 12; 
	            else if( sizeTag.endsWith("x1") || sizeTag.compareToIgnoreCase("2x1") == 0)
	            	txtSize = 18; 
	            else if( sizeTag.compareToIgnoreCase("2x2") == 0)
	            	txtSize = 24; 
	            widgetView.setTextViewTextSize(R.id.tv_Num, TypedValue.COMPLEX_UNIT_SP, txtSize);
            }

        } catch (Exception ex) { }

        // A tap anywhere on widget_parent opens Splash.
        Intent intent = new Intent(context, Splash.class);
    	PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    	widgetView.setOnClickPendingIntent(R.id.widget_parent, pendingIntent);
        
        return widgetView;
    }

    
    /**
     * The time zone is loaded before the year is read, so baseYear is the current year in
     * General.timeZone.
     */
    protected WidgetViewCountDown(int layoutId, int dayIconRes, int emptyIconRes, int month, int day) {
        this.layoutId      = layoutId;
        this.dayIconRes    = dayIconRes;
        this.emptyIconRes  = emptyIconRes;
        General.loadTimeZone(General.appContext);
        baseYear = Calendar.getInstance(General.timeZone).get(Calendar.YEAR);
        this.month         = month;
        this.day           = day;
    }

    /**
     * Rebuilds every placed instance of the concrete subclass, each one from its own options
     * bundle.
     */
    private void refreshWidgets(Context context) {
        ComponentName name = new ComponentName(context, getClass());
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(name);
        for (int id : ids) {
            Bundle bundle = manager.getAppWidgetOptions(id);
            RemoteViews views = buildViews(context, bundle);
            manager.updateAppWidget(id, views);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(
            Context context, AppWidgetManager manager, int id, Bundle bundle) {

        // A resize rebuilds only the affected widget, so its text size follows the new grid size.
        RemoteViews views = buildViews(context, bundle);
        manager.updateAppWidget(id, views);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        
        String strAction = intent.getAction();
        // Date, time and time-zone changes also refresh the widget because the count depends on
        // the current day.
        if (strAction.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) || strAction.equals(Intent.ACTION_DATE_CHANGED) || 
        				strAction.equals(Intent.ACTION_TIMEZONE_CHANGED) || strAction.equals(Intent.ACTION_TIME_CHANGED))
        	refreshWidgets(context);
    }
    
    @Override
    public final void onUpdate(Context context,
                         AppWidgetManager manager,
                         int[] widgetIds) {
    	refreshWidgets(context);
        super.onUpdate(context, manager, widgetIds);
    }



}
