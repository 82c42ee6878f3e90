package com.lanbenia.calendar.taiwan.core;

import android.content.ClipData;
import android.view.View;
import android.widget.ImageView;

import com.sdsmdg.tastytoast.TastyToast;

/**
 * One listener class for two unrelated actions, chosen by kind.
 */
final class CopyOrColorClickListener implements View.OnClickListener {

    public final int kind;
    final Object first;
    final Object second;

    /**
     * kind 0 = EventListAdapter (copy text to clipboard)
     * any other kind = MainCategory (pick line color)
     */
    public CopyOrColorClickListener(Object owner, int kind, Object message) {
        // The owner and message types must match kind. The casts in onClick throw
        // ClassCastException otherwise.
        this.kind = kind;
        this.first = owner;
        this.second = message;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 needs an EventListAdapter owner and a String message. Any other kind needs a
        // MainCategory owner and an ImageView.
        if (kind == 0) {
            // EventListAdapter: copy event text to clipboard
            EventListAdapter adapter = (EventListAdapter) first;
            String msg = (String) second;
            adapter.clipData = ClipData.newPlainText(General.packageName, msg);
            adapter.clipboard.setPrimaryClip(adapter.clipData);
            TastyToast.makeText(adapter.context,
                    adapter.context.getResources().getString(R.string.item_copied_to_clipboard),
                    TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
        } else {
            // MainCategory: main line color picker
            MainCategory category = (MainCategory) first;
            ImageView mainLine = (ImageView) second;
            // The target id, view, key and current color are stored on the category before the
            // picker opens.
            category.pendingCount = mainLine.getId();
            category.targetView = mainLine;
            category.currentKey = "ivMainLineColor";
            category.colorValue = category.mainLineColor;
            MainCategory.showColorPicker(category, category.pendingCount,
                    category.colorValue, R.string.line_color);
        }
    }
}
