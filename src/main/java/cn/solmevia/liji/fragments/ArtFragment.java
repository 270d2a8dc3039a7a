/*
 * Shows one recommended commodity: a header with title, date, price, stock and main picture, a
 * list of its modules sorted by order value, and counters for comments, likes and favourites.
 * loadData posts a request and, on a non-null Commodity, copies its fields into the fragment and
 * refills the module list. It then fires separate requests for the three counts and, when
 * MyApplication.user is set, for whether that user already liked or favourited the item. Tapping
 * like or favourite posts a request whose reply either confirms the action, triggers the matching
 * undo request, or shows a failure toast. Confirmed results reach the screen through the handler
 * as message codes, and the handler moves the shared counters loveNums and favNums by one per
 * toggle.
 */
package cn.solmevia.liji.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.MyApplication;
import cn.solmevia.liji.R;
import cn.solmevia.liji.activitys.CommentsActivity;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.activitys.PictureActvity;
import cn.solmevia.liji.activitys.WebviewActivity;
import cn.solmevia.liji.adapter.ArtAdapter;
import cn.solmevia.liji.dialog.AddPopWindow;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.modles.Module;
import cn.solmevia.liji.utils.ShowMsg;
import cn.solmevia.liji.utils.TimeUtils;

import com.base.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.http.HttpEngine;
import com.http.OnHttpObjectResultListener;
import com.http.OnHttpResultListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.JumpUtils;
import com.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the header, buy and counter views, and as the Comparator that
 * orders data in loadData.
 */
