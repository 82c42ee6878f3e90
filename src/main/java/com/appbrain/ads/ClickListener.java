/*
 * Sends a click on any view it is attached to into its ActivityChecker's handleClick, ignoring
 * which view was clicked.
 */
package com.appbrain.ads;

import android.view.View;

final class ClickListener implements View.OnClickListener {

  ClickListener(ActivityChecker activitychecker) {
	owner = activitychecker;
  }

  public final void onClick(View view) {
    owner.handleClick();
  }
  final ActivityChecker owner;
}
