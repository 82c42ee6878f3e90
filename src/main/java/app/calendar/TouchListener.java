/*
 * Watches touches while a row is selected at owner.position. Down, up and move events inside the
 * vertical span of that row on screen go to the owner's gesture detector. The same events
 * elsewhere queue the row in pendingPositions and ask the owner to refresh. The event is never
 * consumed.
 */
package app.calendar;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class TouchListener implements View.OnTouchListener {
  final EventListHelper owner;

  TouchListener(EventListHelper owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // A negative position means no row is selected, so nothing is checked.
    if (owner.position < 0) return false;

    Point touchPoint;
    try {
      // Raw coordinates are compared with the row's global visible rectangle below.
      touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
      RecyclerView.ViewHolder holder = owner.recyclerView.findViewHolderForAdapterPosition(owner.position);
      // A row with no view holder, such as one scrolled away, is ignored.
      if (holder != null) {
        View holderView = holder.itemView;
        Rect holderRect = new Rect();
        holderView.getGlobalVisibleRect(holderRect);
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
            || (event.getAction() == MotionEvent.ACTION_UP)
            || (event.getAction() == MotionEvent.ACTION_MOVE)) {
          // Only the vertical span is checked, and a touch exactly on the top or bottom edge
          // counts as outside.
          if (holderRect.top < touchPoint.y && holderRect.bottom > touchPoint.y) {
            owner.gestureDetector.onTouchEvent(event);
          } else {
            owner.pendingPositions.add(owner.position);
            owner.refreshSelection();
            owner.refresh();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
}
