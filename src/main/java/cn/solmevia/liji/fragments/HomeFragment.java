/*
 * Shows one commodity on the home screen. initData loads it through HttpProxy.loadData, sorts its
 * modules into a list and fills in the header. initDataNoList then asks HttpProxy for the comment,
 * like and favourite counts and for the user's like and favourite state. The same callback loads
 * the first page of history through initHistry, and a drag that ends at the bottom of the
 * ScrollView asks for the next page from the offset in start. commodity, httpProxy, loveNums and
 * favNums are set by these callbacks and read by onClick, which opens other screens or toggles
 * like and favourite. Pull-to-refresh runs initData again.
 */
package cn.solmevia.liji.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.ActivityesActivity;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.activitys.PictureActvity;
import cn.solmevia.liji.activitys.WebviewActivity;
import cn.solmevia.liji.adapter.HistoryAdapter;
import cn.solmevia.liji.adapter.HomeAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.DataType;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.ShareDialog;
import cn.solmevia.liji.http.HttpProxy;
import cn.solmevia.liji.http.OnHttpResultListener2;
import cn.solmevia.liji.http.OnHttpResultListener3;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.modles.Module;
import cn.solmevia.liji.utils.TimeUtils;
import cn.solmevia.liji.view.NoScrollListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.solmevia.liji.base.BaseFragment;

import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpListResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import elrono.Direct;
import elrono.ImageUtils;

import view.RefreshLayout;

/**
 * The class acts as its own Comparator for modules and as the single click listener for every
 * tappable view.
 */
