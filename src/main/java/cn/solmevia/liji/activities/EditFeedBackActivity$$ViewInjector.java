/*
 * Binds the top bar, publish button and text input of the feedback screen into an
 * EditFeedBackActivity's fields by resource id, and sets all three back to null in reset.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditFeedBackActivity$$ViewInjector<T extends EditFeedBackActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a layout missing one of these three ids makes the finder fail
   * instead of leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.<RelativeLayout>castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.<TextView>castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.<EditText>castView(view, R.id.tv_comment, "field 'tvComment'");
  }

  /**
   * Mirrors inject field for field, so a new binding needs a matching line here.
   */
  @Override public void reset(T target) {
    target.topbar = null;
    target.tvPublish = null;
    target.tvComment = null;
  }
}
