package com.appbrain.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * A click on a served promotion: opens its link (an offerwall:// link opens the offer wall), or the
 * store page of its package.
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
    String target = TextUtils.isEmpty(promotion.link)
        ? "market://details?id=" + promotion.footer : promotion.link;
    if (target.startsWith("offerwall://")) {
      DialogUtils.showOfferwall(context, new java.util.HashMap<String, String>());
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
