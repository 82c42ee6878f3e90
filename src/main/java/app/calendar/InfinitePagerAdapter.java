/*
 * Wraps a finite PagerAdapter so that a ViewPager sees an effectively endless row of pages. Every
 * position is reduced modulo the wrapped adapter's count before it is passed on, and all other
 * calls are forwarded unchanged.
 */
package app.calendar;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Endless paging over the four month pages: page n shows page n % 4, so the pager can move to
 * any month either way while only four fragments exist.
 */
public final class InfinitePagerAdapter extends PagerAdapter {
  /** The page the pager starts on; months are counted from it. */
  public static final int ORIGIN = 1000;

  private final PagerAdapter adapter;

  public InfinitePagerAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int getCount() {
    // Integer.MAX_VALUE positions let the pager start far from zero and move either way for a very
    // long distance.
    return Integer.MAX_VALUE;
  }

  @Override
  public void startUpdate(ViewGroup container) {
    adapter.startUpdate(container);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // With four pages, position 1000 (ORIGIN) maps to 0, 1001 maps to 1 and 999 maps to 3. A
    // wrapped count of zero makes the modulo throw an ArithmeticException.
    return adapter.instantiateItem(container, position % adapter.getCount());
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    adapter.destroyItem(container, position % adapter.getCount(), object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    adapter.setPrimaryItem(container, position % adapter.getCount(), object);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    adapter.finishUpdate(container);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return adapter.isViewFromObject(view, object);
  }

  @Override
  public Parcelable saveState() {
    return adapter.saveState();
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    adapter.restoreState(state, loader);
  }
}
