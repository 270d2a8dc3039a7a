/*
 * Binds GuideActivity's pager, entry button and four page-indicator images by resource id. Each
 * findRequiredView fails with the quoted field name when the id is absent from the layout.
 * castView converts the found view to the type of the receiving field, so a layout whose view type
 * differs from the field fails here rather than later.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class GuideActivity$$ViewInjector<T extends cn.solmevia.liji.activities.GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.guide_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.guide_entry_bt, "field 'btn_entry'");
    target.btn_entry = finder.castView(view, R.id.guide_entry_bt, "field 'btn_entry'");
    view = finder.findRequiredView(source, R.id.guide_order1, "field 'guideOrder1'");
    target.guideOrder1 = finder.castView(view, R.id.guide_order1, "field 'guideOrder1'");
    view = finder.findRequiredView(source, R.id.guide_order2, "field 'guideOrder2'");
    target.guideOrder2 = finder.castView(view, R.id.guide_order2, "field 'guideOrder2'");
    view = finder.findRequiredView(source, R.id.guide_order3, "field 'guideOrder3'");
    target.guideOrder3 = finder.castView(view, R.id.guide_order3, "field 'guideOrder3'");
    view = finder.findRequiredView(source, R.id.guide_order4, "field 'guideOrder4'");
    target.guideOrder4 = finder.castView(view, R.id.guide_order4, "field 'guideOrder4'");
  }

  /**
   * This must clear exactly the fields that inject assigns, so new bindings above also need a null
   * here.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.btn_entry = null;
    target.guideOrder1 = null;
    target.guideOrder2 = null;
    target.guideOrder3 = null;
    target.guideOrder4 = null;
  }
}
