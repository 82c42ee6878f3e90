/*
 * Click handler that reloads the owning ClickRedirectDialog's web view on each click.
 */
package com.appbrain.ads;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final ClickRedirectDialog owner;

    ReloadClickListener(ClickRedirectDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        owner.webView.reload();
    }
}
