/*
 * Clears the title field inside the input panel, hides its date message and swaps the two panels
 * so that input shows and the list does not.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Editor's Reset: the input panel returns with an empty title and no date message.
 */
final class EditorResetClickListener implements View.OnClickListener {
    final RelativeLayout inputLayout;
    final RelativeLayout listLayout;

    EditorResetClickListener(RelativeLayout inputLayout, RelativeLayout listLayout) {
        this.inputLayout = inputLayout;
        this.listLayout = listLayout;
    }

    @Override
    public void onClick(View view) {
        ((EditText) inputLayout.findViewById(R.id.edtTitle)).setText("");
        inputLayout.findViewById(R.id.tvDateEmpty).setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's space in the layout, unlike GONE, so the surrounding layout
        // does not shift.
        listLayout.setVisibility(View.INVISIBLE);
    }
}
