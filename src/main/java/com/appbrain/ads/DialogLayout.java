/*
 * DialogController picks a design by host type and then the large or small form by screen size,
 * passing a themed context and the views to place.
 */
package com.appbrain.ads;

import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

/**
 * Lays out the views of an SDK dialog (DialogViews) in a large or a small form;
 * DialogLayoutBuilder and ImageDialogLayoutBuilder are its two designs.
 */
interface DialogLayout {
    /** Whether the design sets its own alignment on every view. */
    boolean isCustomLayout();

    LinearLayout buildLargeLayout(ContextThemeWrapper context, DialogViews views);

    LinearLayout buildSmallLayout(ContextThemeWrapper context, DialogViews views);
}