public class ArtFragment extends BaseFragment implements View.OnClickListener,
        Comparator<Module> {
    @InjectView(R.id.iv_title)
    ImageView ivTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_days)
    TextView tvDays;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_gift)
    ImageView ivGift;
    @InjectView(R.id.tv_stock)
    TextView tvStock;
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
    @InjectView(R.id.tv_endtime)
    TextView tvEndtime;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;
    @InjectView(R.id.noscrolllistView)
    NoScrollListView noscrolllistView;
    @InjectView(R.id.iv_comments)
    ImageView ivComments;
    @InjectView(R.id.tv_comments)
    TextView tvComments;
    @InjectView(R.id.iv_love)
    ImageView ivLove;
    @InjectView(R.id.tv_love)
    TextView tvLove;
    @InjectView(R.id.iv_fav)
    ImageView ivFav;
    @InjectView(R.id.tv_fav)
    TextView tvFav;
    @InjectView(R.id.ll_comments)
    LinearLayout llComments;
    @InjectView(R.id.ll_love)
    LinearLayout llLove;
    @InjectView(R.id.ll_fav)
    LinearLayout llFav;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    private ArtAdapter adapter;
    /**
     * Copied from the last Commodity received; id is the key sent with the three count requests.
     */
    private String title, image, id;
    private float price;
    /**
     * loveNums and favNums start at 0 and are set from the count replies; the handler then moves
     * them by one per toggle, so a toggle that lands before the count reply counts from 0.
     * inventory is what tvEndtime displays.
     */
    private int favNums, loveNums, inventory;
    private long time;
    /**
     * Kept across refreshes. loadData removes entries equal to the incoming modules before adding
     * them, so a reload replaces matching modules instead of duplicating them, as far as
     * Module.equals matches them.
     */
    private List<Module> data = new ArrayList<>();
    LoadingDialog loadingDialog;
    /**
     * Null until the first successful load; onClick checks it, so taps before then do nothing
     * apart from the login prompts.
     */
    private Commodity commodity;
    /**
     * Runs on the Looper of the thread that constructed the fragment, because Handler(Callback)
     * binds to the current thread's Looper. Codes 2 and 3 mark a like or favourite as added and
     * raise its count; 5 and 6 mark it removed and lower it. Codes 4 and 7 only switch the icon
     * after a status check. For example, with loveNums 5, code 2 shows 点赞6 and stores 6.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Only the toggle codes dismiss the dialog, because the status checks behind 4
                    // and 7 never show it. The null check covers a message arriving before
                    // initVariable created the dialog.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ivLove.setImageResource(R.mipmap.loveed);
                    tvLove.setText("点赞" + (loveNums + 1));
                    loveNums = loveNums + 1;
                    break;
                case 3:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ivFav.setImageResource(R.mipmap.faved);
                    tvFav.setText("收藏" + (favNums + 1));
                    favNums = favNums + 1;
                    break;
                case 4:
                    ivLove.setImageResource(R.mipmap.loveed);
                    break;
                case 5:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ivLove.setImageResource(R.mipmap.loved);
                    tvLove.setText("点赞" + (loveNums - 1));
                    loveNums = loveNums - 1;
                    break;
                case 6:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ivFav.setImageResource(R.mipmap.fav);
                    tvFav.setText("收藏" + (favNums - 1));
                    favNums = favNums - 1;
                    break;
                case 7:
                    ivFav.setImageResource(R.mipmap.faved);
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well.
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Starts the first load before the layout is built. The reply writes to injected views, so
        // it expects injection to have happened by the time the reply arrives.
        loadData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initVariable() {
        // Uses injected views, so injection must already have run. The LoadingDialog made here is
        // the one every like and favourite request shows and dismisses.
        initSystemBar(topbar, R.color.theme_color);
        loadingDialog = new LoadingDialog(getActivity());
        scrollView.smoothScrollTo(0, 20L);
        noscrolllistView.setFocusable(false);
    }

    @Override
    protected void addListener() {
        ivRight.setOnClickListener(this);
        llFav.setOnClickListener(this);
        llLove.setOnClickListener(this);
        llComments.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        // Pulling the scroll view reloads everything; the reply calls onRefreshComplete to end the
        // pull state.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_art, container, false);
    }

    /**
     * Posts type 2 and expects a Commodity back. A null result only ends the refresh, so the
     * screen keeps what it showed before.
     */
    private void loadData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 2);
        HttpEngine<Commodity> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/findTodayReco");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForObjectResult(Commodity.class, new OnHttpObjectResultListener<Commodity>() {
            @Override
            public void onHttpResult(Commodity commodity) {
                // The scroll view may not be bound, or may no longer be bound, when the reply
                // arrives.
                if (scrollView != null) {
                    scrollView.onRefreshComplete();
                }
                if (commodity != null) {
                    ArtFragment.this.commodity = commodity;
                    List<Module> results = new ArrayList<>();
                    results.addAll(commodity.getModules());
                    // If data holds A and B and the reply has B and C, removeAll leaves A and
                    // addAll gives A, B, C with the new B, which is then sorted by myOrder.
                    // Modules missing from the reply stay in data.
                    data.removeAll(results);
                    data.addAll(results);
                    Collections.sort(data, ArtFragment.this);
                    // A new adapter is built on each load instead of refreshing the old one.
                    adapter = new ArtAdapter(getActivity(), data);
                    noscrolllistView.setAdapter(adapter);
                    title = commodity.getTitle();
                    image = commodity.getMainPic();
                    price = commodity.getPrice();
                    inventory = commodity.getInventory();
                    time = commodity.getCreateTime();
                    id = commodity.getId();
                    // showHeadData reads the fields just assigned, and the count requests send id,
                    // so these assignments must come first.
                    showHeadData();
                    getComents();
                    getLove();
                    getFav();
                    // The status checks run only for a logged-in user. They can only switch the
                    // icons to the active state, never back.
                    if (MyApplication.user != null) {
                        isLoved(commodity.getId(), MyApplication.user.getId());
                    }
                    if (MyApplication.user != null) {
                        isFav(commodity.getId(), MyApplication.user.getId());
                    }
                }
            }
        });

    }

    /**
     * Price prints through float-to-string conversion, so 12.5f shows 12.5 and 12f shows 12.0.
     */
    private void showHeadData() {
        tvTitle.setText(title);
        tvDays.setText(TimeUtils.getDateByTimeStamp(time));
        tvPrice.setText(price + "");
        tvEndtime.setText(inventory + "");
        ImageLoader.getInstance().displayImage(image, ivGift, MyApplication.DISPLAY_IMAGE_OPTIONS());
    }

    /**
     * Shows the raw reply inside 评论(...) without parsing it, so any reply text appears as it is.
     */
    private void getComents() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", id);
        HttpEngine<Commodity> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getCommentNumById");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                tvComments.setText("评论(" + result + ")");
            }
        });
    }

    /**
     * Shows the reply as 点赞(n) and stores it in loveNums as the base the handler counts from. A
     * reply that is not an integer makes Integer.parseInt throw NumberFormatException after the
     * label is set.
     */
    private void getLove() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", id);
        HttpEngine<Commodity> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getLikeNumById");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                tvLove.setText("点赞(" + result + ")");
                loveNums = Integer.parseInt(result);
            }
        });
    }

    /**
     * Same as getLove, for the favourite count that becomes the base of favNums.
     */
    private void getFav() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", id);
        HttpEngine<Commodity> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/getCollectionNumById");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                tvFav.setText("收藏(" + result + ")");
                favNums = Integer.parseInt(result);
            }
        });
    }

    /**
     * Actions that need the commodity do nothing until loadData has stored one. Like and favourite
     * first require MyApplication.user; without it they show a toast and open LoginActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                if (commodity != null) {
                    AddPopWindow addPopWindow = new AddPopWindow(getActivity(), 1, commodity);
                    addPopWindow.showPopupWindow(ivTitle);
                }
                break;
            case R.id.iv_gift:
                // Opens the picture viewer only when extra pictures exist. otherPics is copied
                // into an ArrayList because putStringArrayListExtra takes only that type.
                if (commodity != null && commodity.getOtherPics().size() > 0) {
                    // 跳转到大图预览
                    Intent intent = new Intent(getActivity(), PictureActvity.class);
                    intent.putStringArrayListExtra("images", new ArrayList<>(commodity.getOtherPics()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_buy:
                if (commodity != null) {
                    // Opens the commodity's web page, passing its title under title and its link
                    // under url.
                    Intent in = new Intent(getActivity(), WebviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", commodity.getTitle());
                    bundle.putString("url", commodity.getWebUrl());
                    in.putExtras(bundle);
                    startActivity(in);
                }
                break;
            case R.id.ll_comments:
                if (commodity != null) {
                    commentsConmodity(commodity.getId());
                }
                break;
            case R.id.ll_love:
                if (MyApplication.user == null) {
                    ShowMsg.showToast(getActivity(), "请先登录后再点赞");
                    JumpUtils.jumpTo(getActivity(), LoginActivity.class);
                } else if (commodity != null) {
                    loveConmodity(commodity.getId(), MyApplication.user.getId());
                }
                break;
            case R.id.ll_fav:
                if (MyApplication.user == null) {
                    ShowMsg.showToast(getActivity(), "请先登录后再收藏");
                    JumpUtils.jumpTo(getActivity(), LoginActivity.class);
                } else if (commodity != null) {
                    collectionComodity(commodity.getId(), MyApplication.user.getId());
                }
                break;
        }
    }

    /**
     * Passes the commodity id to CommentsActivity under the key id.
     */
    private void commentsConmodity(String CommodityId) {
        Intent intent = new Intent(getActivity(), CommentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", CommodityId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the dialog and lets the like reply decide the next step. On 102 the dialog stays up
     * and unLoved sends the removal request; on 100, message 2 marks the like as added. Any other
     * reply closes the dialog and shows a failure toast.
     */
    private void loveConmodity(final String CommodityId, final String userId) {
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/like");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("102")) {
                    unLoved(CommodityId, userId);
                } else {
                    if (result.equals("100")) {
                        // The message is sent from a new thread, but the handler still runs its
                        // case on its own Looper thread, where the views are updated.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        loadingDialog.dismiss();
                        ShowMsg.showToast(getActivity(), "点赞失败，请检查网络设置");
                    }

                }
            }
        });
    }

    /**
     * Same flow as loveConmodity for favourites: 102 leads to unFav, 100 sends message 3, and
     * anything else closes the dialog with a toast.
     */
    private void collectionComodity(final String CommodityId, final String userId) {
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/collect");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("102")) {
                    unFav(CommodityId, userId);
                } else {
                    if (result.equals("100")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 3;
                                handler.sendMessage(message);
                            }
                        }).start();
                    } else {
                        loadingDialog.dismiss();
                        ShowMsg.showToast(getActivity(), "收藏失败，请检查网络设置");
                    }

                }
            }
        });
    }

    /**
     * Only a 102 reply changes anything, by sending message 4 to show the liked icon. It touches
     * neither loveNums nor the dialog.
     */
    private void isLoved(String CommodityId, String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/isLike");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("102")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Its only caller is loveConmodity, so the dialog is already showing when this runs. A 100
     * reply sends message 5, which lowers loveNums by one, for example from 6 to 5. Any other
     * reply closes the dialog with a failure toast.
     */
    private void unLoved(String CommodityId, String userId) {
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/unLike");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("100")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 5;
                            handler.sendMessage(message);
                        }
                    }).start();
                } else {
                    loadingDialog.dismiss();
                    ShowMsg.showToast(getActivity(), "取消点赞失败，请检查网络设置");
                }
            }
        });
    }

    /**
     * Like unLoved but for favourites. On 100 it also drops each PersonalFragment.data entry whose
     * commodity id equals CommodityId, before message 6 updates this screen.
     */
    private void unFav(final String CommodityId, String userId) {
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/unCollect");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("100")) {
                    // Walks backwards so removing index i does not shift entries still to be
                    // checked; a forward loop would skip the element after each removal.
                    for (int i = PersonalFragment.data.size() - 1; i >= 0; i--) {
                        String b = PersonalFragment.data.get(i).getCommodity().getId();
                        if (b.equals(CommodityId)) {
                            PersonalFragment.data.remove(i);
                        }
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 6;
                            handler.sendMessage(message);
                        }
                    }).start();
                } else {
                    loadingDialog.dismiss();
                    ShowMsg.showToast(getActivity(), "取消收藏失败，请检查网络设置");
                }
            }
        });

    }

    /**
     * Mirrors isLoved: a 102 reply sends message 7 to show the favourited icon, and other replies
     * change nothing.
     */
    private void isFav(String CommodityId, String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("commodityId", CommodityId);
        hashMap.put("userId", userId);
        HttpEngine<Object> httpEngine = new HttpEngine<>();
        httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer2/Commodity/isCollection");
        httpEngine.setRequestParams(hashMap);
        httpEngine.doPostForStringResult(new OnHttpResultListener() {
            @Override
            public void onHttpResult(String result) {
                if (result.equals("102")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 7;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Orders modules by ascending myOrder, compared as Long, so orders 3, 1, 2 sort to 1, 2, 3.
     * Collections.sort is stable, so modules with equal order keep their relative order in data.
     */
    @Override
    public int compare(Module lhs, Module rhs) {
        return Long.valueOf(lhs.getMyOrder()).compareTo(Long.valueOf(rhs.getMyOrder()));
    }
}
