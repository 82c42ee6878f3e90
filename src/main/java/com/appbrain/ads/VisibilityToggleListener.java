/*
 * Each click flips a text view between shown and hidden through ViewHelper's static show and hide.
 */
package com.appbrain.ads;

import android.view.View;
import android.widget.TextView;

import ui.ViewHelper;

/** Listener that toggles visibility when a view is clicked. */
final class VisibilityToggleListener implements View.OnClickListener {
  final TextView textView;
  final ViewHelper helper;

  VisibilityToggleListener(TextView textView, ViewHelper helper) {
    this.textView = textView;
    this.helper = helper;
  }

  @Override
  public final void onClick(View view) {
    // Only GONE counts as hidden, so a view that is INVISIBLE takes the hide branch.
    if (this.textView.getVisibility() == View.GONE) {
      this.helper.getClass();
      ViewHelper.show(this.textView);
    } else {
      this.helper.getClass();
      ViewHelper.hide(this.textView);
    }
  }
}
