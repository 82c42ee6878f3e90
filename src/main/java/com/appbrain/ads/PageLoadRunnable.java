package com.appbrain.ads;

import android.view.View;

/**
 * Runnable that resets its owner and shows it unless the page has loaded.
 */
final class PageLoadRunnable implements Runnable {

  /** The owner instance. */
  final ClickRedirectDialog owner;
  /** The url this runnable was created for. */
  final String url;

  /**
   * Constructs new instance, belonging to the given owner.
   */
  PageLoadRunnable(ClickRedirectDialog owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  @Override
  public final void run() {
    ClickRedirectDialog owner = this.owner;
    // The reset and the owner call come first, so the visibility checks below see the state after
    // them.
    owner.reset();
    ClickRedirectDialog.hideProgress(owner);
    // Without dialog support the content view becomes visible here. That alone keeps show() from
    // running, since show() needs a hidden content view.
    if (!DialogUtils.isDialogAllowed()) {
      owner.contentView.setVisibility(View.VISIBLE);
    }
    if (!owner.isLoaded() && owner.contentView.getVisibility() != View.VISIBLE
        && AdClickHelper.canShowPage(owner.getActivity(), url, owner.config)) {
      // Only when the page hasn't loaded, the content view is hidden and the url check passes.
      owner.show();
    }
  }
}
