/*
 * Adapter with empty bodies for four TransitionListener callbacks, leaving only onTransitionEnd
 * for concrete subclasses to implement.
 */
package app.transition;

import androidx.transition.Transition;

public abstract class DefaultTransitionListener implements TransitionListener
{
    @Override
    public void onStart() {
    }

    @Override
    public void onTransitionBegin(Transition transition) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
