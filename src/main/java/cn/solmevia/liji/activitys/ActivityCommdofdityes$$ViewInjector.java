/*
 * Butter Knife injector for ActivityCommdofdityes. inject looks up each view by id in the source
 * and casts it into the target's package-visible field, and reset sets those same fields back to
 * null. Butter Knife's findRequiredView fails when an id is missing, and its description string
 * names the field in that error. The field list and types must match the @InjectView declarations
 * in the target class.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;
import cn.solmevia.liji.view.NoScrollListView;

public class ActivityCommdofdityes$$ViewInjector<T extends cn.solmevia.liji.activitys.ActivityCommdofdityes> implements ButterKnife.Injector<T> {
  /**
   * Runs once the layout is set; each lookup is cast to the declared field type, so a view of
   * another class fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.noscrolllistView, "field 'noscrolllistView'");
    target.noscrolllistView = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
  }

  /**
   * Clears every injected reference so the target no longer points at its old views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.topbar = null;
    target.image = null;
    target.tvContent = null;
    target.noscrolllistView = null;
    target.scrollView = null;
  }
}
