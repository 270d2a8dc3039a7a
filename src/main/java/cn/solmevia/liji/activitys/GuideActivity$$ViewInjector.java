/*
 * Binds GuideActivity's pager, entry button and four page-indicator images to views found by id in
 * the source. findRequiredView fails if an id is absent, and a cast fails if a view's class
 * differs from the field's type. reset nulls all six fields.
 */
package cn.solmevia.liji.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.guide_entry_bt, "field 'btn_entry'");
    target.btn_entry = (ImageButton) view;
    // The indicator images are bound in order one to four. GuideActivity puts them into its
    // indicator array in the same order, so each indicator's index matches its page's index.
    view = finder.findRequiredView(source, R.id.guide_order1, "field 'guideOrder1'");
    target.guideOrder1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_order2, "field 'guideOrder2'");
    target.guideOrder2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_order3, "field 'guideOrder3'");
    target.guideOrder3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_order4, "field 'guideOrder4'");
    target.guideOrder4 = (ImageView) view;
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.btn_entry = null;
    target.guideOrder1 = null;
    target.guideOrder2 = null;
    target.guideOrder3 = null;
    target.guideOrder4 = null;
  }
}
