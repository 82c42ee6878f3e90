package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.core2.MainThread;

/**
 * A click on a served promotion: records it, then opens its click URL through the redirect page, else its link (an
 * offerwall:// link opens the offer wall), or the store page of its package.
 */
final class PromotionClickListener implements View.OnClickListener {
  final Context context;
  final AdResponse promotion;

  PromotionClickListener(Context context, AdResponse promotion) {
    this.context = context;
    this.promotion = promotion;
  }

  @Override
  public void onClick(View view) {
    // The click is queued, so an install of the promoted package is tracked and reported.
    EventQueue.getInstance().recordEvent(promotion.footer, promotion.clickUrl, promotion.link);
    // A click URL goes through the redirect page, which ends at the store.
    Activity activity = MainThread.getActivity(context);
    // A click URL with no reachable activity falls through to the link or the store page.
    if (activity != null && AdClickHelper.isValidUrl(promotion.clickUrl)) {
      AdClickHelper.launchAd(activity, promotion.footer, new AdClick(
          promotion.isFullscreen, promotion.title, promotion.clickUrl, promotion.link,
          promotion.priority));
      return;
    }
    String target = TextUtils.isEmpty(promotion.link)
        ? "market://details?id=" + promotion.footer : promotion.link;
    if (target.startsWith("offerwall://")) {
      DialogUtils.showOfferwall(context, new java.util.HashMap<String, String>());
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
    // NEW_TASK lets the intent start from a context that is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
