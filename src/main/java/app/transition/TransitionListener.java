/*
 * Callbacks for start, begin, pause, end and resume events; only begin and end receive the
 * Transition.
 */
package app.transition;

import androidx.transition.Transition;

public interface TransitionListener {
    void onStart();

    void onTransitionBegin(Transition transition);

    void onPause();

    void onTransitionEnd(Transition transition);

    void onResume();
}
