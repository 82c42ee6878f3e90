/*
 * Sizes and loads an anchored adaptive banner whose width is the screen width in
 * density-independent units. getAdHeight reports the banner height in pixels so callers can
 * reserve room for it. loadBanner builds the ad view and hands it to BannerAdListener, which adds
 * the view to the layout once an ad arrives. Either method prints any exception; getAdHeight then
 * returns 0.
 */
package app.calendar;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanbenia.calendar.taiwan.core.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdBanner {
  public static int getAdHeight(Activity activity) {
    int height;
    try {
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      float density = outMetrics.density;
      Display display2 = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics2 = new DisplayMetrics();
      display2.getMetrics(outMetrics2);
      // Width in dp, for example 1080 pixels at density 3.0 gives 360.
      int width = (int) (outMetrics2.widthPixels / outMetrics2.density);
      height = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width)
          .getHeightInPixels(activity);
      // Heights at or below 32 dp are raised to 32 dp. At density 2.0 a 100 px banner is 50 dp, so
      // it stays 100 px and becomes 105 after the padding below.
      if ((int) (height / density) <= 32) {
        height = (int) (32.0f * density);
      }
      height += 5;
    } catch (Exception e) {
      e.printStackTrace();
      height = 0;
    }
    return height;
  }

  public static void loadBanner(Activity activity, RelativeLayout layout) {
    try {
      AdRequest adRequest = new AdRequest.Builder().build();
      AdView adView = new AdView(activity);
      adView.setAdUnitId(activity.getString(R.string.ad_unit_id));
      Display display = activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);
      int widthPixels = (int) (outMetrics.widthPixels / outMetrics.density);
      adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthPixels));
      adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      adView.loadAd(adRequest);
      // The view is not added to the layout here; the listener does that, or puts a fallback
      // banner in its place when loading fails.
      adView.setAdListener(new BannerAdListener(layout, adView, activity));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
