/*
 * Caches the views of one event row so EventListAdapter can fill them without repeated lookups.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    TextView    timeText, titleText;
    SimpleDraweeView iconView;
    TextView    initialsText, dowText;
    ImageView   editButton, shareButton, copyButton;

    public EventViewHolder(EventListAdapter adapter, View view) {
        super(view);
        // timeText is looked up only when the adapter shows time, because only the with-time
        // layout has it; otherwise it stays null.
        if (adapter.showTime) timeText = view.findViewById(R.id.tvTime);
        titleText = view.findViewById(R.id.tvTitle);
        // The icon view is a Fresco SimpleDraweeView, which the adapter loads from an asset URI.
        iconView = view.findViewById(R.id.ivIcon);
        initialsText = view.findViewById(R.id.tvInitials);
        dowText = view.findViewById(R.id.tvDOW);
        editButton = view.findViewById(R.id.imgEdit);
        shareButton = view.findViewById(R.id.imgShare);
        copyButton = view.findViewById(R.id.imgCopy);
    }
}
