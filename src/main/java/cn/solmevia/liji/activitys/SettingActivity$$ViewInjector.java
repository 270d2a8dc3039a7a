/*
 * Binds SettingActivity's view fields to the views in its layout, and releases them again. inject
 * looks up each resource id with findRequiredView, casts the result to the field's declared widget
 * type and stores it on the target activity. reset sets the same fields back to null. The two
 * methods must cover the same set of fields. Every id looked up here must exist in the layout that
 * the source holds, because a required lookup fails rather than returning null.
 */
package cn.solmevia.liji.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step is a lookup followed by a cast. If the layout declares a view with one of these ids
   * under a different widget class, the cast throws ClassCastException. The quoted text only names
   * the field in the error raised when an id is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_gift, "field 'tvAddGift'");
    target.tvAddGift = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.logo_share, "field 'logoShare'");
    target.logoShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.logo_clear, "field 'logoClear'");
    target.logoClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.clear_into, "field 'clearInto'");
    target.clearInto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'");
    target.rlClear = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.logo_update, "field 'logoUpdate'");
    target.logoUpdate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.update_into, "field 'updateInto'");
    target.updateInto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
    target.rlUpdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.logo_join, "field 'logoJoin'");
    target.logoJoin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.join_into, "field 'joinInto'");
    target.joinInto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_join, "field 'rlJoin'");
    target.rlJoin = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.logo_feedback, "field 'logoFeedback'");
    target.logoFeedback = (ImageView) view;
    view = finder.findRequiredView(source, R.id.feedback_into, "field 'feedbackInto'");
    target.feedbackInto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback'");
    target.rlFeedback = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_logoff, "field 'rlLogoff'");
    target.rlLogoff = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = (TextView) view;
    // rl_find and tv_version keep the underscore names used in SettingActivity, so renaming either
    // field there means changing both its assignment here and its line in reset.
    view = finder.findRequiredView(source, R.id.rl_find, "field 'rl_find'");
    target.rl_find = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the activity stops holding the views. After this call,
   * any use of these fields in the activity would throw NullPointerException.
   */
  @Override public void reset(T target) {
    target.ivTitle = null;
    target.tvAddGift = null;
    target.topbar = null;
    target.logoShare = null;
    target.rlShare = null;
    target.logoClear = null;
    target.clearInto = null;
    target.rlClear = null;
    target.logoUpdate = null;
    target.updateInto = null;
    target.rlUpdate = null;
    target.logoJoin = null;
    target.joinInto = null;
    target.rlJoin = null;
    target.logoFeedback = null;
    target.feedbackInto = null;
    target.rlFeedback = null;
    target.rlLogoff = null;
    target.tvCache = null;
    target.rl_find = null;
    target.tv_version = null;
  }
}
