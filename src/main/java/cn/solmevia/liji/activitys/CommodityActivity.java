/*
 * Shows one commodity's detail page: a header with title, date, price, stock and main picture, a
 * list of modules sorted by their order value, and counters for comments, likes and favourites.
 * The Commodity passed in the intent fills the header first through getBundle and doBundle.
 * loadData then posts its id to the server, refreshes the header and module list from the reply,
 * and calls initDataNoList, which asks HttpProxy for the three counts and the user's like and
 * favourite state. Clicks on the share icon, picture, buy button and the comment, like and
 * favourite rows go through onClick, and pull-to-refresh reruns loadData. The view-touching hooks
 * need the injected fields bound before they run.
 */
package cn.solmevia.liji.activitys;

import cn.solmevia.liji.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HomeAdapter;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.ShareDialog;
import cn.solmevia.liji.http.HttpProxy;
import cn.solmevia.liji.http.OnHttpResultListener2;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.modles.Module;
import cn.solmevia.liji.utils.TimeUtils;
import cn.solmevia.liji.view.NoScrollListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpObjectResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import elrono.Direct;
import elrono.ImageUtils;

import view.RefreshLayout;

/**商品详情页
 */


public class CommodityActivity extends BaseActivity implements Comparator<Module>,View.OnClickListener{


    /**
     * Each annotated field is filled by CommodityActivity$$ViewInjector from the matching id. It
     * is null until that runs and again after reset, and it stays package-visible because that
     * class assigns it directly.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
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










    /**
     * Backs the HomeAdapter. Entries are only appended and re-sorted, never cleared, so modules
     * from earlier loads stay unless a newer reply brings an equal one.
     */
    private List<Module> data = new ArrayList<Module>();
    /**
     * Set only in getBundle from the intent. Server replies do not replace it, so onClick and
     * initDataNoList keep using the intent's object.
     */
    private Commodity commodity;
    private HomeAdapter adapter;
    private String title;
    private String image;
    private float price;
    private int inventory;
    private long time;
    private String id;
    private HttpProxy httpProxy;

    /**
     * Local copies of the like and favourite counts. They are parsed from initDataNoList replies
     * and moved by one on each toggle, so the label changes without fetching again.
     */
    private int loveNums;
    private int favNums;

    /**
     * Extra key under which the caller puts a Serializable Commodity. The share click passes the
     * commodity on under the same literal.
     */
    public static final String COMMODITY = "commodity";
    public static final int HAVE = 1;
    public static final int NOTHAVE = 0;




    /**
     * The server load runs only when a commodity with a non-null id is present once super.onCreate
     * has returned. Otherwise the page shows only what the intent gave it, with no modules or
     * counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (commodity != null && commodity.getId() != null) {
            loadData(commodity.getId());
        }
    }

    @Override
    protected void initVariable() {
        // ImageUtils.adjustImage is handed ivGift, so that field must already be bound here.
        ImageUtils.adjustImage(this, ivGift);

    }

    @Override
    protected void initTitle() {

        back.setVisibility(View.VISIBLE);
        tvTitle.setText("礼物详情");
        tvTitle.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share);
        ivRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void getBundle() {
        Intent intent = getIntent();
        // An intent without this extra leaves commodity null. That skips doBundle here and the
        // server load in onCreate.
        commodity = (Commodity) intent.getExtras().getSerializable(COMMODITY);
        if (commodity != null) {
            doBundle();
        }

    }

    /**
     * Copies the header values out of the intent's commodity and creates the HttpProxy before
     * drawing the header. This way the click handlers have a proxy even before any server reply
     * arrives.
     */
    private void doBundle() {
        title = commodity.getTitle();
        image = commodity.getMainPic();
        price=commodity.getPrice();
        inventory=commodity.getInventory();
        time=commodity.getCreateTime();
        id=commodity.getId();
        httpProxy = new HttpProxy(this, commodity);
        showHeadData();
    }

    private void showHeadData(){
        tvTitle2.setText(title);
        // The timestamp is formatted by TimeUtils, while price and stock become text by string
        // concatenation, so a float price of 99 shows as "99.0" and a stock of 5 as "5".
        tvDays.setText(TimeUtils.getDateByTimeStamp(time));
        tvPrice.setText(""+price);
        tvStock.setText(""+inventory);
        ImageLoader.getInstance().displayImage(image, ivGift, MyApplication.DISPLAY_IMAGE_OPTIONS());

    }

