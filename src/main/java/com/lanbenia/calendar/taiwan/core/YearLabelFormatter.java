/*
 * Labels the range cell at position p with firstYear + p.
 */
package com.lanbenia.calendar.taiwan.core;

import me.bendik.simplerangeview.SimpleRangeView;

/**
 * The year range's cells are years counted from firstYear.
 */
final class YearLabelFormatter implements SimpleRangeView.OnRangeLabelsListener {
    final int firstYear;

    YearLabelFormatter(int firstYear) {
        this.firstYear = firstYear;
    }

    @Override
    public String getLabelTextForPosition(SimpleRangeView rangeView, int position) {
        // For example, firstYear 100 at position 3 gives "103".
        return String.valueOf(firstYear + position);
    }
}
