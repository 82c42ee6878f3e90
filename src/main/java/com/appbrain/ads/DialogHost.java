/*
 * The host owns the window: the controller asks it whether back may close the screen, closes it,
 * and reads its context and arguments.
 */
package com.appbrain.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * What shows a DialogController's content: AppBrainDialogFragment or AppBrainActivity.
 */
public interface DialogHost {
    boolean keepOpenOnBack();

    boolean redirectToActivity();

    void close();

    boolean isClosed();

    Context getContext();

    /** The page to show (DialogController's URL, HTML and REQUEST_ID keys). */
    Bundle getArguments();
}
