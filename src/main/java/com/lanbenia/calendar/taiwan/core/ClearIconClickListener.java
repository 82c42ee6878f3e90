/*
 * Keeps the CalendarHolder and two icons given at construction; a click puts the addfilter image
 * back on iconSetting, hides iconClear and clears pickedIcon on the activity reached through
 * owner.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

final class ClearIconClickListener implements View.OnClickListener {
    ClearIconClickListener(CalendarHolder calendarHolder, ImageView imageViewSearchSetting, ImageView imageViewIconClear) {
        this.owner = calendarHolder;
        this.iconSetting = imageViewSearchSetting;
        this.iconClear = imageViewIconClear;
    }

    final CalendarHolder owner;
    final ImageView iconSetting;
    final ImageView iconClear;

	@Override
    public void onClick(View view) {
		
		// Resets the filter icon and hides the clear icon, then empties pickedIcon. This method
		// re-runs no search.
		iconSetting.setImageResource(R.drawable.addfilter);
		iconSetting.invalidate();
		
		// GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
		iconClear.setVisibility(View.GONE);
		
		
		owner.activity.pickedIcon = "";
    }

}
