package app.calendar;

/**
 * Marks a listener that acts on a swiped row's index.
 */
public interface SelectionCallback {
}
