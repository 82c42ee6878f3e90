/*
 * Click handler that swaps which of the two editor panels is shown.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Editor: switches between the input panel and the icon grid.
 */
final class PanelToggleClickListener implements View.OnClickListener {
    final RelativeLayout inputLayout;
    final RelativeLayout listLayout;

    PanelToggleClickListener(RelativeLayout inputLayout, RelativeLayout listLayout) {
        this.inputLayout = inputLayout;
        this.listLayout = listLayout;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE and GONE both count as hidden, so the input panel is shown in either case;
        // afterwards the two panels are always in opposite states.
        boolean showInput = inputLayout.getVisibility() != View.VISIBLE;
        inputLayout.setVisibility(showInput ? View.VISIBLE : View.INVISIBLE);
        listLayout.setVisibility(showInput ? View.INVISIBLE : View.VISIBLE);
    }
}
