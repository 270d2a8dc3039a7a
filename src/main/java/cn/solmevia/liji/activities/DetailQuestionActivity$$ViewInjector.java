package cn.solmevia.liji.activities;

import android.view.View;

import cn.solmevia.liji.R;

public class DetailQuestionActivity$$ViewInjector<T extends cn.solmevia.liji.activities.DetailQuestionActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        target.topbar = (android.widget.RelativeLayout) finder.castView(view, R.id.topbar, "field 'topbar'");
        view = (View) finder.findRequiredView(source, R.id.NoscrollListview, "field 'noScrollListView'");
        target.noScrollListView = (cn.solmevia.liji.view.NoScrollListView) finder.castView(view, R.id.NoscrollListview, "field 'noScrollListView'");
        view = (View) finder.findRequiredView(source, R.id.tv_contens, "field 'tv_contens'");
        target.tv_contens = (android.widget.TextView) finder.castView(view, R.id.tv_contens, "field 'tv_contens'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = (com.makeramen.roundedimageview.RoundedImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = (android.widget.TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = (View) finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
        target.tvObject = (android.widget.TextView) finder.castView(view, R.id.tv_object, "field 'tvObject'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
        target.ivUserSex = (android.widget.ImageView) finder.castView(view, R.id.iv_user_sex, "field 'ivUserSex'");
        view = (View) finder.findRequiredView(source, R.id.btn_comments, "field 'btnComments'");
        target.btnComments = (android.widget.TextView) finder.castView(view, R.id.btn_comments, "field 'btnComments'");
        view = (View) finder.findRequiredView(source, R.id.ed_comments, "field 'ed_comments'");
        target.ed_comments = (android.widget.EditText) finder.castView(view, R.id.ed_comments, "field 'ed_comments'");
        view = (View) finder.findRequiredView(source, R.id.tv_comments_num, "field 'tv_comments_num'");
        target.tv_comments_num = (android.widget.TextView) finder.castView(view, R.id.tv_comments_num, "field 'tv_comments_num'");
    }

    @Override
    public void reset(T target) {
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
