package app.calendar;

/**
 * Marks a holder-side dialog callback; it declares no methods.
 */
public interface DialogCallback {
}
