package com.appbrain.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.core2.ImageDownloader;

final class ImageViewFactory extends ViewFactory {
    ImageViewFactory() {
        super(false);
    }

    @Override
    public final View createView(Context context, AdData adData) {
        ImageView imageView = new ImageView(context);
        // The view is returned before the image loads; the click listener is attached later by
        // ImageClickBinder.
        ImageDownloader.getInstance().loadWithCallback(imageView, adData.content.imageUrl, new ImageClickBinder(imageView, adData));
        return imageView;
    }
}
