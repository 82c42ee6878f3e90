package com.appbrain.ads;

import android.view.View;

/**
 * Listener that forwards any click to its owner {@link TextOverlay}.
 */
final class ClickForwarder implements View.OnClickListener {

  /** Owner {@link TextOverlay}. */
  final TextOverlay owner;

  /** Constructs new {@link ClickForwarder}, belonging to given owner. */
  ClickForwarder(TextOverlay owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Every click is handed to the owner, whichever view it came from.
    TextOverlay.hide(owner);
  }
}
