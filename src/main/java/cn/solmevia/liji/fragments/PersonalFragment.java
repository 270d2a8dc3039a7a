/*
 * Shows the signed-in user's profile header and a grid of their collected items, loaded from a
 * server page by page. onResume picks the signed-in or signed-out display from MyApplication.user,
 * and when signed in it reloads from the first page. Pull-to-refresh does the same, and lifting a
 * finger at the bottom of the scroll view requests the next page. Every load goes through
 * loadUserConnections, whose callback merges results into the static data list, sorts it newest
 * first and tells the adapter to redraw the grid.
 */
package cn.solmevia.liji.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.activitys.MessageActivity;
import cn.solmevia.liji.activitys.SettingActivity;
import cn.solmevia.liji.adapter.PersonalCollectionAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.modles.Collection;
import cn.solmevia.liji.view.MyGridView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.solmevia.liji.base.BaseFragment;

import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpListResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import loadingview.LoadingLayout;

import elrono.Direct;

import view.RefreshLayout;

public class PersonalFragment extends BaseFragment {


    @InjectView(R.id.iv_message)
    ImageView ivMessage;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.iv_setting)
    ImageView ivSetting;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.iv_image)
    RoundedImageView ivImage;
    @InjectView(R.id.username)
    TextView username;
    @InjectView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @InjectView(R.id.gridview)
    MyGridView gridview;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Holds the parameters of the most recent load. Each load builds a new map, so this keeps only
     * the last one.
     */
    private HashMap<String, Object> hashMap;

    /**
     * 个人信息收藏的
     */
    public static List<Collection> data = new ArrayList<Collection>();

    /**
     * Adapter over the static data list. It is created in initVariable and attached to the grid in
     * setAttribute, and onResume and every load callback assume it is non-null. Because data is
     * static it outlives this fragment, and each new adapter shares the same list.
     */
    public PersonalCollectionAdapter adapter;

    @Override
    public void onResume() {
        // Signed in: shows the profile, requests the first page (DataConfig.start, DataConfig.num
        // items) and shows the message and sex icons. Results arrive later, so the
        // notifyDataSetChanged below only redraws what data already holds.
        if (MyApplication.user != null) {
            showUserInfo();
            hashMap = new HashMap<>();
            hashMap.put("userId", MyApplication.user.getId());
            hashMap.put("start", DataConfig.start);
            hashMap.put("max", DataConfig.num);
            loadUserConnections(hashMap);
            ivMessage.setVisibility(View.VISIBLE);
            ivUserSex.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            // Signed out: resets the header to the default logo and a not-signed-in label, and
            // clears the shared list so a later user never sees the previous user's collections.
            ivImage.setImageResource(R.mipmap.personallogo);
            ivUserSex.setVisibility(View.GONE);
            ivMessage.setVisibility(View.GONE);
            username.setText("未登录");
            data.clear();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }


    @Override
    protected void setAttribute() {
        // The grid reads the shared data list through adapter, so initVariable must have created
        // it first.
        gridview.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        adapter = new PersonalCollectionAdapter(getActivity(), data);
    }

    @Override
    protected void addListener() {
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Direct.directTo(getActivity(), MessageActivity.class);
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Direct.directTo(getActivity(), SettingActivity.class);
            }
        });
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar acts only as a sign-in button. While a user is signed in, a tap does
                // nothing.
                if (MyApplication.user == null) {
                    Direct.directTo(getActivity(), LoginActivity.class);
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checks only when the finger lifts, and only when the view is scrolled exactly to
                // its end. For a child 2000 px tall in an 800 px scroll view, that means scrollY
                // 1200. Any other position, or a signed-out user, loads nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View childView = scrollView.getChildAt(0);
                    if (scrollView.getScrollY() == childView.getHeight() - scrollView.getHeight()) {
                        if (MyApplication.user != null) {
                            hashMap = new HashMap<>();
                            hashMap.put("userId", MyApplication.user.getId());
                            // The next page starts after the items held (the list may have been
                            // cleared on sign-out, or shortened by an uncollect elsewhere, since it
                            // is static).
                            hashMap.put("start", data.size());
                            hashMap.put("max", DataConfig.num);
                            loadUserConnections(hashMap);
                        }
                    }
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works.
                return false;
            }
        });
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i("TAG", "刷新了");
                // The spinner stops at once, not when the load finishes, so it never waits on the
                // network.
                if(refreshlayout!=null){
                    refreshlayout.setRefreshing(false);
                }

                // A refresh restarts from the first page. Items already in data stay and are
                // merged with the results.
                if (MyApplication.user != null) {
                    hashMap = new HashMap<>();
                    hashMap.put("userId", MyApplication.user.getId());
                    hashMap.put("start", DataConfig.start);
                    hashMap.put("max", DataConfig.num);
                    loadUserConnections(hashMap);
                }

            }
        });
    }

    private void showUserInfo() {
        ImageLoader.getInstance().displayImage(MyApplication.user.getPhoto(), ivImage, MyApplication.DISPLAY_IMAGE_OPTIONS());

        // Sex 1 selects the male icon and 2 the female one. Any other value leaves ivUserSex
        // showing whatever image it had before.
        if (MyApplication.user.getSex() == 1) {
            ivUserSex.setImageResource(R.mipmap.man);
        } else if (MyApplication.user.getSex() == 2) {
            ivUserSex.setImageResource(R.mipmap.woman);
        }

        username.setText(MyApplication.user.getNickName());
    }

    /**
     * 拿到收藏的集合
     */
    private void loadUserConnections(HashMap<String, Object> hashMap) {
        // Posts the given parameters and passes the list result to the listener below. data
        // changes only inside that callback.
        HttpEngine<Collection> httpEngine = new HttpEngine<Collection>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/User/findCollections");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForListResult(Collection.class, new OnHttpListResultListener<Collection>() {
            @Override
            public void onHttpResult(List<Collection> results) {
                // removeAll before addAll drops any held item equal to a returned one, so
                // reloading a page replaces those items instead of listing them twice.
                data.removeAll(results);
                data.addAll(results);
                //倒序
                Collections.sort(data, new Comparator<Collection>() {
                    @Override
                    public int compare(Collection lhs, Collection rhs) {
                        // The arguments are swapped so the larger createTime comes first. For
                        // times 5 and 9, comparing the 5 item with the 9 item returns
                        // Long.compare(9, 5) = 1, which places the 9 item ahead. The whole list is
                        // re-sorted, so grid order follows createTime rather than the order pages
                        // arrived in.
                        return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
                    }
                });
                // Redraws after the merge and sort so the grid matches the reordered list.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
