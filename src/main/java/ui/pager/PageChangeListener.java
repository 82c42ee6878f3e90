/*
 * Callbacks for page scroll progress, scroll state changes and page selection.
 */
package ui.pager;

public interface PageChangeListener {
    void onPageScrolled(float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
