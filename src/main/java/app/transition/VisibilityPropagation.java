package app.transition;

import androidx.transition.TransitionValues;

import java.util.Map;

/**
 * Fixes the captured properties to the visibility and center keys; subclasses cannot change that
 * list.
 */
abstract public class VisibilityPropagation extends TransitionPropertiesProvider {

    private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROPNAME_VIEW_CENTER = "android:visibilityPropagation:center";

    /**
     * The same array goes to every caller, so writing into it changes it for all.
     */
    private static final String[] PROPAGATION_PROPERTIES = {
            PROPNAME_VISIBILITY,
            PROPNAME_VIEW_CENTER,
    };

    /**
     * Returns the x coordinate of the view center stored in the given transition values.
     *
     * @param transitionValues The TransitionValues object that holds the View data
     * @return the stored center x, or -1 if transitionValues is null or holds no center
     */
    public static int getCenterX(TransitionValues transitionValues) {
        // -1 doubles as "absent", so a center stored at x = -1 reads the same as none.
        int left = -1;
        if (transitionValues != null) {
            Map<String, Object> values = transitionValues.values;
            // The center is an int[] of {x, y}; any other stored type throws ClassCastException.
            final int[] position = (int[]) values.get(PROPNAME_VIEW_CENTER);
            if (position != null) {
                left = position[0];
            }
        }
        return left;
    }

    /**
     * Returns the y coordinate of the view center stored in the given transition values.
     *
     * @param transitionValues The TransitionValues object that holds the View data
     * @return the stored center y, or -1 if transitionValues is null or holds no center
     */
    public static int getCenterY(TransitionValues transitionValues) {
        int top = -1;
        if (transitionValues != null) {
            Map<String, Object> values = transitionValues.values;
            final int[] position = (int[]) values.get(PROPNAME_VIEW_CENTER);
            if (position != null) {
                top = position[1];
            }
        }
        return top;
    }

    @Override
    public final String[] getTransitionProperties() {
        return PROPAGATION_PROPERTIES;
    }
}
