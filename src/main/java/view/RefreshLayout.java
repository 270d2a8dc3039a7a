/*
 * Extends SwipeRefreshLayout with a load-more gesture. dispatchTouchEvent records where a touch
 * starts and, on each later move or lift, checks the upward distance. When the finger has
 * travelled more than the touch slop and canLoad agrees, it sets isLoading and calls onLoad.
 * isLoading blocks further calls until the owner clears it or a refresh begins.
 */
package view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 下拉刷新 + 上拉加载更多。内部可滚动的控件(ListView,或包着NoScrollListView的ScrollView)
 * 滚到底部后继续上拉时回调一次onLoad(),直到setLoading(false)或下一次刷新开始。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /**
     * 上拉加载更多的回调
     */
    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * The system's scaled touch slop: the smallest drag, in pixels, that counts as a scroll.
     */
    private final int mTouchSlop;
    private OnLoadListener mOnLoadListener;
    /** 是否正在加载更多 */
    private boolean isLoading;
    /** 按下时的y坐标 */
    private float mDownY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Wrapping the listener lets every refresh clear isLoading first. A null listener is
        // passed through as null.
        super.setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新开始时清掉加载标记,失败的加载不会一直卡住
                isLoading = false;
                listener.onRefresh();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down position is kept. The distance is always measured from where the
                // touch began.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // An upward drag gives a positive distance. For example, down at y 800 and now at
                // 780 gives 20; with a slop of 16 that triggers a load. UP is checked too, so a
                // short flick that ends past the slop still counts.
                if (mDownY - ev.getY() > mTouchSlop && canLoad()) {
                    // The flag is set before the callback, so the many MOVE events that follow in
                    // the same gesture do not call onLoad again.
                    isLoading = true;
                    mOnLoadListener.onLoad();
                }
                break;
        }
        // Always passes the event on, so the refresh gesture and the inner scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 有监听、没在加载或刷新、内部控件已滚到底部时才能加载更多
     */
    private boolean canLoad() {
        if (mOnLoadListener == null || isLoading || isRefreshing()) return false;
        View target = findScrollable(this);
        // canScrollVertically(1) is false once the target cannot move down any further, which
        // means it is at the bottom.
        return target != null && !target.canScrollVertically(1);
    }

    /**
     * 可滚动的直接子控件(ListView或ScrollView)
     */
    private static View findScrollable(ViewGroup parent) {
        // Only direct children are searched. A list nested deeper, or another kind of scrolling
        // view, is not found, and loading more never triggers.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof AbsListView || child instanceof ScrollView) return child;
        }
        return null;
    }
}
