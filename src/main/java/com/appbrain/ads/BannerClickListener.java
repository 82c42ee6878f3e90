/*
 * Click handler for the house banner: it puts the banner's layout number and, when known, its ad
 * unit id into a parameter map and opens the offer wall with it through DialogUtils.
 */
package com.appbrain.ads;

import android.view.View;

import java.util.HashMap;

import adapi.AdUnitId;

/**
 * A click on the house banner: opens the offer wall (its host comes from the owserver setting),
 * telling it which layout and ad id were clicked.
 */
final class BannerClickListener implements View.OnClickListener {
  final AdViewFactory owner;
  final AdUnitId adId;
  final int layout;

  BannerClickListener(AdViewFactory owner, AdUnitId adId, int layout) {
    this.owner = owner;
    this.adId = adId;
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    HashMap<String, String> params = new HashMap<>();
    params.put("layout", String.valueOf(layout));
    // A banner without an ad id leaves out the adid parameter.
    if (adId != null) {
      params.put("adid", String.valueOf(adId));
    }
    DialogUtils.showOfferwall(owner.context, params);
  }
}
