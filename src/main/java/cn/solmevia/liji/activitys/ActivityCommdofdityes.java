/*
 * Detail screen for one Activity model passed in the Intent under ACTIVITY. It shows that
 * activity's image, title and content, and lists its commodities in a non-scrolling list inside a
 * scroll view. getBundle reads the extra and fills the views. initVariable builds the adapter over
 * a copy of the commodities and dereferences the activity, so it depends on getBundle having found
 * one. Views come from Butter Knife injection and must exist before getBundle writes to them.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.ActivityCommodityesAdapter;
import cn.solmevia.liji.modles.Activity;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.view.NoScrollListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivityCommdofdityes extends BaseActivity {


    /**
     * Extras key under which the caller puts a Serializable Activity model.
     */
    public static final String ACTIVITY = "ACTIVITY";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    private Activity activity;

    private List<Commodity> list;

    private ActivityCommodityesAdapter adapter;

    @Override
    protected void getBundle() {
        Intent intent = getIntent();
        // The cast requires the extra under ACTIVITY to be an Activity model.
        activity = (Activity) intent.getExtras().getSerializable(ACTIVITY);

        // With no activity, the views stay blank and nothing is loaded.
        if (activity == null) { return; }

        doBundle();
    }

    private void doBundle() {
        // Universal Image Loader loads the image into the view asynchronously, using the app-wide
        // display options.
        ImageLoader.getInstance()
                .displayImage(activity.getImage(), image, MyApplication.DISPLAY_IMAGE_OPTIONS());
        tvTitle.setText(activity.getTitle());
        tvContent.setText(activity.getContent());
    }

    @Override
    protected void initTitle() {
        back.setVisibility(View.VISIBLE);
        // Only visibility is set here; the title text comes from doBundle.
        tvTitle.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_activity_commodities);
    }

    @Override
    protected void addListener() {}

    @Override
    protected void initVariable() {
        image.setFocusable(true);
        image.setFocusableInTouchMode(true);

        // The adapter keeps its own list filled from the activity's commodities, so changing one
        // does not change the other.
        list = new ArrayList<>();
        list.addAll(activity.getCommodities());
        adapter = new ActivityCommodityesAdapter(this, list);
        noscrolllistView.setAdapter(adapter);

    }

}
