/*
 * Binds the seven view fields of SystemSettingActivity to views found in source by resource id,
 * and reset sets them back to null. inject must run before the activity uses any of these fields.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SystemSettingActivity$$ViewInjector<T extends SystemSettingActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each pair first calls findRequiredView, which fails with the quoted field description if
        // the id is absent. castView then converts the view to the field's declared type and fails
        // the same way on a type mismatch.
        View view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        View view2 = finder.findRequiredView(source, R.id.rl_cache, "field 'rlCache'");
        target.rlCache = finder.castView(view2, R.id.rl_cache, "field 'rlCache'");
        View view3 = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus'");
        target.llAboutus = finder.castView(view3, R.id.ll_aboutus, "field 'llAboutus'");
        View view4 = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback'");
        target.llFeedback = finder.castView(view4, R.id.ll_feedback, "field 'llFeedback'");
        View view5 = finder.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate'");
        target.llCheckUpdate = finder.castView(view5, R.id.ll_check_update, "field 'llCheckUpdate'");
        View view6 = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = finder.castView(view6, R.id.tv_logout, "field 'tvLogout'");
        View view7 = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
        target.tvCache = finder.castView(view7, R.id.tv_cache, "field 'tvCache'");
    }

    @Override
    public void reset(T target) {
        // Nulling every field drops the activity's references to the old view tree, so any later
        // use throws instead of touching detached views.
        target.topbar = null;
        target.rlCache = null;
        target.llAboutus = null;
        target.llFeedback = null;
        target.llCheckUpdate = null;
        target.tvLogout = null;
        target.tvCache = null;
    }
}
