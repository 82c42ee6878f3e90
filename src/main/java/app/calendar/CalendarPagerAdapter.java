/*
 * Supplies four MonthFragment pages to a ViewPager. instantiateItem and destroyItem queue attach,
 * add and detach steps on one shared FragmentTransaction, which finishUpdate commits at once and
 * then drops. setPrimaryItem tracks the visible page in currentPrimary and moves menu visibility
 * and the user-visible hint to it. getFragments creates the fragments once and reuses them by
 * position, and no paging state is saved or restored.
 */
package app.calendar;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class CalendarPagerAdapter extends PagerAdapter {
  private FragmentTransaction transaction = null;
  private Fragment currentPrimary = null;
  private boolean inTransaction;
  private ArrayList fragments;
  private final FragmentManager fragmentManager;

  public CalendarPagerAdapter(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public void startUpdate(ViewGroup container) {
    // The id is needed because it becomes both the container id for add() and part of each
    // fragment's tag.
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException(
          "ViewPager with adapter "
              + this
              + " requires a view id");
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // One transaction collects every add, attach and removal until finishUpdate() commits it and clears the
    // field.
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }

    // The tag ties a fragment to this container and position, so a detached page is found and
    // reattached instead of added twice; container id 5 and position 2 give android:switcher:5:2.
    String fragmentName = "android:switcher:" + container.getId() + ":" + position;
    Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);

    if (fragment != null) {
      transaction.attach(fragment);
    } else {
      // Position must be below getCount(), which is 4, or get() throws IndexOutOfBoundsException.
      fragment = (MonthFragment) getFragments().get(position);
      transaction.add(container.getId(), fragment, fragmentName);
    }

    // Pages other than the current primary get both flags false. setPrimaryItem() switches the new
    // primary to true.
    if (fragment != currentPrimary) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }

    return fragment;
  }

  /**
   * Created once, on first use, with getCount() fragments. Positions index into this list.
   */
  public final ArrayList getFragments() {
    if (fragments == null) {
      fragments = new ArrayList<>();
      for (int i = 0; i < getCount(); i++) {
        fragments.add(new MonthFragment());
      }
    }
    return fragments;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;

    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    // Detach keeps the fragment in the manager under its tag, so instantiateItem can attach it
    // again later.
    transaction.detach(fragment);
    // Clearing currentPrimary keeps setPrimaryItem from changing the flags of a detached page.
    if (fragment.equals(currentPrimary)) {
      currentPrimary = null;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // While a commit is running, a reentrant call skips committing and only clears the field.
      if (!inTransaction) {
        try {
          inTransaction = true;
          // The queued steps run synchronously, and allowing state loss means no exception if the
          // host's state was already saved.
          transaction.commitNowAllowingStateLoss();
        } finally {
          inTransaction = false;
        }
      }
      transaction = null;
    }
  }

  @Override
  public int getCount() {
    // Fixed page count; getFragments() sizes its list from this.
    return 4;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;

    if (fragment != currentPrimary) {
      if (currentPrimary != null) {
        currentPrimary.setMenuVisibility(false);
        currentPrimary.setUserVisibleHint(false);
      }

      fragment.setMenuVisibility(true);
      fragment.setUserVisibleHint(true);
      currentPrimary = fragment;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // A page matches a view only when that exact instance is its fragment's getView().
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    // intentionally do nothing.
  }
}
