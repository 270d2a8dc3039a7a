/*
 * Adapts a list of views that the caller keeps to a ViewPager, one page per view. instantiateItem
 * adds the listed view itself to the container and returns that same view as the page key, so
 * isViewFromObject is an identity check and destroyItem removes exactly that view.
 */
package cn.solmevia.liji.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view in the list (the guide's pictures; HomeCarouselPagerAdapter reuses it).
 */
public class GuideAdapter extends PagerAdapter {

    private List<? extends View> views;

    public GuideAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
