package com.appbrain.ads;

import android.content.Context;

/**
 * A list of ads inside the offer wall's screen; a click on one of them (AddEventClickListener)
 * opens it and closes the offer wall.
 */
final class DowTitleClickListener {
  final Context context;
  final AdActivity adHost;

  DowTitleClickListener(Context context, AdActivity adHost) {
    this.context = context;
    this.adHost = adHost;
  }
}
