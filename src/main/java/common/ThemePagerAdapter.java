/*
 * Maps pager positions 0 and 1 to fixed page ids and tab titles through the parallel PAGES and
 * TITLES arrays.
 */
package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lanbenia.calendar.taiwan.core.R;

/**
 * The theme dialog's two preview pages, the main page and the calendar. Both are part of the
 * dialog's layout, so the dialog can find and colour their views before the pager lays them out;
 * the adapter only hands them to the pager and names their tabs.
 */
public final class ThemePagerAdapter extends PagerAdapter {

    /**
     * Parallel to TITLES; getCount uses only PAGES.length.
     */
    static final int[] PAGES = {R.id.pageThemeMain, R.id.pageThemeCalendar};
    static final int[] TITLES = {R.string.theme_main_page, R.string.theme_calendar};

    final android.content.Context context;

    public ThemePagerAdapter(android.content.Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns a view already inside the container, found by id, rather than inflating and
        // adding one; an id not found gives null.
        return container.findViewById(PAGES[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pages belong to the layout and stay in it.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is enough to match it.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
