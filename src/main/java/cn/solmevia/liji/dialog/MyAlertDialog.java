/*
 * Shows a two-button alert with a title and a message, and sends clicks on either button to one
 * listener as LEFT or RIGHT. The layout is inflated and bound in initView. The caller sets the
 * button labels and the listener together afterwards.
 */
package cn.solmevia.liji.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseDialog;

public class MyAlertDialog extends BaseDialog{

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    /**
     * tvTitle and tvContent are used right after super(context), so initView must already have
     * bound the views by this point.
     */
    public MyAlertDialog(Context context, String title, String content) {
        super(context);
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing if setOnMyAlertDialogListener has not run yet or was given
                // a null listener.
                if (listener != null) {
                    listener.click(LEFT);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(RIGHT);
                }
            }
        });
    }

    @Override
    protected void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_my_alert, null);
        setContentView(view);

        ButterKnife.inject(this, view);
    }
    private OnMyAlertDialogListener listener;
    public interface OnMyAlertDialogListener {
        void click(int position);
    }

    /**
     * Labels and listener are set in one call, and calling it again replaces all three.
     */
    public void setOnMyAlertDialogListener(String leftBtnName, String rightBtnName, OnMyAlertDialogListener listener) {
        this.listener = listener;
        tvLeft.setText(leftBtnName);
        tvRight.setText(rightBtnName);
    }
}
