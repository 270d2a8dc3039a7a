/*
 * Renders a list of Comment objects. Each row shows the emoji-converted content and the author's
 * nickname, photo and sex icon. When the comment answers another comment, a quoted line is shown
 * with its "@nickname" part colored. A reply button opens EditReplyCommentsActivity with the
 * comment id, owner id and the dataType given at construction, or opens LoginActivity when
 * MyApplication.user is null.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.EditReplyCommentsActivity;
import cn.solmevia.liji.activities.LoginActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.utils.EmojiMapUtil;
import cn.solmevia.liji.utils.PromptManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 评论列表
 */
public class CommentsAdapter extends MyBaseAdapter {

    /**
     * Not used for drawing rows; it is only forwarded as the "dataType" extra when a reply is
     * started.
     */
    int dataType;

    public CommentsAdapter(Context context, List<?> data, int dataType) {
        super(context, data);
        this.dataType = dataType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_comments, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();

        }

        // Precondition: each data item is a Comment whose getUser() is non-null, since both are
        // used here directly.
        final Comment comment = (Comment) getCurrentData.get(position);
        String content = comment.getContent();
        content = EmojiMapUtil.replaceCheatSheetEmojis(content);
        mHolder.comments_comments.setText(content);
        mHolder.comments_user.setText(comment.getUser().getNickName());
        // The placeholder is set on every bind before displayImage, so a recycled row does not
        // show the previous author's photo while the new one loads.
        mHolder.comments_user_icon.setImageResource(R.mipmap.default_loading);
        ImageLoader.getInstance().displayImage(comment.getUser().getPhoto(), mHolder.comments_user_icon, ImageLoaderOptions.options());
        // 用户性别
        if (comment.getUser().getSex() == 0) {
            mHolder.comments_user_sex.setImageResource(R.mipmap.woman);
        } else if (comment.getUser().getSex() == 1) {
            mHolder.comments_user_sex.setImageResource(R.mipmap.man);
        }
        // 监听评论的回复按钮 跳转到编辑回复界面
        mHolder.iv_coment_coment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user == null) {
                    PromptManager.showToast(getCurrentContext, "请登录后评论");
                    Intent intent = new Intent(getCurrentContext, LoginActivity.class);
                    getCurrentContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(getCurrentContext, EditReplyCommentsActivity.class);
                    intent.putExtra("title", "回复" + comment.getUser().getNickName());
                    intent.putExtra("commentId", comment.getId());
                    intent.putExtra("ownerId", comment.getOwnerId());
                    intent.putExtra("dataType", dataType);
                    getCurrentContext.startActivity(intent);
                }
            }
        });
        // 显示被回复的评论
        if (comment.getBeCommented() != null) {
            mHolder.tv_reply.setVisibility(View.VISIBLE);
            // The text is built as "@" + nickname + ": " + content, and emoji codes are replaced
            // afterwards, so span indices are measured on the final text. The color runs from 0 to
            // the end of the text before the first colon. For "@abc: ok" the split gives "@abc",
            // length 4, so those four characters are colored and ": ok" keeps the default.
            String replyContent = "@" + comment.getBeCommented().getUser().getNickName() + ": " + comment.getBeCommented().getContent();
            replyContent = EmojiMapUtil.replaceCheatSheetEmojis(replyContent);
            SpannableString ss = new SpannableString(replyContent);
            String[] tmpArr = replyContent.split(":");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8EBBFE")), 0, tmpArr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHolder.tv_reply.setText(ss);
        } else {
            // Hiding the line is needed on recycled rows that last showed a reply.
            mHolder.tv_reply.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.comments_comments)
        TextView comments_comments;
        @InjectView(R.id.comments_user)
        TextView comments_user;
        @InjectView(R.id.comments_user_icon)
        ImageView comments_user_icon;
        @InjectView(R.id.comments_user_sex)
        ImageView comments_user_sex;
        @InjectView(R.id.iv_coment_coment)
        ImageView iv_coment_coment;
        @InjectView(R.id.tv_reply)
        TextView tv_reply;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
