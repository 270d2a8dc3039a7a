/*
 * Shows gift search results in a pull-to-refresh grid inside SearchActivity. The grid starts
 * hidden. Each non-empty search from the activity clears the old results, stores the name and
 * paging fields in the shared request map, shows a loading dialog and requests the list;
 * finishRequest dismisses that dialog. noData swaps the grid for a no-result panel, and results
 * sort oldest first.
 */
package cn.solmevia.liji.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.activities.SearchActivity;
import cn.solmevia.liji.adapter.SearchGiftAcapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.HashMap;

public class SearchGiftFragment extends BaseListFragment<Gift> {

    //礼物列表
    @InjectView(R.id.pullTorefreshgridview)
    PullToRefreshGridView pullTorefreshgridview;
    SearchGiftAcapter adapter;
    //没有搜索数据时候展示
    @InjectView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    //传入的请求体;
    private HashMap<String, Object> hashMap = new HashMap<String, Object>();
    LoadingDialog loadingDialog;

    @Override
    protected void setAttribute() {


    }

    @Override
    protected void initVariable() {
        adapter = new SearchGiftAcapter(getActivity(), data);
        pullTorefreshgridview.setAdapter(adapter);
        // Hidden until the first non-empty search shows it.
        pullTorefreshgridview.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(getActivity());

    }
    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        //搜索时按关键字刷新数据
        ((SearchActivity) getActivity()).setOnSearchClickLisener(new SearchActivity.OnSearchGiftClickLisener() {
            @Override
            public void getSearchTitle(String searchTitle) {
                // The panel is hidden even for an empty query, which then only shows a toast and
                // leaves the grid as it was.
                rl_nodata.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(searchTitle)) {
                    data.clear();
                    hashMap.put("giftName", searchTitle);
                    hashMap.put("start", DataConfig.start);
                    hashMap.put("max", DataConfig.num);
                    loadingDialog.show();
                    initDataFromServer();
                    pullTorefreshgridview.setVisibility(View.VISIBLE);

                } else {
                    PromptManager.showToast(getActivity(), "搜索内容不能为空");
                }
            }

        });
        pullTorefreshgridview.setMode(PullToRefreshBase.Mode.BOTH);
        pullTorefreshgridview.setOnRefreshListener(this);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_gift, container, false);
    }

    @Override
    public int compare(Gift lhs, Gift rhs) {

        // Unlike the other lists this sorts ascending: lhs at 100 and rhs at 200 gives -1, so the
        // older gift comes first.
        return Long.compare(lhs.getCreateTime(), rhs.getCreateTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Gift/findGiftByName";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Gift> getClazz() {
        return Gift.class;
    }

    @Override
    public void updateNumForPullDown(int size) {

    }

    @Override
    public void updateNumForPullUp(int size) {
        // An empty pull-up page keeps the earlier results visible and only reports that nothing
        // more came.
        if (size == 0 && pullTorefreshgridview != null) {
            PromptManager.showToast(getActivity(), "没有更多的礼物了");
            rl_nodata.setVisibility(View.GONE);
            pullTorefreshgridview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void finishRefreshList() {
        if (pullTorefreshgridview != null) {
            pullTorefreshgridview.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int statusCode, String content) {
        PromptManager.showToast(getActivity(), "搜索失败，请检查网络设置");
    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    public void noData() {
        // Checked against null because reset clears the views, so an empty result arriving after
        // the view is gone is ignored.
        if (pullTorefreshgridview != null) {
            rl_nodata.setVisibility(View.VISIBLE);
            pullTorefreshgridview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishRequest() {
        // Closes the dialog opened by a search; Dialog.dismiss does nothing if it is not showing.
        loadingDialog.dismiss();
    }
}
