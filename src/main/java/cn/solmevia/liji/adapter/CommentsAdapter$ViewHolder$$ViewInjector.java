/*
 * Binds the six views of one comment row into CommentsAdapter.ViewHolder, and reset nulls them
 * again.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class CommentsAdapter$ViewHolder$$ViewInjector<T extends CommentsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field description if the id is missing from the
        // inflated row. castView fails the same way if the view does not match the field's
        // TextView or ImageView type.
        View view = (View) finder.findRequiredView(source, R.id.comments_comments, "field 'comments_comments'");
        target.comments_comments = (TextView) finder.castView(view, R.id.comments_comments, "field 'comments_comments'");
        View view2 = (View) finder.findRequiredView(source, R.id.comments_user, "field 'comments_user'");
        target.comments_user = (TextView) finder.castView(view2, R.id.comments_user, "field 'comments_user'");
        View view3 = (View) finder.findRequiredView(source, R.id.comments_user_icon, "field 'comments_user_icon'");
        target.comments_user_icon = (ImageView) finder.castView(view3, R.id.comments_user_icon, "field 'comments_user_icon'");
        View view4 = (View) finder.findRequiredView(source, R.id.comments_user_sex, "field 'comments_user_sex'");
        target.comments_user_sex = (ImageView) finder.castView(view4, R.id.comments_user_sex, "field 'comments_user_sex'");
        // iv_coment_coment is the reply button that CommentsAdapter wires to the reply screen, and
        // tv_reply holds the quoted comment.
        View view5 = (View) finder.findRequiredView(source, R.id.iv_coment_coment, "field 'iv_coment_coment'");
        target.iv_coment_coment = (ImageView) finder.castView(view5, R.id.iv_coment_coment, "field 'iv_coment_coment'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply'");
        target.tv_reply = (TextView) finder.castView(view6, R.id.tv_reply, "field 'tv_reply'");
    }

    @Override
    public void reset(T target) {
        // Once nulled, the holder holds no views until inject runs again.
        target.comments_comments = null;
        target.comments_user = null;
        target.comments_user_icon = null;
        target.comments_user_sex = null;
        target.iv_coment_coment = null;
        target.tv_reply = null;
    }
}