    private void loadData(String commodityId) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("commodityId", commodityId);
        HttpEngine<Commodity> httpEngine = new HttpEngine<Commodity>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findById");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForObjectResult(Commodity.class, new OnHttpObjectResultListener<Commodity>() {
            @Override
            public void onHttpResult(Commodity result) {
                // A null reply leaves the page exactly as it was.
                if (result != null) {
                    List<Module> modules = new ArrayList<Module>();
                    // Only a non-empty module list rebuilds the adapter, so a reply without
                    // modules keeps the list already shown.
                    if (result.getModules().size() > 0) {
                        modules.addAll(result.getModules());
                        // Removing the incoming modules before adding them back stops a refresh
                        // from stacking a second copy of any module equal to one already held. The
                        // merged list is then re-sorted by compare.
                        data.removeAll(modules);
                        data.addAll(modules);
                        Collections.sort(data, CommodityActivity.this);
                        if (data != null) {
                            // A fresh HomeAdapter is built on every reply that has modules and
                            // replaces the one on the list.
                            adapter = new HomeAdapter(CommodityActivity.this, data);
                        }

                        if(data !=null&&noscrolllistView!=null&& adapter != null){
                            noscrolllistView.setAdapter(adapter);
                        }
                    }
                        // Header fields are updated from the reply even when it has no modules,
                        // but commodity itself keeps the intent's object.
                        title = result.getTitle();
                        image = result.getMainPic();
                        price = result.getPrice();
                        inventory = result.getInventory();
                        time = result.getCreateTime();
                        id = result.getId();

                        showHeadData();
                        initHeadData(result.getTitle(), result.getPrice(), result.getInventory(), result.getMainPic(), result.getCreateTime());
                    // The counts and like/favourite state are fetched again after every non-null
                    // reply.
                    initDataNoList();
                    }
                }
        });
    }

    /**
     * Formats like showHeadData but reads its arguments instead of the fields; for example, a
     * price of 12.5f shows as "12.5".
     */
    private void initHeadData(String title1,float price1,int inventory1,String image1,long time1) {
        tvTitle2.setText(title1);
        tvDays.setText(TimeUtils.getDateByTimeStamp(time1));
        tvPrice.setText(""+price1);
        tvStock.setText(""+inventory1);
        ImageLoader.getInstance().displayImage(image1, ivGift, MyApplication.DISPLAY_IMAGE_OPTIONS());

        }



    @Override
    protected void initLayoutAndView() {
        // Loads the layout whose ids the injected fields and the listeners below depend on.
        setContentView(R.layout.activity_commodity);


    }

    @Override
    protected void addListener() {
        ivRight.setOnClickListener(this);
        llFav.setOnClickListener(this);
        llLove.setOnClickListener(this);
        llComments.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
             // The spinner is cleared at once rather than when the reply arrives. commodity must
             // be non-null when the user pulls, since its id is read directly.
             refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshlayout.setRefreshing(false);
                loadData(commodity.getId());

            }
        });
    }



    /**
     * Each call replaces httpProxy with a new one for commodity and fires up to five independent
     * requests. Their callbacks update the labels in whatever order the replies return.
     */
    private void initDataNoList() {
        if(commodity!=null) {
            httpProxy = new HttpProxy(this, commodity);
            httpProxy.getComments(new OnHttpResultListener2() {
                @Override
                public void getData(String s) {
                    // The label shows the count text as returned, so "3" gives 评论(3).
                    if(s!=null)tvComments.setText("评论(" + s + ")");
                }
            });

            httpProxy.getLike(new OnHttpResultListener2() {
                @Override
                public void getData(String s) {
                    if(s!=null) {
                        tvLove.setText("点赞(" + s + ")");
                        // parseInt needs a plain decimal integer. For example, "12" sets loveNums
                        // to 12 and the label to 点赞(12), and the toggles in onClick count from
                        // there.
                        loveNums = Integer.parseInt(s);
                    }
                }
            });

            httpProxy.getFav(new OnHttpResultListener2() {
                @Override
                public void getData(String s) {
                    if(s!=null) {
                        tvFav.setText("收藏(" + s + ")");
                        favNums = Integer.parseInt(s);
                    }
                }
            });
            // Like and favourite state is asked only for a logged-in user. Otherwise the icons
            // keep their layout defaults.
            if(MyApplication.user!=null) {
                httpProxy.isLoved(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String s) {
                        // Only the SUCCESS code switches the icon, and any other reply leaves it
                        // unchanged.
                        if (s.equals(ResponseCode.SUCCESS)) {
                            ivLove.setImageResource(R.mipmap.loveed);
                        }
                    }
                });
            }
            if(MyApplication.user!=null) {
                httpProxy.isFav(MyApplication.user, new OnHttpResultListener2() {
                    @Override
                    public void getData(String s) {
                        if (s.equals(ResponseCode.SUCCESS)) {
                            ivFav.setImageResource(R.mipmap.faved);

                        }
                    }
                });
            }
        }
    }



    /**
     * Orders modules ascending by getMyOrder, compared as Long. For example, orders 3 and 1 give a
     * positive result, so the module with 1 comes first, and equal orders give 0.
     */
    @Override
    public int compare(Module lhs, Module rhs) {
        return Long.valueOf(lhs.getMyOrder()).compareTo(Long.valueOf(rhs.getMyOrder()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_right:
                // Sharing needs a logged-in user. Without one, the login screen opens and nothing
                // is shared.
                if(MyApplication.user==null){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this,ShareDialog.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("commodity",commodity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.iv_gift:
                // Opens the picture screen only when the commodity has at least one extra picture.
                // The list is copied into an ArrayList because putStringArrayListExtra takes that
                // type.
                if(commodity!=null&&commodity.getOtherPics().size()>0) {
                    Intent intent = new Intent(this, PictureActvity.class);
                    intent.putStringArrayListExtra("images", new ArrayList<String>(commodity.getOtherPics()));
                    startActivity(intent);
                }
                break;

            case R.id.tv_buy:
                if(commodity!=null){
                    Intent in=new Intent(this,WebviewActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("title",commodity.getTitle());
                    bundle.putString("url",commodity.getWebUrl());
                    in.putExtras(bundle);
                    startActivity(in);

                }
                break;

            case R.id.ll_comments:
                // The comment action is handed entirely to HttpProxy, with no login or commodity
                // check in this branch.
                httpProxy.commentsConmodity();
                break;

            case R.id.ll_love:
                if(MyApplication.user==null){
                    Direct.directTo(this,LoginActivity.class);
                }else if(commodity!=null){
                    httpProxy.loveConmodity(MyApplication.user, new OnHttpResultListener2() {
                        @Override
                        public void getData(String s) {
                            // SUCCESS marks the like as added: liked icon and count up by one, so
                            // 4 becomes 5. The "99" reply reverses it: unliked icon and count down
                            // by one. Any other reply changes nothing.
                            if(s.equals(ResponseCode.SUCCESS)){
                                ivLove.setImageResource(R.mipmap.loveed);
                                tvLove.setText("点赞("+(loveNums+1)+")");
                                loveNums+=1;
                            }else if (s.equals("99")){
                                ivLove.setImageResource(R.mipmap.loved);
                                tvLove.setText("点赞("+(loveNums-1)+")");
                                loveNums-=1;
                            }
                        }
                    });
                }
                break;
            case R.id.ll_fav:
                if(MyApplication.user==null){
                    Direct.directTo(this,LoginActivity.class);
                }else if(commodity!=null){
                    httpProxy.collectionComodity(MyApplication.user, new OnHttpResultListener2() {
                        @Override
                        public void getData(String s) {
                            // Same toggle as the like branch: SUCCESS shows the favourited icon
                            // and adds one, "99" restores the plain icon and subtracts one, and
                            // other replies leave everything as is.
                            if(s.equals(ResponseCode.SUCCESS)){
                                ivFav.setImageResource(R.mipmap.faved);
                                tvFav.setText("收藏("+(favNums+1)+")");
                                favNums+=1;
                            }else if(s.equals("99")){
                                ivFav.setImageResource(R.mipmap.fav);
                                tvFav.setText("收藏("+(favNums-1)+")");
                                favNums-=1;
                            }
                        }
                    });
                }
                break;



        }

    }



}
