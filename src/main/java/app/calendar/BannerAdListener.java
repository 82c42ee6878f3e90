package app.calendar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;

/**
 * Listener for the AdView: one path attaches and shows it, the error path swaps in an AppBrain
 * banner.
 */
final class BannerAdListener extends h4.b_2 {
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
  public void h() {
    // A refreshed ad calls this again with the view already in the layout.
    if (adView.getParent() == null) {
      layout.addView(adView);
    }
    adView.setVisibility(0);
    adView.bringToFront();
  }

  @Override
  public void f(h4.m_2 error) {
    AppBrainBanner banner = new AppBrainBanner(context, null);
    app.core2.MainThread.runOnMainThread(() -> AppBrainBanner.d(banner, 1, 1));
    layout.addView(banner);
    banner.setVisibility(0);
    adView.setVisibility(4);
  }

  @Override
  public void e() {}

  @Override
  public void i() {}

  @Override
  public void z() {}
}
