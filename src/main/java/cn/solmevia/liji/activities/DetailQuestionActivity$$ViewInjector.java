/*
 * Connects each view field of a DetailQuestionActivity to its view by id through the ButterKnife
 * Finder, and releases them again. inject looks up each of eleven required views in source, casts
 * it to the field's type and assigns it to target. reset sets those eleven fields back to null.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import cn.solmevia.liji.R;

public class DetailQuestionActivity$$ViewInjector<T extends cn.solmevia.liji.activities.DetailQuestionActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from source.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        // The resource id is spelled NoscrollListview while the field is noScrollListView; both
        // spellings have to stay as they are.
        view = finder.findRequiredView(source, R.id.NoscrollListview, "field 'noScrollListView'");
        target.noScrollListView = finder.castView(view, R.id.NoscrollListview, "field 'noScrollListView'");
        view = finder.findRequiredView(source, R.id.tv_contens, "field 'tv_contens'");
        target.tv_contens = finder.castView(view, R.id.tv_contens, "field 'tv_contens'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        // The cast produces the pull-to-refresh scroll view whose refresh events drive the comment
        // list in the activity.
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
        target.tvObject = finder.castView(view, R.id.tv_object, "field 'tvObject'");
        view = finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
        target.ivUserSex = finder.castView(view, R.id.iv_user_sex, "field 'ivUserSex'");
        // Although it is named as a button, the comment send control is cast to a TextView to
        // match its field.
        view = finder.findRequiredView(source, R.id.btn_comments, "field 'btnComments'");
        target.btnComments = finder.castView(view, R.id.btn_comments, "field 'btnComments'");
        view = finder.findRequiredView(source, R.id.ed_comments, "field 'ed_comments'");
        target.ed_comments = finder.castView(view, R.id.ed_comments, "field 'ed_comments'");
        view = finder.findRequiredView(source, R.id.tv_comments_num, "field 'tv_comments_num'");
        target.tv_comments_num = finder.castView(view, R.id.tv_comments_num, "field 'tv_comments_num'");
    }

    @Override
    public void reset(T target) {
        // Once reset runs, every bound field is null, which is why finishRefreshList checks
        // scrollView before using it.
        target.topbar = null;
        target.noScrollListView = null;
        target.tv_contens = null;
        target.scrollView = null;
        target.ivUserIcon = null;
        target.tvUsername = null;
        target.tvObject = null;
        target.ivUserSex = null;
        target.btnComments = null;
        target.ed_comments = null;
        target.tv_comments_num = null;
    }
}
