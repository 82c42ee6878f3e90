/*
 * Pairs the context a list is shown in with the AdActivity that hosts it, and both are fixed at
 * construction.
 */
package com.appbrain.ads;

import android.content.Context;

/**
 * A list of ads inside the offer wall's screen; a click on one of them (AdListClickListener)
 * opens it and closes the offer wall.
 */
final class OfferWallAdList {
  final Context context;
  final AdActivity adHost;

  OfferWallAdList(Context context, AdActivity adHost) {
    this.context = context;
    this.adHost = adHost;
  }
}
