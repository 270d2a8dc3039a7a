/*
 * Lists questions, one row per Question, showing the asker's avatar, nickname and sex, a subject
 * label, the comment count and the text. getView reuses rows through a tagged ViewHolder, fills
 * the fields from the Question and its user, and makes the row open the detail screen. The text
 * passes through EmojiMapUtil before it is shown, and the subject label comes from
 * CommonUtils.getObjectType.
 */
package cn.solmevia.liji.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.DetailQuestionActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Question;
import cn.solmevia.liji.utils.CommonUtils;
import cn.solmevia.liji.utils.EmojiMapUtil;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QuestionAdapter extends MyBaseAdapter {

    public QuestionAdapter(Context context, List<? extends Object> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = getCurrentInflater.inflate(R.layout.item_question, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Reset to the placeholder so a reused row does not briefly show the previous asker's
            // avatar.
            mHolder.questionUserIcon.setImageResource(R.mipmap.default_loading);
        }
        final Question question = (Question) getCurrentData.get(position);
        // getUser() is called three times on this row and its result is used without a check, so
        // every Question needs a non-null user.
        ImageLoader.getInstance().displayImage(question.getUser().getPhoto(), mHolder.questionUserIcon, ImageLoaderOptions.options());
        mHolder.questionUsername.setText(question.getUser().getNickName());
        // Appending "" turns the count into text. A bare int passed to setText would be read as a
        // string resource id, not as a number.
        mHolder.questionComments.setText(question.getCommentNum() + "");
        String content = question.getContent();
        // The text is rewritten by EmojiMapUtil.replaceCheatSheetEmojis before it is shown, so the
        // TextView gets the converted string, not the raw content.
        content = EmojiMapUtil.replaceCheatSheetEmojis(content);
        mHolder.questionContent.setText(content);
        mHolder.questionObject.setText(CommonUtils.getObjectType(question.getObjectType()));
        // Sex 0 shows the woman icon; any other value, such as 1 or -1, shows the man icon.
        mHolder.questionSex.setImageResource(question.getUser().getSex() == 0 ? R.mipmap.woman : R.mipmap.man);

        // Set again on each bind, so the click always opens the Question now shown in this row,
        // passed as the "question" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCurrentContext, DetailQuestionActivity.class);
                intent.putExtra("question", question);
                getCurrentContext.startActivity(intent);

            }
        });
        return convertView;
    }


    /**
     * Field names must match those used by the matching ViewInjector, which writes to them
     * directly.
     */
    static class ViewHolder {
        @InjectView(R.id.question_user_icon)
        RoundedImageView questionUserIcon;
        @InjectView(R.id.question_username)
        TextView questionUsername;
        @InjectView(R.id.question_object)
        TextView questionObject;
        @InjectView(R.id.question_sex)
        ImageView questionSex;
        @InjectView(R.id.question_comments)
        TextView questionComments;
        @InjectView(R.id.question_content)
        TextView questionContent;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }


    }
}
