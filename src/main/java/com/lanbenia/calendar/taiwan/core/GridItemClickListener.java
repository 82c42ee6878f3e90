/*
 * Item-click handler for the editor's icon grid. It stores the picked asset name on the activity,
 * loads that asset into the panel button, and swaps the grid back for the input panel.
 */
package com.lanbenia.calendar.taiwan.core;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

/**
 * Editor: an icon picked from the grid becomes the event's icon (pickedIcon), shows on the panel
 * button with its clear button, and the input panel returns.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarActivity activity;
    final ImageView showSearch;
    final ImageView deleteFilter;
    final RelativeLayout inputLayout;
    final RelativeLayout listLayout;

    GridItemClickListener(CalendarActivity activity, ImageView showSearch, ImageView deleteFilter,
            RelativeLayout inputLayout, RelativeLayout listLayout) {
        this.activity = activity;
        this.showSearch = showSearch;
        this.deleteFilter = deleteFilter;
        this.inputLayout = inputLayout;
        this.listLayout = listLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be asset path strings; any other type fails this cast with a
        // ClassCastException.
        activity.pickedIcon = (String) parent.getItemAtPosition(position);
        // A missing asset leaves the panel button as it was.
        try (InputStream in = activity.getAssets().open(activity.pickedIcon)) {
            showSearch.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // The failure is only printed, so pickedIcon keeps the new name and the panels still
            // switch.
            e.printStackTrace();
        }
        deleteFilter.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        // Uses INVISIBLE, as PanelToggleClickListener does, so both ways of swapping leave the
        // panels in the same states.
        listLayout.setVisibility(View.INVISIBLE);
    }
}
