/*
 * Holds a category row's name, count and colour-swatch text views.
 */
package com.lanbenia.calendar.taiwan.core;

import android.widget.TextView;

public final class CategoryViewHolder {
    TextView nameText, countText, colorView;
}
