/*
 * Callback that receives the int mode a selector switches to.
 */
package selector;

/**
 * Told which mode (repeat type) a selector now shows.
 */
public interface VisibilityCallback {
  void onModeSelected(int mode);
}
