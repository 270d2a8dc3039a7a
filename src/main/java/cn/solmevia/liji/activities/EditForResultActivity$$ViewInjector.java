/*
 * Binds the six views of EditForResultActivity from its inflated layout to the activity's
 * package-private fields, and clears them again. inject has to run after the layout is set,
 * because each lookup is by resource id inside source. reset nulls exactly the fields that inject
 * filled.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class EditForResultActivity$$ViewInjector<T extends cn.solmevia.liji.activities.EditForResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and reports the quoted field name. castView
    // then casts to the field's declared type, so a layout view of another type also fails here.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_return, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
  }

  @Override public void reset(T target) {
    // Dropping the references after teardown lets the views be released along with their layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.topbar = null;
    target.etContent = null;
    target.tvLimit = null;
  }
}
