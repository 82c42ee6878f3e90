/*
 * Session listener for an ad view: a loaded response becomes an AdContent wrapped in AdData sized
 * to the host container and themed by the padding setting, and a chosen ViewFactory turns it into
 * the view the host shows. With no ad, it falls back to the presenter's refresh callback.
 */
package com.appbrain.ads;

import android.content.Context;
import android.view.View;

import session.ViewSessionListener;

/**
 * Shows the outcome of the presenter's session: a served promotion drawn by a ViewFactory, or,
 * with none, the house banner through the presenter's refresh callback.
 */
final class BaseAnimListener implements ViewSessionListener {
  final AdViewPresenter owner;

  BaseAnimListener(AdViewPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onAdLoaded(AdResponse response) {
    AdViewHost host = owner.host;
    Context context = host.getContainer().getContext();
    // The container's current size sets the data's box and also picks the design below.
    int width = host.getContainer().getWidth();
    int height = host.getContainer().getHeight();
    AdContent content = new AdContent(response.title, response.body, response.imageUrl,
        new PromotionClickListener(context, response));
    // The padding setting is used as an index into AdLayouts.themes, so it must stay within that
    // array's range.
    AdData data = new AdData(width, height,
        AdLayouts.themes[owner.settings.getPadding()], content);
    // Without a title the promotion is an image; appDesign 1 asks for the gradient design, and a
    // box narrower than a banner gets the image-and-text design.
    ViewFactory factory = response.title.isEmpty() ? new ImageViewFactory()
        : owner.settings.getGravity() == 1 ? new GradientBannerViewFactory()
        : AdSizeProvider.classifySize(width, height) == 2 ? AdLayouts.defaultFactory
        : new BannerViewFactory();
    View view = factory.createView(context, data);
    host.setContent(view, response.title);
    // The view is unhidden only after its content is in place.
    owner.settings.setHidden(false);
  }

  @Override
  public void onNoAd() {
    owner.callback.refresh();
  }
}
