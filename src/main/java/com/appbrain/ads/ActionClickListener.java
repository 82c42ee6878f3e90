package com.appbrain.ads;

import android.app.Activity;
import android.view.View;

/**
 * On click listener that specifies what should happen when the user clicks on
 * the button with the caption.
 */
final class ActionClickListener implements View.OnClickListener {

  /**
   * Owner of the button.
   */
  final ActivityChecker host;
  final AdResponse action;
  final String url;

  ActionClickListener(ActivityChecker host, AdResponse action, String url) {
    this.host = host;
    this.action = action;
    this.url = url;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = host.getActivity();
    // The ad is launched, a fullscreen event is recorded, request state 4 is set and the host
    // closes, in that order.
    AdClickHelper.launchAd(activity, action.footer, new AdClick(
        action.isFullscreen, action.title, url, action.link, action.priority));
    // Only fullscreen actions are also queued as events.
    if (action.isFullscreen) {
      EventQueue.getInstance().recordEvent(
          action.title, url, action.link);
    }
    RequestIds.updateState(host.getRequestId(), 4);
    host.close();
  }
}
