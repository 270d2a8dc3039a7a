/*
 * Full-screen first-run guide: a ViewPager of four images with four indicator dots, plus an entry
 * button that appears on the last page. Selecting a page marks its dot and shows or hides the
 * button. Tapping the button records that the first run is done, starts MainActivity and finishes.
 * The pager's adapter is built in initVariable from the bound dot views and attached in
 * setAttribute, so initVariable must run first.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.adapter.GuideAdapter;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.guide_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.guide_entry_bt)
    ImageButton btn_entry;
    @InjectView(R.id.guide_order1)
    ImageView guideOrder1;
    @InjectView(R.id.guide_order2)
    ImageView guideOrder2;
    @InjectView(R.id.guide_order3)
    ImageView guideOrder3;
    @InjectView(R.id.guide_order4)
    ImageView guideOrder4;

    /**
     * Indicator dots in page order. Its length of four must match the page count, because
     * onPageSelected indexes it by page.
     */
    private ImageView[] imageViews;

    private GuideAdapter mAdater;
    private List<ImageView> pageViews;

    private boolean show = true;

    @Override
    protected void initLayoutAndView() {
        // This must come before setContentView, because Android accepts requestWindowFeature only
        // before content is added and throws otherwise.
        setFullScreen();//设置全屏
        this.setContentView(R.layout.activity_guide);
    }

    private void setFullScreen() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initVariable() {
        initImageViews();

        getViews();
        mAdater = new GuideAdapter(pageViews);
    }

    private void initImageViews() {
        imageViews = new ImageView[]{
                guideOrder1, guideOrder2, guideOrder3, guideOrder4
        };
        // Page 0 is the starting page, so its dot starts as current and the other three start as
        // unselected.
        imageViews[0].setBackgroundResource(R.mipmap.guide_order_current);
        imageViews[1].setBackgroundResource(R.mipmap.guide_order_nochoice);
        imageViews[2].setBackgroundResource(R.mipmap.guide_order_nochoice);
        imageViews[3].setBackgroundResource(R.mipmap.guide_order_nochoice);
    }

    private void getViews() {
        // One page per resource id. This array's length sets the page count, and onPageSelected
        // treats index 3 as the last page.
        int[] imgsId = {
                R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four
        };
        pageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imgsId.length; ++i) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(imgsId[i]);
            pageViews.add(iv);
        }
    }

    @Override
    protected void setAttribute() {
        mViewPager.setAdapter(mAdater);
    }

    @Override
    protected void addListener() {
        mViewPager.setOnPageChangeListener(this);
        btn_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first-use flag is cleared before leaving, and finish removes the guide from
                // the back stack.
                SharePrefrenceUtil.getInstance().setIsFirstUser(false);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        setSmallImgStatus(i);
        // Index 3 is the fourth and last page. Leaving it, for example by swiping back to page 2,
        // hides the button again.
        if (i == 3) {
            btn_entry.setVisibility(View.VISIBLE);
            AnimationForBtn(true);
        } else {
            btn_entry.setVisibility(View.GONE);
            AnimationForBtn(false);
        }
    }

    private void setSmallImgStatus(int i) {
        // Every dot is reset before one is marked, so the previously current dot needs no
        // tracking. For page 1, dots 0, 2 and 3 become unselected and dot 1 becomes current.
        for (int j = 0; j < imageViews.length; j++) {
            imageViews[j].setBackgroundResource(R.mipmap.guide_order_nochoice);
        }
        imageViews[i].setBackgroundResource(R.mipmap.guide_order_current);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 入口按钮的淡入淡出动画
     * @param show
     */
    private void AnimationForBtn(boolean show) {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = null;
        // Showing fades the button in from alpha 0 to 1 over 2000 ms. Hiding runs a zero-length
        // fade from 1 to 0, so the button disappears at once.
        if (show) {
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(2000);
        } else {
            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(0);
        }
        animationSet.addAnimation(alphaAnimation);
        btn_entry.startAnimation(animationSet);
    }

}
