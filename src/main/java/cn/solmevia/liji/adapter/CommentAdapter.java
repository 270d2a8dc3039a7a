/*
 * Renders Comment objects as rows with the author's avatar, nickname, local time and text, plus an
 * optional line naming the comment being replied to. getView binds one row. Tapping the row opens
 * EditCommentActivity for that comment, and tapping the reply line shows the replied-to content in
 * a CommentsPoupwindow. Both listeners capture the final comment and holder, so they act on the
 * element bound during that call.
 */
package cn.solmevia.liji.adapter;

import cn.solmevia.liji.base.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.EditCommentActivity;
import cn.solmevia.liji.dialog.CommentsPoupwindow;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.TimeUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentAdapter extends MyBaseAdapter {

    /**
     * Holds the row view last returned by getView; each call overwrites it.
     */
    View currentView;

    public CommentAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        // A new item_comment row is inflated unless convertView carries a keyed tag for this
        // position, where the key is the fixed base plus the position.
        if (convertView == null || convertView.getTag(2130903073 + position) == null) {
            currentView = getCurrentInflater.inflate(R.layout.item_comment, null);
            mHolder = new ViewHolder(currentView);
            currentView.setTag(2130903073 + position);
        } else {
            currentView = convertView;
            mHolder = (ViewHolder) convertView.getTag(2130903073 + position);
        }

        final Comment comment = (Comment) getCurrentData.get(position);
        // getUser must be non-null here, because both the nickname and the avatar photo are read
        // from it.
        mHolder.tvUsername.setText(comment.getUser().getNickName());
        ImageLoader.getInstance().displayImage(comment.getUser().getPhoto(), mHolder.ivUserIcon, MyApplication.DISPLAY_IMAGE_OPTIONS());
        mHolder.tvTime.setText(TimeUtils.getLocalTime(comment.getCreateTime()));
        mHolder.tvContent.setText(comment.getContent());
        // Only a reply carries a commented-on comment; for other comments the reply line is
        // hidden.
        if (comment.getBeCommented() != null) {
            mHolder.beName.setVisibility(View.VISIBLE);

            String replyContent = "@" + comment.getBeCommented().getUser().getNickName() + ": ";
            // Emoji codes in the nickname are replaced before the span is computed, so the span
            // indexes match the text that is actually shown.
            replyContent = EmojiMapUtil.replaceCheatSheetEmojis(replyContent);
            SpannableString ss = new SpannableString(replyContent);
            //只给冒号前的"@昵称"部分着色
            String[] tmpArr = replyContent.split(":");
            // The span runs from 0 to the length of the text before the first colon: for nickname
            // Amy the text is "@Amy: ", tmpArr[0] is "@Amy", and characters 0 to 4 are coloured.
            // If the nickname itself contains a colon, only the part before it is coloured.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8EBBFE")), 0, tmpArr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mHolder.beName.setText(ss);
        } else {
            mHolder.beName.setVisibility(View.GONE);
        }

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurrentContext, EditCommentActivity.class);
                Bundle bundle = new Bundle();
                // EditCommentActivity receives two extras: beId carries this comment's id and
                // commodityId carries its owner id.
                bundle.putString("beId", comment.getId());
                bundle.putString("commodityId", comment.getOwnerId());
                intent.putExtras(bundle);
                getCurrentContext.startActivity(intent);
            }
        });

        mHolder.beName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity, or this cast throws ClassCastException; the
                // line can only be tapped when beName is visible, which is the case where
                // getBeCommented is non-null.
                CommentsPoupwindow commentsPoupwindow = new CommentsPoupwindow((Activity) getCurrentContext, comment.getBeCommented().getContent());
                commentsPoupwindow.showPopupWindow(mHolder.beName);
            }
        });

        return currentView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_bename)
        TextView beName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
