/*
 * A null view is ignored; the view turns GONE only after the fade ends, so it keeps its space
 * while fading.
 */
package com.lanbenia.calendar.taiwan.core;

import android.view.View;

final class AnimHelper {

    /** Fades the view out over 200 ms, then hides it. */
    static void fadeOut(View view) {
        if (view != null) {
            view.animate().alpha(0f).setDuration(200).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}
