/*
 * Lists strategy themes for one category, fetched in pages from a server through BaseListActivity.
 * getBundle takes the category code from the intent and sets the title. getRequestParams sends
 * that code with dataType 2 and DataConfig's paging values. The other hooks give the URL, adapter
 * and model class, close the list's refresh state, and handle empty pages and failures. A row tap,
 * or the adapter's own theme click, opens StrategyListForThemeActivity with the chosen Theme.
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
import cn.solmevia.liji.adapter.HomeStrategyAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.utils.ActivityUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class CategoryStrategyThemeActivity extends BaseListActivity<Theme> {
    public static final String OBJECTCODE = "objectCode";
    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @InjectView(R.id.topbar)
    RelativeLayout topbar;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    HomeStrategyAdapter homeStrategyAdapter;
    private int objectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first request uses objectCode and homeStrategyAdapter, so getBundle and initVariable
        // must already have run.
        initDataFromServer();
    }

    @Override
    protected void initLayoutAndView() {
        setContentView(R.layout.activity_category_strategy_details);
    }

    @Override
    protected void addListener() {
        setPullToRefreshListViewLisener();
        // With Mode BOTH, both pulling down and pulling up trigger a refresh, which is sent to
        // this activity as the listener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);
        homeStrategyAdapter.setOnListClickListener(new HomeStrategyAdapter.OnListClickLisenter() {
            @Override
            public void getTheme(Theme theme) {
                ActivityUtils.JumpTo(CategoryStrategyThemeActivity.this, StrategyListForThemeActivity.class, theme);
            }
        });
    }

    @Override
    protected void setAttribute() {
        pullToRefreshListView.setAdapter(homeStrategyAdapter);
        super.setAttribute();
    }

    @Override
    protected void initVariable() {
        initSystemBar(topbar);
        // The adapter wraps the base class's data list. It has to be built here before addListener
        // and setAttribute touch it.
        homeStrategyAdapter = new HomeStrategyAdapter(this, data);
        super.initVariable();
    }

    @Override
    public void back(View view) {
        finish();
        super.back(view);
    }

    @Override
    protected void getBundle() {
        // A missing extra defaults to 1. The title index is the code minus one, so code 5 shows
        // the fifth label. A code outside 1 to 11 keeps the layout's title.
        objectCode = getIntent().getIntExtra(OBJECTCODE, 1);
        showCategoryTitle(objectCode - 1);
    }


    private void showCategoryTitle(int postion) {
        switch (postion) {
            case 0:
                tv_title.setText("攻略 | 男票");
                break;
            case 1:
                tv_title.setText("攻略 | 基友");
                break;
            case 2:
                tv_title.setText("攻略 | 女盆友");
                break;
            case 3:
                tv_title.setText("攻略 | 闺蜜");
                break;
            case 4:
                tv_title.setText("攻略 | 朋友");
                break;
            case 5:
                tv_title.setText("攻略 | 同事");
                break;
            case 6:
                tv_title.setText("攻略 | 同学");
                break;
            case 7:
                tv_title.setText("攻略 | 老师");
                break;
            case 8:
                tv_title.setText("攻略 | 领导");
                break;
            case 9:
                tv_title.setText("攻略 | 长辈");
                break;
            case 10:
                tv_title.setText("攻略 | 恶搞");
                break;
            default:
                break;
        }
    }

    private void setPullToRefreshListViewLisener() {
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CategoryStrategyThemeActivity.this, StrategyListForThemeActivity.class);
                // The item returned by the adapter view is cast to Theme and passed as the THEME
                // extra.
                intent.putExtra(StrategyListForThemeActivity.THEME, (Theme) parent.getItemAtPosition(position));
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
        // The value 2 is the only difference from the gift screen's request to the same URL, which
        // sends 1.
        hashMap.put("dataType", 2);
        hashMap.put("objectType", objectCode);
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return homeStrategyAdapter;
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

        // A pull-up count of zero shows a toast saying there are no more items.
        if (num == 0) {
            PromptManager.showToast(CategoryStrategyThemeActivity.this, "没有更多的攻略了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The field is null before injection and after reset, so the check lets a late callback
        // return quietly.
        if (pullToRefreshListView != null)
            pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        // The same toast is shown for every failure; the error number and message are ignored.
        PromptManager.showToast(CategoryStrategyThemeActivity.this, "获取数据失败了呢@.@");
    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    public void noData() {

    }

    /**
     * Orders by createTime ascending: createTime 500 against 300 gives 1, so the newer item sorts
     * after the older one.
     */
    @Override
    public int compare(Theme lhs, Theme rhs) {
        // compared directly so that large time differences don't overflow an int
        return lhs.getCreateTime() < rhs.getCreateTime() ? -1 : (lhs.getCreateTime() > rhs.getCreateTime() ? 1 : 0);
    }


}
