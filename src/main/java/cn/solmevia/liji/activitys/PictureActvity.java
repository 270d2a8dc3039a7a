/*
 * Shows a set of images passed in the intent: thumbnails sit in a custom horizontal scroll view
 * and the chosen one is loaded into the large ImageView. Scrolling to a new image and tapping a
 * thumbnail both load that position's URL through ImageLoader and color the given view. The
 * listeners are attached before initDatas hands over the adapter and the image count.
 */
package cn.solmevia.liji.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HorizontalScrollViewAdapter;
import cn.solmevia.liji.view.MyHorizontalScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 图片
 */
public class PictureActvity extends Activity {

    /**
     * Extra key under which callers put an ArrayList of image URL strings; getBundle replaces the
     * empty default list with it.
     */
    public static final String IMAGES = "images";
    private HorizontalScrollViewAdapter mAdapter;
    private ImageView mImg;
    private MyHorizontalScrollView mHorizontalScrollView;
    ArrayList<String> images = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        getBundle();
        initView();
    }

    private void getBundle() {
        images = getIntent().getStringArrayListExtra(IMAGES);
    }

    private void initView() {
        mImg = (ImageView) findViewById(R.id.id_content);
        mHorizontalScrollView = (MyHorizontalScrollView) findViewById(R.id.id_horizontalScrollView);
        // The adapter is built only for one or more images; with an empty list, mAdapter stays
        // null and initDatas receives it with a count of 0.
        if (images.size() >= 1) {
            mAdapter = new HorizontalScrollViewAdapter(this, images);
        }

        //添加滚动回调
        mHorizontalScrollView.setCurrentImageChangeListener(new MyHorizontalScrollView.CurrentImageChangeListener() {
            @Override
            public void onCurrentImgChanged(int position, View viewIndicator) {
                ImageLoader.getInstance().displayImage(images.get(position), mImg, MyApplication.DISPLAY_IMAGE_OPTIONS());
                viewIndicator.setBackgroundColor(Color.parseColor("#333435"));
            }
        });
        //添加每个条目的点击回调
        mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ImageLoader.getInstance().displayImage(images.get(position), mImg, MyApplication.DISPLAY_IMAGE_OPTIONS());
                view.setBackgroundColor(Color.parseColor("#333435"));
            }
        });
        //设置适配器
        mHorizontalScrollView.initDatas(mAdapter, images.size());
    }
}
