/*
 * Reacts to the banner's load result. On success the ad view is added to the layout once and shown
 * on top. On failure an AppBrain banner is added in its place and the ad view is hidden. The open,
 * close and click callbacks do nothing.
 */
package app.calendar;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

final class BannerAdListener extends AdListener {
  final RelativeLayout layout;
  final AdView adView;
  final Context context;

  BannerAdListener(RelativeLayout layout, AdView adView, Context context) {
    super();
    this.layout = layout;
    this.adView = adView;
    this.context = context;
  }

  @Override
  public void onAdLoaded() {
    // A refreshed ad calls this again with the view already in the layout.
    if (adView.getParent() == null) {
      layout.addView(adView);
    }
    adView.setVisibility(View.VISIBLE);
    adView.bringToFront();
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    AppBrainBanner banner = new AppBrainBanner(context, null);
    // The fallback banner's size is set through app.core2.MainThread.runOnMainThread before it is
    // shown.
    app.core2.MainThread.runOnMainThread(() -> AppBrainBanner.setSize(banner, 1, 1));
    layout.addView(banner);
    banner.setVisibility(View.VISIBLE);
    adView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAdClosed() {}

  @Override
  public void onAdOpened() {}

  @Override
  public void onAdClicked() {}
}
