package app.calendar;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.q1_2;

import java.util.ArrayList;

/**
 * Pager over a fixed four MonthFragment pages. Page state is never saved or restored.
 */
public final class CalendarPagerAdapter extends androidx.viewpager.widget.a_2 {
  private q1_2 transaction = null;
  private c0_2 currentPrimary = null;
  private boolean inTransaction;
  private ArrayList fragments;
  private final d1_2 fragmentManager;

  public CalendarPagerAdapter(d1_2 fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public void A(ViewGroup container) {
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException(
          "ViewPager with adapter "
              + this
              + " requires a view id");
    }
  }

  @Override
  public Object s(ViewGroup container, int position) {
    // One transaction collects every add, attach and removal until h() commits it and clears the
    // field.
    if (transaction == null) {
      transaction = fragmentManager.h();
    }

    // The tag is unique per container id and position, so a fragment already held for this page is
    // found and reused instead of being added twice.
    String fragmentName = "android:switcher:" + container.getId() + ":" + position;
    c0_2 fragment = fragmentManager.S(fragmentName);

    if (fragment != null) {
      transaction.e(fragment);
    } else {
      fragment = (MonthFragment) getFragments().get(position);
      transaction.b(container.getId(), fragment, fragmentName);
    }

    // Pages other than the current primary get f0(false) and l0(false). y() switches the new
    // primary to true.
    if (fragment != currentPrimary) {
      fragment.f0(false);
      fragment.l0(false);
    }

    return fragment;
  }

  /**
   * Created once, on first use, with p() fragments. Positions index into this list.
   */
  public final ArrayList getFragments() {
    if (fragments == null) {
      fragments = new ArrayList<>();
      for (int i = 0; i < p(); i++) {
        fragments.add(new MonthFragment());
      }
    }
    return fragments;
  }

  @Override
  public void a(ViewGroup container, int position, Object object) {
    c0_2 fragment = (c0_2) object;

    if (transaction == null) {
      transaction = fragmentManager.h();
    }
    transaction.j(fragment);
    if (fragment.equals(currentPrimary)) {
      currentPrimary = null;
    }
  }

  @Override
  public void h(ViewGroup container) {
    if (transaction != null) {
      // inTransaction stops a second commit from starting while one is running. The transaction is
      // dropped either way.
      if (!inTransaction) {
        try {
          inTransaction = true;
          transaction.i();
        } finally {
          inTransaction = false;
        }
      }
      transaction = null;
    }
  }

  @Override
  public int p() {
    return 4;
  }

  @Override
  public void y(Object object) {
    // Only a change of primary touches flags: the old primary is reset before the new one is set.
    c0_2 fragment = (c0_2) object;

    if (fragment != currentPrimary) {
      if (currentPrimary != null) {
        currentPrimary.f0(false);
        currentPrimary.l0(false);
      }

      fragment.f0(true);
      fragment.l0(true);
      currentPrimary = fragment;
    }
  }

  @Override
  public boolean t(View view, Object object) {
    // A page matches a view only when that exact instance is its fragment's v().
    return ((c0_2) object).v() == view;
  }

  @Override
  public Parcelable x() {
    return null;
  }

  @Override
  public void w(Parcelable state, ClassLoader loader) {
    // intentionally do nothing.
  }
}
