/*
 * Binds one SDK screen to its DialogHost and request id, and fills the screen's dialog views once
 * a promotion result arrives. handleResult closes the screen when nothing loaded or when the host
 * is already closed. Otherwise it sets the title, description and action button and makes them
 * visible. The action button and the optional close view both act through listeners that hold this
 * object.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.view.View;

/**
 * An SDK screen that shows one loaded app promotion in a dialog layout's views: its title,
 * description and an action button that opens the ad (ActionClickListener). The screen's page
 * state goes to its request through RequestIds.
 */
final class ActivityChecker {
  final DialogHost host;
  final int requestId;

  ActivityChecker(DialogHost host, int requestId) {
    this.host = host;
    this.requestId = requestId;
  }

  final Activity getActivity() {
    // The host's context must be an Activity; AppBrainActivity, for one, returns itself.
    return (Activity) host.getContext();
  }

  final int getRequestId() {
    return requestId;
  }

  final void close() {
    // The guard means a close that comes after the host has finished, such as a late click, does
    // not close it a second time.
    if (!host.isClosed()) {
      host.close();
    }
  }

  /** A click on the screen's close view. */
  final void handleClick() {
    close();
  }

  /**
   * Fills the views from the loaded promotion; with none the screen closes. Without a top bar of
   * its own, the header's end view is the close view.
   */
  static void handleResult(ActivityChecker owner, AdResult result, DialogViews views,
      boolean topBarCreated) {
    // A result that arrives after the screen closed is dropped; close then does nothing, because
    // the host already reports closed.
    if (result == null || owner.host.isClosed()) {
      owner.close();
      return;
    }
    views.appTitleText.setText(result.ad.title);
    views.appTitleText.setVisibility(View.VISIBLE);
    views.appDescriptionText.setText(result.ad.body);
    views.appDescriptionText.setVisibility(View.VISIBLE);
    views.actionView.setOnClickListener(new ActionClickListener(owner, result.ad, result.url));
    views.actionView.setVisibility(View.VISIBLE);
    if (!topBarCreated) {
      views.headerEndView.setOnClickListener(new ClickListener(owner));
    }
  }
}
