/*
 * Opens the calendar activity's colour picker for the preview image, seeded with the current
 * colour or with white.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener {
    final CalendarHolder holder;

    ColorPickerClickListener(CalendarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Id, target view and key are stored before the picker opens; the call reads
        // pickerDialogId.
        holder.activity.pickerDialogId = holder.activity.previewImage.getId();
        holder.activity.pickerView = holder.activity.previewImage;
        holder.activity.pickerTarget = "ivColor";
        // When currentColor parses to 0 (unparsable, empty, or a colour whose int value is 0), the
        // picker starts from white as a hex string.
        String defaultColor = General.parseColorString(holder.activity.currentColor) != 0
                ? holder.activity.currentColor
                : General.toHexColor(android.graphics.Color.WHITE);
        CalendarActivity.showColorPicker(holder.activity, holder.activity.pickerDialogId, defaultColor);
    }
}
