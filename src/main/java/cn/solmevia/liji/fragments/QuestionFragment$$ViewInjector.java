/*
 * Binds the five views QuestionFragment uses (title text, top bar, tab strip, pager and
 * add-question button) from its inflated layout, and sets all five back to null on reset.
 */
package cn.solmevia.liji.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.astuetz.PagerSlidingTabStrip;

public class QuestionFragment$$ViewInjector<T extends QuestionFragment> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up as required, so a layout missing any of them fails on inject; the view is
   * then cast to the matching field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.add_question, "field 'add_question'");
    target.add_question = finder.castView(view, R.id.add_question, "field 'add_question'");
  }

  /**
   * Clearing the fields lets the destroyed views be released while the fragment object lives on.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.topbar = null;
    target.tabs = null;
    target.pager = null;
    target.add_question = null;
  }
}
