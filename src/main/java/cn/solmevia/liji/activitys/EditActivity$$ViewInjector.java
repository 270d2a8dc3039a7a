/*
 * Binds EditActivity's five view fields to views found by id in the given source, and clears them
 * again on reset. Each lookup goes through ButterKnife's findRequiredView, which fails when the id
 * is absent and names the field in its error. The cast that follows fails if the view's class
 * differs from the field's type.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditActivity$$ViewInjector<T extends EditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_number, "field 'edNumber'");
    target.edNumber = (EditText) view;
  }

  /**
   * Nulls every field set in inject, so the activity stops holding those views.
   */
  @Override public void reset(T target) {
    target.ivTitle = null;
    target.tvCommit = null;
    target.topbar = null;
    target.edContent = null;
    target.edNumber = null;
  }
}