public class HomeFragment extends BaseFragment implements
        Comparator<Module>, View.OnClickListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_title2)
    TextView tvTitle2;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_days)
    TextView tvDays;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_gift)
    ImageView ivGift;
    @InjectView(R.id.relative)
    RelativeLayout relative;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.price_logo)
    TextView priceLogo;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.stock)
    TextView stock;
    @InjectView(R.id.tv_stock)
    TextView tvStock;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;
    @InjectView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @InjectView(R.id.iv_comments)
    ImageView ivComments;
    @InjectView(R.id.tv_comments)
    TextView tvComments;
    @InjectView(R.id.ll_comments)
    LinearLayout llComments;
    @InjectView(R.id.iv_love)
    ImageView ivLove;
    @InjectView(R.id.tv_love)
    TextView tvLove;
    @InjectView(R.id.ll_love)
    LinearLayout llLove;
    @InjectView(R.id.iv_fav)
    ImageView ivFav;
    @InjectView(R.id.tv_fav)
    TextView tvFav;
    @InjectView(R.id.ll_fav)
    LinearLayout llFav;
    @InjectView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.histrylistview)
    NoScrollListView histryListView;

    private HomeAdapter homeAdapter;
    /**
     * Backs homeAdapter. It is cleared and refilled on each load, so the adapter always sees the
     * current commodity's modules.
     */
    private List<Module> data = new ArrayList<Module>();
    /**
     * Null until the first loadData callback arrives. onClick checks it before every action that
     * needs product data.
     */
    private Commodity commodity;
    /**
     * Created in initDataNoList only when commodity is non-null, so a non-null commodity also
     * means httpProxy exists when onClick uses it.
     */
    private HttpProxy httpProxy;

    /**
     * Local copies of the server counts, which are adjusted by one after a toggle so the label can
     * change without refetching.
     */
    private int favNums;
    private int loveNums;
    private HistoryAdapter historyAdapter;
    private List<Commodity> commodities = new ArrayList<Commodity>();
    /**
     * Offset for the next history page. It grows only by the number of records that were actually
     * new after removing duplicates.
     */
    private int start=0;
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP, so that a plain tap is not treated as a
     * scroll to the bottom.
     */
    private int index=0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title setup only changes views and does not depend on any data, so it can run before
        // the request that initData starts.
        initTitle();
        initData();
        historyAdapter = new HistoryAdapter(getActivity(), commodities);
        histryListView.setAdapter(historyAdapter);

    }

    /**
     * Posts requestParams and merges the returned page into commodities. A null result leaves both
     * the list and start unchanged.
     */
    private void initHistry(HashMap<String,Object> requestParams){
        HttpEngine<Commodity> httpEngine=new HttpEngine<>();
        httpEngine.setRequestParams(requestParams);
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findHistoryRecos");
        httpEngine.doPostForListResult(Commodity.class, new OnHttpListResultListener<Commodity>() {
            @Override
            public void onHttpResult(List<Commodity> results) {
                if(results!=null){
                    Log.i("TAG","数据到了");
                    int pre_num=commodities.size();//本身有的数量
                    //去重
                    commodities.removeAll(results);
                    commodities.addAll(results);
                    //排序
                    Collections.sort(commodities, new Comparator<Commodity>() {
                        @Override
                        public int compare(Commodity lhs, Commodity rhs) {
                            // Arguments are swapped (rhs before lhs), so the list is sorted
                            // newest createTime first.
                            return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
                        }
                    });

                    // Example: the list holds 10 items and the page returns 10, of which 3 are
                    // already present. After removeAll and addAll the list holds 17, so update_num
                    // is 7 and start advances by 7 rather than 10.
                    int update_num=commodities.size()-pre_num;

                    start+=update_num;
                    historyAdapter.notifyDataSetChanged();
                    Log.i("TAG","页数"+start);
                }
            }
        });
    }


    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initVariable() {
        // A small initial scroll offset. It does not affect the bottom-of-content check, which
        // reads the live scroll position.
        scrollView.smoothScrollTo(0, 20);
        // Keeps the embedded list from taking focus, which would otherwise make the ScrollView
        // jump to it.
        noscrolllistView.setFocusable(false);
        ImageUtils.adjustImage(getActivity(), ivGift);
    }

    @Override
    protected void addListener() {

        ivRight.setOnClickListener(this);
        llFav.setOnClickListener(this);
        llLove.setOnClickListener(this);
        llComments.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        ivLeft.setOnClickListener(this);

        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right away, not when the reload finishes, because initData
                // gives no completion signal back to this code.
                refreshlayout.setRefreshing(false);
                initData();
            }
        });

        // Detects the end of a drag that finished at the bottom of the content and asks for the
        // next history page.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }

                // Requiring index > 0 means that an ACTION_UP with no movement before it, such as
                // a tap, does not load anything.
                if(event.getAction()==MotionEvent.ACTION_UP&&index>0){
                    /**
                     * 滑动事件结束
                     */
                    index=0;
                    ScrollView scrollView= (ScrollView) v;
                    View view=scrollView.getChildAt(0);
                    // Bottom test: for example, with child height 2000, scrollY 1200 and viewport
                    // 800, 2000 <= 2000 holds, so a page is requested from the current start.
                    if( view.getMeasuredHeight() <= v.getScrollY() + v.getHeight()){
                        HashMap<String,Object> hashMap=new HashMap<>();
                        hashMap.put("type",DataType.NICE_GOODS);
                        hashMap.put("start",start);
                        hashMap.put("max",DataConfig.num);
                        initHistry(hashMap);
                        Log.i("TAG","上啦加载了");
                    }
                }

                // Returning false lets the ScrollView go on to handle the event itself, so
                // scrolling still works.
                return false;
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Orders modules by ascending getMyOrder. For example, orders 3, 1, 2 become 1, 2, 3. Boxing
     * to Long avoids overflow from subtracting the values.
     */
    @Override
    public int compare(Module module, Module t1) {
        return Long.valueOf(module.getMyOrder()).compareTo(Long.valueOf(t1.getMyOrder()));
    }

    // 填充数据
    private void initData() {
        // All later UI work happens inside this callback, which receives the loaded commodity.
        HttpProxy.loadData(new OnHttpResultListener3() {

            @Override
            public void getData(Commodity c) {
                List<Module> results = new ArrayList<Module>();
                results.addAll(c.getModules());
                // A refresh shows the modules of the commodity just loaded, and no others.
                data.clear();
                data.addAll(results);
                // The sort uses HomeFragment.this, the compare method below, so modules are shown
                // in myOrder sequence.
                Collections.sort(data, HomeFragment.this);
                homeAdapter = new HomeAdapter(getActivity(), data);
                noscrolllistView.setAdapter(homeAdapter);

                initHeadData(c.getTitle(), c.getPrice(), c.getInventory(),
                        c.getMainPic(), c.getCreateTime());
                // commodity has to be assigned before initDataNoList runs, because that method
                // returns without doing anything while commodity is null.
                commodity = c;
                initDataNoList();

                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("type",DataType.NICE_GOODS);
                // A load or refresh asks for history from DataConfig.start and not from the
                // running start. The deduplication in initHistry keeps repeated records from
                // growing the list.
                hashMap.put("start",DataConfig.start);
                hashMap.put("max",DataConfig.num);
                initHistry(hashMap);

            }
        });
    }

    /**
     * Fills the header. The price and inventory numbers are turned into text by concatenation, and
     * the image is loaded asynchronously by ImageLoader into ivGift.
     */
    private void initHeadData(String title, float price, int inventory,
                              String img, long time) {
        tvTitle2.setText(title);
        tvDays.setText(TimeUtils.getDateByTimeStamp(time));
        tvPrice.setText(price + "");
        tvStock.setText(inventory + "");
        ImageLoader.getInstance().displayImage(img, ivGift,
                MyApplication.DISPLAY_IMAGE_OPTIONS());
    }

    private void initTitle() {
        ivTitle.setImageResource(R.mipmap.home_top);
        ivTitle.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.bg_more);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.bg_type);
    }

    /**
     * 初始化无列表数据
     */
    private void initDataNoList() {
        // Each request below is independent, so the labels fill in the order their responses come
        // back.
        if (commodity != null) {
            httpProxy = new HttpProxy(getActivity(), commodity);
            httpProxy.getComments(new OnHttpResultListener2() {
                @Override
                public void getData(String data) {
                    if (data != null) {
                        tvComments.setText("评论" + "(" + data + ")");
                    }
                }
            });
            httpProxy.getLike(new OnHttpResultListener2() {
                @Override
                public void getData(String data) {
                    if (data != null) {
                        tvLove.setText("点赞" + "(" + data + ")");
                        // The server string is also parsed as an int to seed loveNums. This works
                        // only when data is a decimal integer.
                        loveNums = Integer.parseInt(data);
                    }
                }
            });
            httpProxy.getFav(new OnHttpResultListener2() {
                @Override
                public void getData(String data) {
                    if (data != null) {
                        tvFav.setText("收藏" + "(" + data + ")");
                        favNums = Integer.parseInt(data);
                    }
                }
            });
            // The like and favourite state calls are made only for a logged-in user. A response
            // other than SUCCESS leaves the default icons in place.
            if (MyApplication.user != null) {
                httpProxy.isLoved(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String data) {
                        if (data.equals(ResponseCode.SUCCESS)) {
                            ivLove.setImageResource(R.mipmap.loveed);
                        }
                    }
                });
            }

            if (MyApplication.user != null) {
                httpProxy.isFav(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String data) {
                        if (data.equals(ResponseCode.SUCCESS)) {
                            ivFav.setImageResource(R.mipmap.faved);
                        }
                    }
                });
            }
        }
    }

    /**
     * Dispatches on view id. The ids handled here are the ones registered in addListener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_right:
                // Sharing needs a logged-in user. Without one, the user is sent to LoginActivity
                // instead.
                if (MyApplication.user == null) {
                    Intent intent = new Intent(getActivity(),
                            LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(),
                            ShareDialog.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commodity", commodity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.iv_gift:
                // The pictures screen opens only when there are extra images. The list is copied
                // into an ArrayList because putStringArrayListExtra requires that type.
                if (commodity != null && commodity.getOtherPics().size() > 0) {
                    Intent intent = new Intent(getActivity(),
                            PictureActvity.class);
                    intent.putStringArrayListExtra("images",
                            new ArrayList<String>(commodity.getOtherPics()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_buy:
                if (commodity != null) {
                    Intent in = new Intent(getActivity(),
                            WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", commodity.getTitle());
                    bundle.putString("url", commodity.getWebUrl());
                    in.putExtras(bundle);
                    startActivity(in);
                }
                break;
            case R.id.ll_comments:
                if (commodity != null) {
                    // httpProxy is safe to use here because it is always created whenever
                    // commodity is set.
                    httpProxy.commentsConmodity();
                }
                break;
            case R.id.ll_love:
                if (MyApplication.user == null) {
                    Direct.directTo(getActivity(), LoginActivity.class);
                } else {
                    if (commodity != null) {
                        httpProxy.loveConmodity(MyApplication.user,
                                new OnHttpResultListener2() {
                                    @Override
                                    public void getData(String data) {

                                        // SUCCESS marks the commodity as liked and raises the
                                        // count by one. "99" switches the icon back and lowers it
                                        // by one. Any other code changes nothing.
                                        if (data.equals(ResponseCode.SUCCESS)) {
                                            ivLove.setImageResource(R.mipmap.loveed);
                                            tvLove.setText("点赞" + "(" + (loveNums + 1)
                                                    + ")");
                                            loveNums += 1;
                                        } else if (data.equals("99")) {
                                            ivLove.setImageResource(R.mipmap.loved);
                                            tvLove.setText("点赞" + "(" + (loveNums - 1)
                                                    + ")");
                                            loveNums -= 1;
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.ll_fav:

                if (MyApplication.user == null) {
                    Direct.directTo(getActivity(), LoginActivity.class);
                } else {
                    if (commodity != null) {
                        httpProxy.collectionComodity(MyApplication.user,
                                new OnHttpResultListener2() {
                                    @Override
                                    public void getData(String data) {
                                        // Same toggle rule as for likes: SUCCESS adds one and sets
                                        // the filled icon, "99" subtracts one and restores the
                                        // plain icon, and any other code leaves both unchanged.
                                        if (data.equals(ResponseCode.SUCCESS)) {
                                            ivFav.setImageResource(R.mipmap.faved);
                                            tvFav.setText("收藏" + "(" + (favNums + 1)
                                                    + ")");
                                            favNums += 1;
                                        } else if (data.equals("99")) {
                                            ivFav.setImageResource(R.mipmap.fav);
                                            tvFav.setText("收藏" + "(" + (favNums - 1)
                                                    + ")");
                                            favNums -= 1;
                                        }
                                    }
                                });
                    }
                }
                break;

            case R.id.iv_left:

                // Unlike the other actions, this one needs no login and no loaded commodity.
                Direct.directTo(getActivity(), ActivityesActivity.class);
                break;

        }

    }
}
