package com.appbrain.ads;

import android.view.View;
import android.widget.ImageView;

import app.core2.ResultCallback;

final class ImageClickBinder implements ResultCallback {
    final ImageView view;
    final AdData adData;

    ImageClickBinder(ImageView imageView, AdData adData) {
        this.view = imageView;
        this.adData = adData;
    }

    @Override
    public final void accept(Object obj) {
        // Attaches the ad's click listener when the downloader invokes this callback; the callback
        // argument is ignored.
        View.OnClickListener onClickListener = this.adData.content.clickListener;
        view.setOnClickListener(onClickListener);
    }
}
