/*
 * Binds the eight views of one feedback row into FeedBackAdapter.ViewHolder and clears them in
 * reset. The holder's constructor runs this through ButterKnife.inject, so its fields are usable
 * only once construction completes.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class FeedBackAdapter$ViewHolder$$ViewInjector<T extends FeedBackAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field description when the id is absent. castView
        // fails the same way if the view does not match the field type; for example, iv_user_icon
        // must be a RoundedImageView.
        View view = (View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = (RoundedImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = (TextView) finder.castView(view2, R.id.tv_username, "field 'tvUsername'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = (ImageView) finder.castView(view3, R.id.iv_sex, "field 'ivSex'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_suppornum, "field 'tvSuppornum'");
        target.tvSuppornum = (TextView) finder.castView(view4, R.id.tv_suppornum, "field 'tvSuppornum'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_contents, "field 'tvContents'");
        target.tvContents = (TextView) finder.castView(view5, R.id.tv_contents, "field 'tvContents'");
        View view6 = (View) finder.findRequiredView(source, R.id.reply, "field 'reply'");
        target.reply = (TextView) finder.castView(view6, R.id.reply, "field 'reply'");
        // ll_support is the tap target that FeedBackAdapter listens on, while iv_support only
        // shows the supported state.
        View view7 = (View) finder.findRequiredView(source, R.id.ll_support, "field 'll_support'");
        target.ll_support = (LinearLayout) finder.castView(view7, R.id.ll_support, "field 'll_support'");
        View view8 = (View) finder.findRequiredView(source, R.id.iv_support, "field 'ivSupport'");
        target.ivSupport = (ImageView) finder.castView(view8, R.id.iv_support, "field 'ivSupport'");
    }

    @Override
    public void reset(T target) {
        // Nulling all eight fields releases the holder's references to the row's views.
        target.ivUserIcon = null;
        target.tvUsername = null;
        target.ivSex = null;
        target.tvSuppornum = null;
        target.tvContents = null;
        target.reply = null;
        target.ll_support = null;
        target.ivSupport = null;
    }
}
