package com.appbrain.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import adapi.AdUnitId;

/**
 * A click on the house banner: opens the offer wall page (its host comes from the owserver
 * setting), telling it which layout and ad id were clicked.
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
    String url = ServerUrls.offerWallUrl + "?layout=" + layout + (adId == null ? "" : "&adid=" + adId);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.context.startActivity(intent);
  }
}
