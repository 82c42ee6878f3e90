/*
 * Turns a click on one listed ad into a user-initiated banner impression request. The request
 * carries the ad, the host's current options and the clicked position. The listener shows it over
 * the owner's activity, then closes the offer wall host.
 */
package com.appbrain.ads;

import android.view.View;

import api.AdInfo;
import api.AdRequestBuilder;
import config.AdFormat;
import app.core2.MainThread;

/**
 * Click handler for one ad in a list. It opens a user-initiated banner impression at the clicked
 * index.
 */
final class AdListClickListener implements View.OnClickListener {

  final OfferWallAdList owner;
  final AdInfo ad;
  final int index;

  AdListClickListener(OfferWallAdList owner, AdInfo ad, int index) {
    this.owner = owner;
    this.ad = ad;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    AdRequestBuilder requestBuilder = new AdRequestBuilder();
    requestBuilder.setAd(ad);
    requestBuilder.setOptions(owner.adHost.getOptions());

    ImpressionRequest request =
        new ImpressionRequest(new AdRequestWrapper(requestBuilder), AdFormat.BANNER);
    // The position is the list index given when the listener was made.
    request.position = index;
    request.userInitiated = true;

    DialogUtils.show(MainThread.getActivity(owner.context), request);
    // The host is dismissed only after the impression request has been handed to DialogUtils.
    owner.adHost.dismiss();
  }
}
