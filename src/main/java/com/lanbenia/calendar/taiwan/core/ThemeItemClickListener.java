/*
 * Handles a tap on a theme image in a list: it loads the matching asset as a bitmap into the
 * preview, records the choice on the activity, and swaps the visible panels. The asset path comes
 * from the activity's colorChoices at the tapped position. The preview's tag keeps that position.
 * The primary, third and fourth layouts are hidden, along with the export, copy and send buttons,
 * and the secondary layout is shown.
 */
package com.lanbenia.calendar.taiwan.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarHolder adapter;

    final ImageView previewImage;
    final ImageView checkImage;
    final RelativeLayout primaryLayout;
    final RelativeLayout secondaryLayout;
    final RelativeLayout thirdLayout;
    final RelativeLayout fourthLayout;

    ThemeItemClickListener(CalendarHolder adapter, ImageView previewImage, ImageView checkImage, RelativeLayout primaryLayout, RelativeLayout secondaryLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
        this.adapter = adapter;
        this.previewImage = previewImage;
        this.checkImage = checkImage;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap bMap = null;
        InputStream ims = null;

        // The tapped position must be within colorChoices; its entry is used as an asset path.
        String selectedItem = adapter.activity.colorChoices[position];

        // The inner catch handles open or decode failures; the outer catch swallows
        // OutOfMemoryError. Either way bMap stays null, and the preview is then cleared.
        try {
            try {
                ims = adapter.activity.getAssets().open(selectedItem);
                bMap = BitmapFactory.decodeStream(ims);
            } catch (Exception err) {
                err.printStackTrace();
            }
        } catch (OutOfMemoryError error0) {
        } finally {
            // The stream is closed in finally whether decoding succeeded or not; a failed close is
            // only logged.
            try {
                if (ims != null) {
                    ims.close();
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        previewImage.setImageBitmap(bMap);
        // The Integer position is stored as the tag so other code can tell which theme is shown.
        previewImage.setTag(Integer.valueOf(position));
        previewImage.invalidate();
        checkImage.setVisibility(View.VISIBLE);
        adapter.activity.selectedImage = adapter.activity.colorChoices[position];
        // Primary, third and fourth are made INVISIBLE, so they keep their space in the layout,
        // while the activity's buttons are set to GONE.
        primaryLayout.setVisibility(View.INVISIBLE);
        adapter.activity.exportButton.setVisibility(View.GONE);
        adapter.activity.copyButton.setVisibility(View.GONE);
        adapter.activity.sendButton.setVisibility(View.GONE);
        secondaryLayout.setVisibility(View.VISIBLE);
        thirdLayout.setVisibility(View.INVISIBLE);
        fourthLayout.setVisibility(View.INVISIBLE);
    }
}
