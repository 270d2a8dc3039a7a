/*
 * Lists gift themes for one category, loaded page by page from a server through BaseListActivity.
 * getBundle reads the category code from the intent and sets the title. getRequestParams sends
 * that code with dataType 1 and the paging values from DataConfig. The remaining hooks supply the
 * URL, adapter and model class, end the list's refresh state, and react to empty pages and
 * failures. Tapping a row, or the adapter's own theme click, opens GiftListForThemeActivity with
 * that Theme.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.HomeGiftAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.utils.ActivityUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class CategoryGiftThemeActivity extends BaseListActivity<Theme> {
    public static final String OBJECTCODE = "objectCode";
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private HomeGiftAdapter homeGiftAdapter;
    private int objectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request reads objectCode and homeGiftAdapter, so getBundle and initVariable must
        // have run by this point.
        initDataFromServer();
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_category_diy_details);
    }

    @Override
    protected void addListener() {
        // Mode BOTH enables both pull-down refresh and pull-up loading, and both gestures are
        // reported to this activity as the refresh listener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);
        setPullToRefreshListViewLisener();
        homeGiftAdapter.setOnListClickListener(new HomeGiftAdapter.OnListClickLisenter() {
            @Override
            public void getTheme(Theme theme) {
                ActivityUtils.JumpTo(CategoryGiftThemeActivity.this, GiftListForThemeActivity.class, theme);
            }
        });
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The adapter is given the base class's data list. It must exist before addListener and
        // setAttribute use it.
        homeGiftAdapter = new HomeGiftAdapter(this, data);
        super.initVariable();
    }

    @Override
    protected void setAttribute() {
        pullToRefreshListView.setAdapter(homeGiftAdapter);
        super.setAttribute();
    }

    @Override
    public void back(View view) {
        finish();
        super.back(view);
    }

    @Override
    protected void getBundle() {
        // The code defaults to 1 when the extra is absent. The title index is one less than the
        // code: code 3 gives index 2 and the third label. Codes outside 1 to 11 leave the title
        // unchanged.
        objectCode = getIntent().getIntExtra(OBJECTCODE, 1);
        showCategoryTitle(objectCode - 1);
    }


    private void showCategoryTitle(int postion) {
        switch (postion) {
            case 0:
                tv_title.setText("DIY礼物 | 男票");
                break;
            case 1:
                tv_title.setText("DIY礼物 | 基友");
                break;
            case 2:
                tv_title.setText("DIY礼物 | 女盆友");
                break;
            case 3:
                tv_title.setText("DIY礼物 | 闺蜜");
                break;
            case 4:
                tv_title.setText("DIY礼物 | 朋友");
                break;
            case 5:
                tv_title.setText("DIY礼物 | 同事");
                break;
            case 6:
                tv_title.setText("DIY礼物 | 同学");
                break;
            case 7:
                tv_title.setText("DIY礼物 | 老师");
                break;
            case 8:
                tv_title.setText("DIY礼物 | 领导");
                break;
            case 9:
                tv_title.setText("DIY礼物 | 长辈");
                break;
            case 10:
                tv_title.setText("DIY礼物 | 恶搞");
                break;
            default:
                break;
        }
    }

    private void setPullToRefreshListViewLisener() {
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CategoryGiftThemeActivity.this,GiftListForThemeActivity.class);
                // The row's object comes from the adapter view and is sent as the THEME extra, so
                // it must be a Theme.
                intent.putExtra(GiftListForThemeActivity.THEME, (Theme) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.10:8181/LiJiServer/Theme/findByObjectType";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // dataType is what separates this request from the strategy screen's, which uses the same
        // URL with 2.
        hashMap.put("dataType", 1);
        hashMap.put("objectType", objectCode);
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return homeGiftAdapter;
    }

    @Override
    public Class<Theme> getClazz() {
        return Theme.class;
    }

    @Override
    public void updateNumForPullDown(int num) {

    }

    @Override
    public void updateNumForPullUp(int num) {

        // When the pull-up result count is zero, a toast says there is nothing more.
        if (num == 0) {
            PromptManager.showToast(CategoryGiftThemeActivity.this, "没有更多的礼物了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The field is null before injection and after reset, so this check keeps a late callback
        // from throwing.
        if (pullToRefreshListView != null)
            pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        // Every failure shows the same toast; errorNo and strMsg are not used.
        PromptManager.showToast(CategoryGiftThemeActivity.this, "获取数据失败了呢@.@");
    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    public void noData() {

    }

    /**
     * Sorts ascending by createTime: an item created at 100 compared with one at 200 gives -1, so
     * the older item comes first.
     */
    @Override
    public int compare(Theme lhs, Theme rhs) {
        // compared directly so that large time differences don't overflow an int
        return lhs.getCreateTime() < rhs.getCreateTime() ? -1 : (lhs.getCreateTime() > rhs.getCreateTime() ? 1 : 0);
    }


}
