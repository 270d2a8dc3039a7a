/*
 * Wraps the layout's own children as content and lazily adds three overlay views on top of them: a
 * spinner, an error text and an empty text. Each show method routes through one method that makes
 * at most one overlay visible and hides the content while an overlay shows. Retry clicks go to
 * whichever listener was registered for both text overlays.
 */
package loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 多状态布局:内容(布局文件中的子控件)、加载中、加载失败、空数据。
 * 后三种是盖在内容上的视图,同一时间只显示其中一个;失败和空数据视图点击即重试。
 */
public class LoadingLayout extends FrameLayout {

    /**
     * The overlays are built in the constructor but attached only on the first show call. Until
     * then the content is shown untouched.
     */
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final TextView emptyView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        errorView = createTextView("加载失败，点击重试");
        emptyView = createTextView("暂无数据，点击重试");
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showError() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /**
     * 失败和空数据视图的重试点击
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
        emptyView.setOnClickListener(listener);
    }

    /**
     * 显示指定的覆盖视图并隐藏内容;overlay为null时只显示内容
     */
    private void show(View overlay) {
        // The spinner's parent stands for all three overlays, since they are always added
        // together.
        if (loadingView.getParent() == null) {
            // 加在布局文件的子控件之后,保证盖在内容上面
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // MATCH_PARENT makes the whole area of the error and empty views a target for the
            // retry click.
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView || child == errorView || child == emptyView) {
                // Exactly the requested overlay becomes visible. The other two are GONE, and with
                // overlay null all three are GONE.
                child.setVisibility(child == overlay ? VISIBLE : GONE);
            } else {
                // INVISIBLE rather than GONE keeps the content's size and layout while it is
                // covered, so showContent brings it back without a new layout.
                child.setVisibility(overlay == null ? VISIBLE : INVISIBLE);
            }
        }
    }
}
