/*
 * Builds a horizontal strip of item views from an adapter inside a single LinearLayout. It tracks
 * which item is the first visible one as the user scrolls. Scroll position changes and taps both
 * clear every item's background, then report to a listener that can mark the chosen item.
 * initDatas must be called before items exist; scroll events before that are ignored.
 */
package cn.solmevia.liji.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.solmevia.liji.adapter.HorizontalScrollViewAdapter;

/**
 * 横向滚动的缩略图条:条目由适配器提供,滚动时回调当前第一个可见的条目,点击时回调被点的条目
 */
public class MyHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * 当前(第一个可见的)图片变化的回调
     */
    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    /**
     * 条目点击的回调
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private CurrentImageChangeListener mListener;
    private OnItemClickListener mOnClickListener;
    /** 放置全部条目的横向容器 */
    private LinearLayout mContainer;
    /** 当前第一个可见条目的位置 */
    private int mCurrentIndex = -1;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        mListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * 用适配器的前count个条目建立缩略图条;adapter为空时条目为空
     */
    public void initDatas(HorizontalScrollViewAdapter adapter, int count) {
        // The container is created only once. A HorizontalScrollView may hold only one direct
        // child, so any existing children are removed before it is added.
        if (mContainer == null) {
            mContainer = new LinearLayout(getContext());
            mContainer.setOrientation(LinearLayout.HORIZONTAL);
            removeAllViews();
            addView(mContainer);
        }
        mContainer.removeAllViews();
        // Resetting the index makes the reload report position 0 again, even if 0 was current
        // before.
        mCurrentIndex = -1;
        if (adapter == null) return;
        // count must not exceed the number of items the adapter can build. Each view's tag stores
        // its position for onClick.
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, mContainer);
            item.setTag(i);
            item.setOnClickListener(this);
            mContainer.addView(item);
        }
        // With count 0 this returns at once, because 0 >= 0 children, and the index stays -1.
        notifyCurrent(0);
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener == null) return;
        // Backgrounds are cleared before the callback so the listener can mark the tapped view.
        clearIndicators();
        mOnClickListener.onClick(v, (Integer) v.getTag());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mContainer == null) return;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // The first child whose right edge lies past the scroll offset is the first one
            // visible. With 100-pixel items and l = 250, the right edges are 100, 200 and 300, so
            // item 2 is reported.
            if (mContainer.getChildAt(i).getRight() > l) {
                notifyCurrent(i);
                return;
            }
        }
    }

    /**
     * 第一个可见条目变化时回调,并清掉其它条目的指示背景
     */
    private void notifyCurrent(int position) {
        // Ignores a repeat of the same position and any position past the last child.
        if (position == mCurrentIndex || position >= mContainer.getChildCount()) return;
        // The index is updated even with no listener set. A listener added later therefore hears
        // only about the next change.
        mCurrentIndex = position;
        if (mListener == null) return;
        clearIndicators();
        mListener.onCurrentImgChanged(position, mContainer.getChildAt(position));
    }

    /**
     * Resets every item to a transparent background. The listener is expected to set the indicator
     * again on the item it was given.
     */
    private void clearIndicators() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
