/*
 * A FrameLayout that sets its own height from the orientation and a chosen size, and lets an
 * AdViewPresenter decide what content it holds. Window attach, detach and visibility changes are
 * forwarded to the presenter as start, pause, resume and load. Measuring goes through the
 * presenter, which calls back measureContent. As the presenter's refresh callback, the banner
 * builds house content through AdViewFactory and swaps it in through setContent, which keeps at
 * most one child filling the frame.
 */
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core2.AppBrainInitializer;
import com.appbrain.ads.AdConfig;
import com.appbrain.ads.AdViewFactory;
import com.appbrain.ads.AdViewHost;
import com.appbrain.ads.AdViewPresenter;
import com.appbrain.ads.BannerOptions;
import com.appbrain.ads.RefreshCallback;
import com.appbrain.ads.ResultPair;

/**
 * The AppBrain banner view. Creating one starts the SDK; once attached it asks the ad server for a
 * promotion and, when none comes, shows a house banner built on the device.
 */
public class AppBrainBanner extends FrameLayout implements AdViewHost, RefreshCallback {
  /** Banner heights in dp by size (1 standard, 2 large). */
  private static final int[] HEIGHTS_DP = {50, 90};

  private final AdConfig config;
  private final AdViewPresenter presenter;
  /**
   * Both sizes index HEIGHTS_DP from 1, so only 1 and 2 are valid; any other value makes
   * heightPixels throw ArrayIndexOutOfBoundsException.
   */
  private int portraitSize = 1;
  private int landscapeSize = 1;

  public AppBrainBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The SDK is started before the options are read and before the presenter is built.
    AppBrainInitializer.init(context);
    BannerOptions options = new BannerOptions();
    options.readAttributes(attrs, false);
    config = options.build();
    // The banner serves as both the presenter's host and its refresh callback.
    presenter = new AdViewPresenter(this, config, this);
  }

  /** Sets the banner's size for portrait and for landscape (1 standard, 2 large). */
  public static void setSize(AppBrainBanner banner, int portraitSize, int landscapeSize) {
    banner.portraitSize = portraitSize;
    banner.landscapeSize = landscapeSize;
    // requestLayout makes the next measure use the new heights.
    banner.requestLayout();
  }

  private int heightPixels() {
    boolean landscape = getResources().getConfiguration().orientation
        == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    // For example, landscape with landscapeSize 2 reads HEIGHTS_DP[1], which is 90 dp; portrait
    // with portraitSize 1 reads 50 dp.
    int dp = HEIGHTS_DP[(landscape ? landscapeSize : portraitSize) - 1];
    return com.facebook.soloader.q_2.d(dp);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.onStart();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.onPause();
    // onLoad syncs the session with the host, and a detached host releases it.
    presenter.onLoad();
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == View.VISIBLE) {
      presenter.onResume();
    } else {
      presenter.onPause();
    }
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // The parent's height spec is ignored and the height is always exactly the computed size; the
    // width spec passes through unchanged.
    int height = MeasureSpec.makeMeasureSpec(heightPixels(), MeasureSpec.EXACTLY);
    presenter.onMeasureRequest(widthSpec, height);
  }

  /** Shows the house banner at the banner's size. */
  @Override
  public void refresh() {
    // Before the first layout the width is still 0, so the full display width is used instead.
    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    ResultPair ad = AdViewFactory.create(getContext(), config).getAdSize(width, heightPixels());
    // With no result, the current content stays.
    if (ad != null) {
      setContent((View) ad.first, (String) ad.second);
    }
  }

  @Override
  public void setContent(View content, String label) {
    removeAllViews();
    // The label is not used here, and a null content leaves the frame empty.
    if (content != null) {
      addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }

  @Override
  public void measureContent(int widthSpec, int heightSpec) {
    // Calls FrameLayout's measuring directly, so the presenter's callback does not re-enter this
    // class's onMeasure and loop.
    super.onMeasure(widthSpec, heightSpec);
  }

  @Override
  public int getContentWidth() {
    return getMeasuredWidth();
  }

  @Override
  public int getContentHeight() {
    return getMeasuredHeight();
  }

  @Override
  public boolean isActive() {
    // isActive and isDetached always return opposite values, because both read window attachment.
    return isAttachedToWindow();
  }

  @Override
  public boolean isDetached() {
    return !isAttachedToWindow();
  }

  @Override
  public ViewGroup getContainer() {
    return this;
  }
}
