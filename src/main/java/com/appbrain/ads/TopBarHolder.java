/*
 * topBar stays null until a layout makes the bar, which is what isCreated tests.
 */
package com.appbrain.ads;

import android.view.View;

/** The top bar of an SDK screen, which is made only for some layouts. */
final class TopBarHolder {
  View topBar;

  final boolean isCreated() {
    return topBar != null;
  }
}
