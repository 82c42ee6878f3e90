/*
 * One action serves both routes: run closes the host only if it is not already closed, so a second
 * close request from either route does nothing.
 */
package com.appbrain.ads;

import android.view.View;

/**
 * Closes an SDK screen: the "appbrain" bridge runs it when the page asks to close, and the close
 * button of the dialog layout is clicked.
 */
final class CloseListener implements Runnable, View.OnClickListener {
    final DialogHost owner;

    CloseListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.isClosed()) {
            owner.close();
        }
    }

    @Override
    public final void onClick(View view) {
        run();
    }
}
