/*
 * Lists the logged-in user's collected gifts in a pull-to-refresh grid and lets the user remove a
 * collection. The base list fragment loads pages from getUrlForList with getRequestParams and
 * orders them newest first through compare. The grid shows them through an adapter built over the
 * shared data list. onResume reloads every time and switches between the grid and the no-data
 * image depending on whether a user is logged in. Grid scrolls are posted on the default event
 * bus.
 */
package cn.solmevia.liji.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.PersonGiftAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import java.util.HashMap;

public class PersonDiyFragment extends BaseListFragment<Gift> {

    @InjectView(R.id.gridview_person_diy)
    PullToRefreshGridView gridview_person_diy;

    PersonGiftAdapter adapter;

    @InjectView(R.id.iv_nodata)
    ImageView iv_nodata;


    @Override
    protected void setAttribute() {
        gridview_person_diy.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        // Built over the base class's data list. setAttribute and addListener both use adapter, so
        // this has to run first.
        adapter = new PersonGiftAdapter(getActivity(), data);
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {

        // dragtolayout的处理
        SendMessageToPerson();

        // BOTH enables pull-down and pull-up refresh, and the fragment itself receives the events.
        gridview_person_diy.setMode(PullToRefreshBase.Mode.BOTH);
        gridview_person_diy.setOnRefreshListener(this);



        adapter.setOnListClickListener(new PersonGiftAdapter.OnListClickLisenter() {
            @Override
            public void CancelCollection(final Gift gift) {
                HttpEngine httpEngine = new HttpEngine<>();
                httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Gift/unCollect");
                HashMap<String, Object> map = new HashMap<>();

                // Only the gift id is sent; this request carries no user id.
                map.put("giftId", gift.getId());
                httpEngine.setRequestParams(map);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String result) {
                        // Replies other than SUCCESS or FAILURE are ignored with no message.
                        if (result.equals(ResponseCode.SUCCESS)) {
                            // On success, the id is dropped from the local collection record, the
                            // gift is removed from data, and the whole list is reloaded from the
                            // server.
                            CollectionUtils.removeId(gift.getId());
                            PromptManager.showToast(getActivity(), "取消收藏成功");
                            data.remove(gift);
                            initDataFromServer();
                        }else if (result.equals(ResponseCode.FAILURE)){
                            PromptManager.showToast(getActivity(), "取消收藏失败，请检查网络设置");
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows current collections. The
        // request still goes out when nobody is logged in.
        initDataFromServer();
        // With no user, the grid is hidden and the no-data image is shown in its place.
        if(null==MyApplication.user){
            gridview_person_diy.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }else{
            gridview_person_diy.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);
        }

    }

    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup container) {
        return mInflater.inflate(R.layout.fragment_personal_diy, container, false);
    }

    private void SendMessageToPerson() {
        // Set scroll view's scroll changed listener
        gridview_person_diy.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On every scroll callback, posts AttachUtil's attach result for the grid to the
                // default event bus, where a subscriber can react to it.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });
    }


    @Override
    public int compare(Gift p1, Gift p2) {
        // Newest first: with p1 created at 300 and p2 at 700 this gives 1, so p1 sorts after p2.
        return Long.compare(p2.getCreateTime(), p1.getCreateTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Gift/collectionList";
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> map = new HashMap<>();
        // A logged-out request sends an empty userId. The paging values are the same in both
        // branches, and only userId differs.
        if(null==MyApplication.user){
            map.put("userId", "");
            map.put("start", DataConfig.start);
            map.put("max", DataConfig.num);
        }else{
            map.put("userId", MyApplication.user.getId());
            map.put("start", DataConfig.start);
            map.put("max", DataConfig.num);
        }


        return map;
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
    public void updateNumForPullDown(int num) {

    }

    @Override
    public void updateNumForPullUp(int num) {


    }

    @Override
    public void noData() {

    }

    @Override
    public void finishRefreshList() {
        // reset nulls the injected grid, so this check guards a callback that arrives after
        // teardown.
        if (gridview_person_diy != null)
            gridview_person_diy.onRefreshComplete();
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        // Every failure shows the same toast, whatever errorNo or strMsg say.
        PromptManager.showToast(getActivity(), "获取失败了呢(@.@)");
    }

    @Override
    public void onPullDownRefresh() {

    }

}
