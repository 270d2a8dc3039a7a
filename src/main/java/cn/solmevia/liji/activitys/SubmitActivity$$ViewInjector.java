/*
 * Binds SubmitActivity's back icon, title and top bar by resource id in inject, casting each found
 * view to its field type. reset nulls the same three fields so the activity lets go of them. A
 * missing id makes findRequiredView fail, and the error uses the quoted field name.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SubmitActivity$$ViewInjector<T extends SubmitActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
  }

  @Override public void reset(T target) {
    target.ivBack = null;
    target.ivTitle = null;
    target.topbar = null;
  }
}
