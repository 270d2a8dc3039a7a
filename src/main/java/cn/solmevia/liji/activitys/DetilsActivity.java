/*
 * Shows the day's recommended commodity for one category, with its modules, comment, like and
 * favourite counts, and a list of history items below. loadData posts the category from the
 * intent. When the commodity returns, it fills the header, rebuilds the module list sorted by this
 * class's Module comparator, creates an HttpProxy for the counts and toggles, and requests the
 * first history page. Further history pages are requested when a drag ends at the bottom of the
 * ScrollView, and the offset start grows by the number of new items merged. Pulling refreshlayout
 * runs loadData again.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HistoryAdapter;
import cn.solmevia.liji.adapter.HomeAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.DataType;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.ShareDialog;
import cn.solmevia.liji.http.HttpProxy;
import cn.solmevia.liji.http.OnHttpResultListener2;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.modles.Module;
import cn.solmevia.liji.utils.ShowMsg;
import cn.solmevia.liji.utils.TimeUtils;
import cn.solmevia.liji.view.NoScrollListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpListResultListener;
import cn.solmevia.liji.http.OnHttpObjectResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import elrono.Direct;

import view.RefreshLayout;

/**
 * 描述：详情页
 */
public class DetilsActivity extends BaseActivity implements View.OnClickListener, Comparator<Module> {

    /**
     * Key of the int extra that holds the category. getBundle reads it and compares it with the
     * DataType constants.
     */
    public static final String TYPE = "type";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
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
    @InjectView(R.id.tv_days)
    TextView tvDays;
    @InjectView(R.id.tv_title2)
    TextView tvTitle2;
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
    @InjectView(R.id.histrylistview)
    NoScrollListView histryListView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Modules of the current commodity. A reload removes equal modules before adding the new ones,
     * so the list does not grow on each refresh, as far as Module.equals matches them.
     */
    private List<Module> data = new ArrayList<Module>();
    private HomeAdapter homeAdapter;
    /**
     * Set only after a successful loadData. The click handlers check it for null because they can
     * fire before the response arrives.
     */
    private Commodity commodity;
    /**
     * Created in initDataNoList right after commodity is stored, so whenever commodity is non-null
     * this is set too. The like and favourite clicks rely on that.
     */
    private HttpProxy httpProxy;
    /**
     * Last known like and favourite counts. They are parsed from the server text, then moved by
     * one on each toggle, so the label can be rewritten without another request.
     */
    private int loveNums, favNums;
    private HistoryAdapter historyAdapter;
    /**
     * History items. The same list instance is given to HistoryAdapter in onCreate and is then
     * changed in place before notifyDataSetChanged.
     */
    private List<Commodity> commodities = new ArrayList<>();
    private int type;
    /**
     * Offset sent as the start of the next history request. It grows by the number of items
     * actually added, not by the page size.
     */
    private int start = 0;

