/*
 * Restates ViewPager's adapter-change callback in this package, giving the pager plus its old and
 * new adapters.
 */
package ui.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface OnAdapterChangeListener extends ViewPager.OnAdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
