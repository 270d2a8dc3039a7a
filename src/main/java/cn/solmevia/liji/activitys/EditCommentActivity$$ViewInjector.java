/*
 * Binds EditCommentActivity's commit button, top bar and content field to views found by id in the
 * source, and fails through findRequiredView if an id is absent. reset nulls the same three fields
 * so the activity stops holding them.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditCommentActivity$$ViewInjector<T extends EditCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = (EditText) view;
  }

  @Override public void reset(T target) {
    target.tvCommit = null;
    target.topbar = null;
    target.edContent = null;
  }
}
