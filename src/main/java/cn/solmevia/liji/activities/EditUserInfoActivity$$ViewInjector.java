/*
 * Binds EditUserInfoActivity's eight annotated view fields to views in its layout, and later
 * clears them. inject looks up each id through the ButterKnife finder, casts the view it finds to
 * the field's type and stores it on the target. reset sets the same eight fields back to null.
 * Because these are direct assignments, the activity's fields must stay non-private.
 */
package cn.solmevia.liji.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class EditUserInfoActivity$$ViewInjector<T extends EditUserInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a layout that lacks one of these ids fails here instead of
     * leaving a null field. The quoted field name only labels that failure or a failed cast.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
        target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
        view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
        target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
        view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
        target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    }

    /**
     * Drops every view reference so the target no longer holds the inflated hierarchy.
     */
    @Override public void reset(T target) {
        target.topbar = null;
        target.ivPhoto = null;
        target.rlPhoto = null;
        target.llNickname = null;
        target.llSex = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.tvCommit = null;
    }
}
