/*
 * Handles one of two click actions, chosen by the kind code given at construction, with the target
 * object cast to match. Kind 0 expects a CalendarFragment and moves it to today. Any other kind
 * expects a MainCategory: it spins that screen's calendar button and opens CalendarActivity.
 */
package com.lanbenia.calendar.taiwan.core;

import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(int value, Object outer) {
        this.kind = value;
        this.target = outer;
    }

    public final int kind;
    final Object target;

    @Override
    public void onClick(View view) {
        int action = kind;
        Object outer = target;
        switch (action) {
            case 0: {
            	CalendarFragment fragment = (CalendarFragment)outer;
                if (fragment.listener != null) {
                    // Today is taken in the device's default time zone. Nothing happens while the
                    // fragment has no listener set.
                    fragment.selectDay(DateTime.today(TimeZone.getDefault()));
                }
                break;
            }
            default:
            {
            	MainCategory activity = (MainCategory)outer;
                   
                LinearInterpolator LinInterp = new LinearInterpolator();

            	// One full 360-degree turn over 500 ms at constant speed.
            	activity.calendarButton.animate().rotationBy(360f).setDuration(500).setInterpolator(LinInterp).start();
            	
            	Intent myIntent = new Intent().setClass(activity, CalendarActivity.class);
                activity.startActivity(myIntent);
                // Called right after startActivity so that the enter and exit animations replace
                // the default transition.
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                 	
            	
            	break;
            }
        }
    }
}
