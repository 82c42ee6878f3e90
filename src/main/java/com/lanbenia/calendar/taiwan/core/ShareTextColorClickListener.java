/*
 * Opens the colour picker for the share text colour preview. It first records the preview view,
 * its id, the key "ivShareTextColor" and the stored shareTextColor on MainCategory.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;

final class ShareTextColorClickListener implements View.OnClickListener {
    ShareTextColorClickListener(MainCategory accentsActivity, ImageView imageViewListText) {
        this.category = accentsActivity;
        this.textPreview = imageViewListText;
    }

    final MainCategory category;
    final ImageView textPreview;

    @Override
    public void onClick(View view) {
        int viewId = textPreview.getId();
        category.pendingCount = viewId;
        category.targetView = textPreview;
        category.currentKey = "ivShareTextColor";
        category.colorValue = category.shareTextColor;
        // The view id passed here is the same one stored in pendingCount.
        MainCategory.showColorPicker(category, viewId, category.colorValue, R.string.fill_color);
    }
}
