package cn.solmevia.liji.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.utils.EmojiMapUtil;

/**
 * Shows the text of the comment that a reply answers, just below the "@name" it was opened from.
 * A touch outside closes it.
 */
public class CommentsPoupwindow extends PopupWindow {

    public CommentsPoupwindow(Activity context, String content) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_comments, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) getContentView().findViewById(R.id.tv_popup_content)).setText(EmojiMapUtil.replaceCheatSheetEmojis(content));
        // A background is needed for outside touches to reach the window.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
