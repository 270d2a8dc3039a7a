/*
 * Shows one theme's header (picture, title and introduction) above a pull-to-refresh list of that
 * theme's gifts, and lets each gift be collected. getBundle reads the Theme from the THEME intent
 * extra and fills the header. The list screen base class is given the endpoint, the theme id
 * parameter, the Gift class, an ordering and the adapter, and it calls back the update and finish
 * hooks here. addListener and setAttribute dereference adapter, so they rely on initVariable
 * having created it first.
 */
package cn.solmevia.liji.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.GiftListAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.view.NoScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 主题礼物列表页
 */
public class GiftListForThemeActivity extends BaseListActivity<Gift> {

    /**
     * This is the intent extra key for a serializable Theme. doBundle reads its fields directly,
     * so the extra is required.
     */
    public static final String THEME = "theme";

    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @InjectView(R.id.listview)
    NoScrollListView listview;
    @InjectView(R.id.theme_image)
    ImageView theme_image;     //主题图
    @InjectView(R.id.theme_introduce)
    TextView theme_introduce;   //主题介绍
    @InjectView(R.id.theme_title)
    TextView theme_title;   //主题标题

    /**
     * Set in getBundle. getRequestParams reads its id for every list request, so it must be loaded
     * before any fetch.
     */
    private Theme theme;
    /**
     * Created in initVariable over the inherited data list. Both setAttribute and the collect
     * callback use it.
     */
    private GiftListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataFromServer();
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_gift_details);
    }

    @Override
    protected void getBundle() {
        theme = (Theme) getIntent().getSerializableExtra(THEME);
        doBundle(theme);
    }

    private void doBundle(Theme theme) {
        // The shared ImageLoader fetches the picture asynchronously with the app's common display
        // options, while the text fields are set right away.
        ImageLoader.getInstance().displayImage(theme.getThemePic(), theme_image, ImageLoaderOptions.options());
        theme_introduce.setText(theme.getIntroduce());
        theme_title.setText(theme.getTitle());
    }

    @Override
    protected void addListener() {
        mscrollview.setOnRefreshListener(this);
        adapter.setOnListClickListener(new GiftListAdapter.OnListClickLisenter() {
            @Override
            public void getCollection(final Gift gift) {
                // Collecting needs a logged-in user. Without one, only a toast is shown and no
                // request is sent.
                if (MyApplication.user == null) {
                    PromptManager.showToast(GiftListForThemeActivity.this, "当前未登录，不能收藏");
                } else {
                    HttpEngine httpEngine = new HttpEngine<>();
                    httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Gift/collect");
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Both ids go as POST parameters, and the server's reply is compared as a
                    // plain string against the response codes.
                    hashMap.put("giftId", gift.getId());
                    hashMap.put("userId", MyApplication.user.getId());
                    httpEngine.setRequestParams(hashMap);
                    httpEngine.doPostForStringResult(new OnHttpResultListener() {
                        @Override
                        public void onHttpResult(String result) {
                            // On success the shown count is bumped locally (5 becomes 6) instead
                            // of being refetched, and the id is recorded through CollectionUtils.
                            // A reply other than SUCCESS or FAILURE shows nothing.
                            if (result.equals(ResponseCode.SUCCESS)) {
                                gift.setCollectionNum(gift.getCollectionNum() + 1);
                                adapter.notifyDataSetChanged();
                                CollectionUtils.putId(gift.getId());
                                PromptManager.showToast(GiftListForThemeActivity.this, "收藏礼物成功");
                            } else if (result.equals(ResponseCode.FAILURE)) {
                                PromptManager.showToast(GiftListForThemeActivity.this, "收藏礼物失败，请检查网络设置");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Orders gifts by ascending createTime. For example, 100 against 250 gives -1, so the older
     * gift comes first, and equal times give 0.
     */
    @Override
    public int compare(Gift lhs, Gift rhs) {
        // compare directly; subtracting and casting to int can overflow
        if (lhs.getCreateTime() < rhs.getCreateTime()) {
            return -1;
        }
        return lhs.getCreateTime() == rhs.getCreateTime() ? 0 : 1;
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Theme/findGiftsByTheme";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only the theme id is sent. Unlike HotDiyActivity, no start or max paging values are
        // added.
        hashMap.put("themeId", theme.getId());
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class getClazz() {
        return Gift.class;
    }

    @Override
    public void updateNumForPullDown(int num) {
    }

    @Override
    public void updateNumForPullUp(int num) {
        // A pull-up that yields zero new items tells the user there is nothing more to load.
        if (num == 0) {
            PromptManager.showToast(GiftListForThemeActivity.this, "暂无更多数据了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The null check skips the call when the injected view is no longer bound, for instance
        // after reset.
        if (mscrollview != null) {
            mscrollview.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int which, String message) {
    }

    @Override
    public void onPullDownRefresh() {
    }

    @Override
    public void noData() {
    }

    @Override
    protected void setAttribute() {
        listview.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        // initSystemBar receives the bound topbar, so the views must already be injected when this
        // runs. The adapter is built over the inherited data field.
        initSystemBar(topbar);
        adapter = new GiftListAdapter(this, data);
    }
}
