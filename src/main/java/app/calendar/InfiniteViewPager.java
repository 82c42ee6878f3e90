/*
 * A ViewPager whose swipe handling can be turned off. While the flag is false, it neither
 * intercepts nor consumes touch events, so they pass to its children and the pager stays on its
 * page.
 */
package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The month pager: swiping can be switched off (while the drawer covers the grid).
 */
public final class InfiniteViewPager extends ViewPager {
  private boolean swipeEnabled = true;

  public InfiniteViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The short circuit skips the parent's handling entirely when swiping is disabled, so no drag
    // ever starts.
    return swipeEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return swipeEnabled && super.onTouchEvent(event);
  }
}
