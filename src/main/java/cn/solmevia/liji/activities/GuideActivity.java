/*
 * Runs the first-launch guide: four full-screen images in a ViewPager with four dot indicators,
 * and an entry button that appears only on the last page. initVariable builds the indicator array
 * and the image pages before creating the adapter, and setAttribute attaches it. onPageSelected
 * keeps the dots and the button in step with the current page. Tapping the button clears the
 * first-use flag in shared preferences and replaces this screen with MainActivity.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.GuideAdapter;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页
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

    private GuideAdapter mAdater;
    private List<ImageView> pageViews;
    private ImageView[] imageViews;

    @Override
    protected void initLayoutAndView() {
        // requestWindowFeature has to be called before setContentView, so the full-screen setup
        // comes first.
        setFullScreen();
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void addListener() {
        mViewPager.setOnPageChangeListener(this);
        btn_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefrenceUtil.getInstance().setIsFirstUser(false);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                // finish takes the guide off the back stack. The transition override follows
                // startActivity and finish so that it applies to this switch.
                finish();
                overridePendingTransition(R.anim.entry_main_in, R.anim.entry_main_out);
            }
        });
    }

    @Override
    protected void setAttribute() {
        mViewPager.setAdapter(mAdater);
    }

    @Override
    protected void initVariable() {
        // Order matters here: getViews must fill pageViews before the adapter is constructed with
        // it.
        initImageViews();
        getViews();
        mAdater = new GuideAdapter(pageViews);
    }

    private void initImageViews() {
        imageViews = new ImageView[]{guideOrder1, guideOrder2, guideOrder3, guideOrder4};
        // Only the first dot is marked as current at start, matching page 0. The other dots keep
        // their layout background until the first page change.
        imageViews[0].setBackgroundResource(R.mipmap.guide_order_current);
    }

    private void getViews() {
        int[] imgsId = new int[]{
                R.mipmap.guide_one,
                R.mipmap.guide_two,
                R.mipmap.guide_three,
                R.mipmap.guide_four
        };
        pageViews = new ArrayList<ImageView>();
        // Each drawable becomes one page, so there are 4 pages, matching the four dots that
        // setSmallImgStatus indexes by position.
        for (int i = 0; i < imgsId.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(imgsId[i]);
            pageViews.add(iv);
        }
    }

    private void setFullScreen() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setSmallImgStatus(position);
        // Index 3 is the last of the four pages, and the button stays hidden on pages 0 to 2. This
        // literal has to follow the page count if pages are added.
        if (position == 3) {
            btn_entry.setVisibility(View.VISIBLE);
        } else {
            btn_entry.setVisibility(View.GONE);
        }
    }

    private void setSmallImgStatus(int position) {
        // Every dot is reset first, then only the selected one is marked. For example, position 2
        // leaves the third dot current and the rest plain. position must be below
        // imageViews.length.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setBackgroundResource(R.mipmap.guide_order_nochoice);
        }
        imageViews[position].setBackgroundResource(R.mipmap.guide_order_current);
    }
}
