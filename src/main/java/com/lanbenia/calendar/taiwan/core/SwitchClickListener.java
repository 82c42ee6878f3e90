/*
 * Runs one of two click actions, chosen by the kind code given at construction. Kind 0 casts the
 * target to CalendarHolder and resets the activity's preview image. Any other kind casts it to
 * MainCategory and starts an event import.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {
    public SwitchClickListener(int value, Object outer) {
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
            	CalendarHolder calendarHolder = (CalendarHolder)outer;
            	calendarHolder.activity.previewImage.setImageResource(R.drawable.no_image);
        	
            	// View.setBackground exists only from API 16, so older devices use
            	// setBackgroundDrawable to set the same drawable.
            	if(calendarHolder.activity.sdkLevel < 16)
            		calendarHolder.activity.previewImage.setBackgroundDrawable(calendarHolder.activity.getResources().getDrawable(R.drawable.layer_selector_defaultp));
            	else
            		calendarHolder.activity.previewImage.setBackground(calendarHolder.activity.getResources().getDrawable(R.drawable.layer_selector_defaultp));
             	
            	calendarHolder.activity.previewImage.invalidate();
            	
            	// Hiding the colour preview and clearing previewKey leaves no preview selected.
            	calendarHolder.activity.colorPreview.setVisibility(View.GONE);
            	
            	calendarHolder.activity.previewKey = "";

                break;
            }
            default:
            {
            	MainCategory accentsActivity = (MainCategory)outer;
            	// permissionAction is set before importEvents runs, so the value is already in
            	// place during the import.
            	accentsActivity.permissionAction = 2;
                accentsActivity.importEvents();  
            	break;
            }
        }
    }
}
