package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

final class ClearSearchClickListener implements View.OnClickListener {
    ClearSearchClickListener(CalendarHolder calendarHolder, ImageView imageViewSeaerchSetting, ImageView imageViewIconClear) {
        this.owner = calendarHolder;
        this.iconSetting = imageViewSeaerchSetting;
        this.iconClear = imageViewIconClear;
    }

    final CalendarHolder owner;
    final ImageView iconSetting;
    final ImageView iconClear;

	@Override
    public void onClick(View view) {
		
		// Resets the filter icon and hides the clear icon, then empties searchText. This method
		// re-runs no search.
		iconSetting.setImageResource(R.drawable.addfilter);
		iconSetting.invalidate();
		
		iconClear.setVisibility(View.GONE);
		
		
		owner.activity.searchText = "";
    }

}
