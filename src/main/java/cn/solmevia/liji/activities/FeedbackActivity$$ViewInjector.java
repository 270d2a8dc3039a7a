/*
 * Binds FeedbackActivity's four annotated view fields by id and clears them again. inject finds
 * each required view, casts it to the field's type and assigns it. reset nulls the same four
 * fields so the activity drops its view references.
 */
package cn.solmevia.liji.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.astuetz.PagerSlidingTabStrip;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        // The field for this id is declared as a TextView, so the view under iv_right in the
        // layout must be a TextView or this cast fails.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
        target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    }

    @Override public void reset(T target) {
        target.topbar = null;
        target.viewPager = null;
        target.tabs = null;
        target.iv_right = null;
    }
}
