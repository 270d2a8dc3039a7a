/*
 * Binds EditReplyCommentsActivity's title, commit button, top bar and comment field by resource
 * id, and nulls those same four in reset. A missing id or a view of another type makes inject
 * fail, reporting the quoted field name.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditReplyCommentsActivity$$ViewInjector<T extends cn.solmevia.liji.activities.EditReplyCommentsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // The id here is edit_comments, which must exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.edit_comments, "field 'editComments'");
    target.editComments = finder.castView(view, R.id.edit_comments, "field 'editComments'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvCommit = null;
    target.topbar = null;
    target.editComments = null;
  }
}
