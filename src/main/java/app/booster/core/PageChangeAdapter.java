package app.booster.core;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener whose steps default to nothing, for screens that only care about some.
 */
public class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