    /**
     * Counts ACTION_MOVE events in the current gesture, so a plain tap with no moves never loads
     * more history.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // type is read here, so it holds the extra's value only if getBundle has run before this
        // point; otherwise it is still 0.
        loadData(type);

        //加载历史数据
        historyAdapter = new HistoryAdapter(this, commodities);
        // The adapter is attached before any history arrives, so each initHistry result only needs
        // notifyDataSetChanged.
        histryListView.setAdapter(historyAdapter);
    }


    @Override
    protected void getBundle() {
        Intent intent = getIntent();
        type = intent.getExtras().getInt(TYPE);

        // A type that matches none of the three constants leaves ivTitle with whatever image the
        // layout gives it.
        if (type == DataType.CLOTHES) {
            ivTitle.setImageResource(R.mipmap.chaofu_top);
        } else if (type == DataType.FOOD) {
            ivTitle.setImageResource(R.mipmap.baiwei_top);
        } else if (type == DataType.GEEK) {
            ivTitle.setImageResource(R.mipmap.jike_top);
        }

    }

    @Override
    protected void initTitle() {
        back.setVisibility(View.VISIBLE);
        ivTitle.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.bg_more);
        ivRight.setVisibility(View.VISIBLE);
    }


    //初始化加载历史数据
    private void initHistry(HashMap<String, Object> requestParams) {
        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();
        httpEngine.setRequestParams(requestParams);
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findHistoryRecos");
        // Each page is merged into what is already shown, not used to replace it.
        httpEngine.doPostForListResult(Commodity.class, new OnHttpListResultListener<Commodity>() {
            @Override
            public void onHttpResult(List<Commodity> commodities) {
                if (commodities != null) {
                    Log.i("TAG", "数据到了");

                    int pre_num = DetilsActivity.this.commodities.size();

                    // Removing before adding keeps one copy of any item the server sends again,
                    // with equality decided by Commodity.equals.
                    DetilsActivity.this.commodities.removeAll(commodities);
                    DetilsActivity.this.commodities.addAll(commodities);
                    // Sorts newest first. rhs is compared to lhs, so a larger createTime goes
                    // earlier, whatever order the pages arrived in.
                    Collections.sort(DetilsActivity.this.commodities, new Comparator<Commodity>() {
                        @Override
                        public int compare(Commodity lhs, Commodity rhs) {
                            return Long.valueOf(rhs.getCreateTime()).compareTo(Long.valueOf(lhs.getCreateTime()));
                        }
                    });

                    // Worked example: 10 items are shown and a page of 10 arrives, 3 of them
                    // already present. removeAll drops those 3, leaving 7; addAll brings the list
                    // to 17. update_num is 7, and start moves from 10 to 17.
                    int update_num = DetilsActivity.this.commodities.size() - pre_num;
                    DetilsActivity.this.start += update_num;

                    historyAdapter.notifyDataSetChanged();
                    Log.i("TAG", "页数" + start);
                }
            }
        });
    }

    private void loadData(final int type) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();

        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findTodayReco");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForObjectResult(Commodity.class, new OnHttpObjectResultListener<Commodity>() {
            @Override
            public void onHttpResult(Commodity commodity) {

                // A null commodity only shows a message. The modules, adapters, counts and history
                // stay as they were.
                if (commodity == null) {
                    ShowMsg.showMsg("数据为空");
                } else {
                    List<Module> modules = new ArrayList<>();
                    modules.addAll(commodity.getModules());
                    data.removeAll(modules);
                    data.addAll(modules);
                    // Orders the modules ascending by getMyOrder, through compare at the end of
                    // this class.
                    Collections.sort(data, DetilsActivity.this);

                    if (data != null) {
                        // A new HomeAdapter is built on every successful load and replaces the
                        // previous one on the list.
                        homeAdapter = new HomeAdapter(DetilsActivity.this, data);
                    }
                    if (data != null && noscrolllistView != null && homeAdapter != null) {
                        noscrolllistView.setAdapter(homeAdapter);
                    }

                    initHeadData(commodity.getTitle(), commodity.getPrice(), commodity.getInventory(), commodity.getMainPic(), commodity.getCreateTime());

                    // commodity must be stored before initDataNoList is called, because that
                    // method does nothing while the field is null.
                    DetilsActivity.this.commodity = commodity;
                    initDataNoList();


                    // The first history page starts at DataConfig.start. Later pages from the
                    // scroll listener use the field start, which each initHistry result advances.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("type", type);
                    hashMap.put("start", DataConfig.start);
                    hashMap.put("max", DataConfig.num);
                    initHistry(hashMap);
                }

            }
        });
    }

    //初始化头部数据
    private void initHeadData(String title, float price, int inventory, String mainphoto, long createTime) {

        tvTitle2.setText(title);
        tvDays.setText(TimeUtils.getDateByTimeStamp(createTime));
        // Price and inventory become text by string concatenation, so a price of 12.5f shows as
        // 12.5 and an inventory of 3 shows as 3.
        tvPrice.setText(price + "");
        tvStock.setText(inventory + "");

        // The image loads asynchronously into ivGift, using the display options from
        // MyApplication.
        ImageLoader.getInstance().displayImage(mainphoto, ivGift, MyApplication.DISPLAY_IMAGE_OPTIONS());

    }

    private void initDataNoList() {

        // With no commodity nothing is requested, and the counts keep their earlier values.
        if (commodity != null) {

            Log.i("TAG", "完美");

            // A new proxy on each load replaces the previous one, so later clicks act on the
            // newest commodity.
            httpProxy = new HttpProxy(this, commodity);
            httpProxy.getComments(new OnHttpResultListener2() {
                @Override
                public void getData(String result) {
                    if (result != null) {
                        tvComments.setText("评论(" + result + ")");
                    }
                }
            });
            httpProxy.getLike(new OnHttpResultListener2() {
                @Override
                public void getData(String result) {
                    if (result != null) {

                        tvLove.setText("点赞(" + result + ")");
                        // result must be a decimal integer string for parseInt. The parsed value
                        // is the base that the onClick toggles add to or subtract from.
                        loveNums = Integer.parseInt(result);
                    }
                }
            });
            httpProxy.getFav(new OnHttpResultListener2() {
                @Override
                public void getData(String result) {
                    if (result != null) {
                        tvFav.setText("收藏(" + result + ")");
                        favNums = Integer.parseInt(result);
                    }
                }
            });

            // The loved and favourited states are checked only for a logged-in user. Otherwise the
            // icons keep the images from the layout.
            if (MyApplication.user != null) {
                httpProxy.isLoved(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String result) {
                        if (result.equals(ResponseCode.SUCCESS)) {
                            ivLove.setImageResource(R.mipmap.loveed);
                        }

                    }
                });
            }

            if (MyApplication.user != null) {
                httpProxy.isFav(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String result) {
                        if (result.equals(ResponseCode.SUCCESS)) {
                            ivFav.setImageResource(R.mipmap.faved);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_details);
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
        // The spinner is stopped at once, before the reload finishes. loadData then merges fresh
        // modules and requests the first history page again.
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshlayout.setRefreshing(false);
                loadData(type);
            }
        });


        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                // A history page is considered only at the end of a gesture that had at least one
                // move. index is reset so the next gesture counts from zero.
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    ScrollView scrollView = (ScrollView) v;
                    View view = scrollView.getChildAt(0);
                    // Bottom test: with the child measured at 2000 px, a view height of 800 and
                    // scrollY 1200, 2000 <= 2000 holds and the next page is requested. At scrollY
                    // 1100 it does not.
                    if (view.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("type", type);
                        hashMap.put("start", start);
                        hashMap.put("max", DataConfig.num);

                        initHistry(hashMap);
                        Log.i("TAG", "上啦加载了");

                    }
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Sharing needs a logged-in user. Without one, the login screen opens instead.
                if (MyApplication.user == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {

                    // ShareDialog is started as an activity and receives the whole commodity as a
                    // Serializable extra. The extra is null if the response has not arrived yet.
                    Intent intent = new Intent(this, ShareDialog.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commodity", commodity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.iv_gift:

                // Opens the picture viewer only when there are extra pictures. The list is copied
                // into an ArrayList because putStringArrayListExtra takes that type.
                if (commodity != null && commodity.getOtherPics().size() > 0) {
                    Intent intent = new Intent(this, PictureActvity.class);
                    intent.putStringArrayListExtra("images", new ArrayList<String>(commodity.getOtherPics()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_buy:
                if (commodity != null) {
                    // Opens the commodity's web page in WebviewActivity, passing its title and url
                    // in the bundle.
                    Intent in = new Intent(this, WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", commodity.getTitle());
                    bundle.putString("url", commodity.getWebUrl());
                    in.putExtras(bundle);
                    startActivity(in);
                }
                break;
            case R.id.ll_comments:
                // httpProxy exists only after a commodity has loaded, so a tap before then does
                // nothing.
                if (httpProxy != null) {
                    httpProxy.commentsConmodity();
                }
                break;
            case R.id.ll_love:
                if (MyApplication.user == null) {
                    Direct.directTo(this, LoginActivity.class);
                } else {
                    if (commodity != null) {
                        // Toggle: on the success code the count goes up by one and the filled icon
                        // shows. On "99" the count goes down by one and the other icon shows. Any
                        // other result changes nothing. With loveNums at 5, a success shows 6 and
                        // stores 6.
                        httpProxy.loveConmodity(MyApplication.user, new OnHttpResultListener2() {
                            @Override
                            public void getData(String result) {
                                if (result.equals(ResponseCode.SUCCESS)) {
                                    ivLove.setImageResource(R.mipmap.loveed);
                                    tvLove.setText("点赞(" + (loveNums + 1) + ")");
                                    loveNums += 1;
                                } else if (result.equals("99")) {
                                    ivLove.setImageResource(R.mipmap.loved);
                                    tvLove.setText("点赞(" + (loveNums - 1) + ")");
                                    loveNums -= 1;
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_fav:
                if (MyApplication.user == null) {
                    Direct.directTo(this, LoginActivity.class);
                } else {
                    if (commodity != null) {
                        // The same toggle as the like button, applied to favNums and the favourite
                        // icon and label.
                        httpProxy.collectionComodity(MyApplication.user, new OnHttpResultListener2() {
                            @Override
                            public void getData(String result) {
                                if (result.equals(ResponseCode.SUCCESS)) {
                                    ivFav.setImageResource(R.mipmap.faved);
                                    tvFav.setText("收藏(" + (favNums + 1) + ")");
                                    favNums += 1;
                                } else if (result.equals("99")) {
                                    ivFav.setImageResource(R.mipmap.fav);
                                    tvFav.setText("收藏(" + (favNums - 1) + ")");
                                    favNums -= 1;
                                }
                            }
                        });
                    }
                }
                break;
        }

    }

    @Override
    public int compare(Module lhs, Module rhs) {
        // Ascending by getMyOrder, with both values boxed as Long and compared. Collections.sort
        // is stable, so modules with equal orders keep their relative positions.
        return Long.valueOf(lhs.getMyOrder()).compareTo(Long.valueOf(rhs.getMyOrder()));
    }
}
