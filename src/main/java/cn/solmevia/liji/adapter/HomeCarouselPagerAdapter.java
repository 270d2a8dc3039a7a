package cn.solmevia.liji.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Pages of the home carousel. One page per view, so the indicator draws one dot per picture.
 */
public class HomeCarouselPagerAdapter extends GuideAdapter {

    public HomeCarouselPagerAdapter(Context context, List<View> views) {
        super(views);
    }
}
