/*
 * On a confirmed single tap, tests the owner's DayLabels in list order and stops at the first
 * whose bounds contain the tap; that label has already notified its listener. The tap is always
 * reported as consumed.
 */
package app.calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

final class TapListener extends GestureDetector.SimpleOnGestureListener {
  final EventListHelper owner;

  TapListener(EventListHelper owner) {
    super();
    this.owner = owner;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    Iterator<DayLabel> iterator = owner.labels.iterator();
    while (iterator.hasNext()) {
      DayLabel label = iterator.next();
      if (label.hitTest(event.getX(), event.getY())) {
        break;
      }
    }
    return true;
  }
}
