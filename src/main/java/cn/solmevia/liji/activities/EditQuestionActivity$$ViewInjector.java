/*
 * Binds EditQuestionActivity's top bar, publish button, content field and type selector by
 * resource id, and nulls the same four in reset. Each lookup fails if the layout lacks the id or
 * the view has another type, so the layout and the fields must change together.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditQuestionActivity$$ViewInjector<T extends cn.solmevia.liji.activities.EditQuestionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The reported name follows the field's own underscore spelling, tv_select.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
  }

  @Override public void reset(T target) {
    target.topbar = null;
    target.tvPublish = null;
    target.etContent = null;
    target.tv_select = null;
  }
}
