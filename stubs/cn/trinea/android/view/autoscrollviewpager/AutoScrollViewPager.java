/*
 * Small working replacement of the AutoScrollViewPager library: a ViewPager that moves to the
 * next page every interval, wrapping to the first page after the last.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private double scrollDurationFactor = 1;

    /**
     * The task reposts itself every interval whatever the page count, and only a new
     * startAutoScroll removes it. The pages therefore keep turning while touched, unlike the
     * library's pager, which by default stops auto scrolling on touch.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            // View.postDelayed：离开窗口时任务留在队列里，重新显示时再继续
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller();
    }

    /** 翻页间隔（毫秒）. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** 翻页动画时长的倍数，例如 4 是原来的四倍. */
    public void setScrollDurationFactor(double scrollDurationFactor) {
        this.scrollDurationFactor = scrollDurationFactor;
    }

    /** 开始轮播：interval 毫秒后翻第一页. */
    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    /** 把 ViewPager 的 Scroller 换成按 scrollDurationFactor 拉长时长的 Scroller. */
    private void setScroller() {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new Scroller(getContext(), (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
