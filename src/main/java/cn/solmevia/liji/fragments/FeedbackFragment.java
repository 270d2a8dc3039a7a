/*
 * Shows one of three feedback lists, chosen by a type number, and lets the user upvote an entry.
 * It gives the base list fragment the URL, request parameters, model class and adapter it loads
 * with, and the adapter reads the base class's data list. The list is fetched again on every
 * resume and after each successful vote. Votes are refused for type 3 and for ids already stored
 * through CollectionUtils, and a successful vote stores its id.
 */
package cn.solmevia.liji.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.FeedBackAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;
import cn.solmevia.liji.model.Feedback;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class FeedbackFragment extends BaseListFragment<Feedback> {

    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    private FeedBackAdapter adapter;

    private int type;

    /**
     * The type is kept in the arguments, so a fragment the system rebuilds keeps it, and any value
     * other than 1 to 3 leaves the list URL null.
     */
    public static synchronized FeedbackFragment getInstance(int type) {
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        feedbackFragment.setArguments(args);
        return feedbackFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning to the screen shows fresh counts.
        initDataFromServer();
    }

    @Override
    protected void setAttribute() {
        pullToRefreshListView.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        // This needs the arguments set by getInstance; a fragment built any other way has none to
        // read.
        type = getArguments().getInt("type");
        // The adapter is handed the base class's data list, so the rows it shows are whatever that
        // list holds.
        adapter = new FeedBackAdapter(getActivity(), data);
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        // BOTH enables pull-down and pull-up, so both refresh callbacks can fire.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);

        adapter.setOnListClickListener(new FeedBackAdapter.OnListClickLisenter() {
            @Override
            public void getFeedbackId(final String feedbackId) {
                // Type 3, the findAdopts list, takes no votes.
                if (type == 3) {
                    PromptManager.showToast(getActivity(), "已经不能点赞了哦");
                    return;
                }
                // A local record of voted ids stops a second vote on the same entry before any
                // request is sent.
                if (CollectionUtils.containsId(feedbackId)) {
                    PromptManager.showToast(getActivity(), "您已经点过赞了！");
                    return;
                }
                HttpEngine<Feedback> httpEngine = new HttpEngine<>();
                httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Feedback/support");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("feedbackId", feedbackId);
                httpEngine.setRequestParams(hashMap);
                httpEngine.doPostForStringResult(new OnHttpResultListener() {
                    @Override
                    public void onHttpResult(String results) {
                        // Only FAILURE and SUCCESS are acted on, and any other reply changes
                        // nothing. On success the id is recorded first, then the list reloads to
                        // show the new count.
                        if (results.equals(ResponseCode.FAILURE)) {
                            PromptManager.showToast(getActivity(), "点赞失败了，请检查网络设置");
                        } else if (results.equals(ResponseCode.SUCCESS)) {
                            CollectionUtils.putId(feedbackId);
                            initDataFromServer();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_feedback_hot, container, false);
    }

    @Override
    public int compare(Feedback lhs, Feedback rhs) {
        // Most supports come first, and ties go to the newer time. E.g. supports 5 vs 3 give 3 - 5
        // = -2, so the entry with 5 comes first; equal supports with times 200 and 100 give
        // Long.compare(100, 200) = -1, so time 200 comes first.
        return (lhs.getSupportNum() == rhs.getSupportNum()) ? Long.compare(rhs
                .getTime(), lhs.getTime()) : (rhs.getSupportNum() - lhs
                .getSupportNum());
    }

    @Override
    public String getUrlForList() {
        String url = null;
        // Type 1 maps to the hot list, 2 to the latest list and 3 to the adopted list.
        switch (type) {
            case 1:
                url = "http://203.0.113.10:8181/LiJiServer/Feedback/findHots";
                break;
            case 2:
                url = "http://203.0.113.10:8181/LiJiServer/Feedback/findLatests";
                break;
            case 3:
                url = "http://203.0.113.10:8181/LiJiServer/Feedback/findAdopts";
                break;
        }
        return url;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Every load asks for offset 0 and DataConfig.num rows, whichever refresh direction
        // started it.
        hashMap.put("start", DataConfig.start);
        hashMap.put("max", DataConfig.num);
        return hashMap;
    }

    @Override
    public MyBaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<Feedback> getClazz() {
        return Feedback.class;
    }

    @Override
    public void updateNumForPullDown(int count) {

    }

    @Override
    public void updateNumForPullUp(int count) {
        // A pull-up that brings back zero rows tells the user there is no more feedback.
        if (count == 0) {
            PromptManager.showToast(getActivity(), "太完美了么，居然没有更多意见了");
        }
    }

    @Override
    public void finishRefreshList() {
        // The field is null once the injector's reset has run, so a response that arrives after
        // that is ignored here.
        if (null != pullToRefreshListView) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
        // Every failure shows the same no-network message, whatever errorNo and strMsg hold.
        PromptManager.showToast(getActivity(), "没有网络啦~@@");
    }

    @Override
    public void onPullDownRefresh() {

    }
}
