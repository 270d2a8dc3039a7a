/*
 * Lists the logged-in user's own questions in a pull-to-refresh list. The base list fragment
 * fetches pages from getUrlForList, using the user id and paging values from getRequestParams, and
 * orders them by compare. The adapter shows the shared data list. onResume reloads each time and
 * shows either the list or a no-data image depending on login. List scrolls are posted on the
 * default event bus.
 */
package cn.solmevia.liji.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.QuestionAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.model.Question;
import cn.solmevia.liji.utils.PromptManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import github.chenupt.dragtoplayout.AttachUtil;

import java.util.HashMap;

public class PersonalQuestionFragment extends BaseListFragment<Question> {

    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    QuestionAdapter adapter;

    @InjectView(R.id.iv_nodata)
    ImageView iv_nodata;

    @Override
    public void onResume() {
        // Reloads on every resume before the visibility toggle. When logged out, the request is
        // still sent, with an empty userId.
        super.onResume();
        initDataFromServer();
        if (null == MyApplication.user) {
            pullToRefreshListView.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        } else {
            pullToRefreshListView.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setAttribute() {
        // Pull-down and pull-up are both enabled, and the fragment receives the refresh events.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(this);
    }

    @Override
    protected void initVariable() {
        adapter = new QuestionAdapter(getActivity(), data);
        // The adapter is attached here rather than in setAttribute, so pullToRefreshListView must
        // already be injected when initVariable runs.
        pullToRefreshListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        // dragtolayout的处理
        SendMessageToPerson();
    }


    private void SendMessageToPerson() {
        // Set scroll view's scroll changed listener
        pullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On every scroll callback, posts AttachUtil's attach result for the list to the
                // default event bus.
                EventBus.getDefault().post(AttachUtil.isAdapterViewAttach(view));
            }
        });
    }

    @Override
    protected View initView(LayoutInflater mInflater, ViewGroup container) {
        return mInflater.inflate(R.layout.fragment_question_all, container, false);
    }


    @Override
    public int compare(Question p1, Question p2) {
        // Newest first: a larger createTime sorts earlier. Example: p1 at 500 and p2 at 800 gives
        // 1, so p1 goes after p2.
        return Long.compare(p2.getCreateTime(), p1.getCreateTime());
    }

    @Override
    public String getUrlForList() {
        return "http://203.0.113.1:8181/LiJiServer/Question/findMyQuestion";
    }


    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> map = new HashMap<>();

        if (null == MyApplication.user) {
            map.put("userId", "");
            map.put("start", DataConfig.start);
            map.put("max", DataConfig.num);
        } else {
            // Only userId depends on login; the paging values match in both branches.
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
    public Class<Question> getClazz() {
        return Question.class;
    }

    @Override
    public void updateNumForPullDown(int num) {

    }

    @Override
    public void updateNumForPullUp(int num) {
        // A pull-up that returns zero items means there are no more questions, so a toast is
        // shown.
        if (num == 0) {
            PromptManager.showToast(getActivity(), "没有更多的提问了");
        }

    }

    @Override
    public void noData() {

    }

    @Override
    public void finishRefreshList() {
        // reset nulls the injected list, so this check guards a refresh that ends after teardown.
        if (pullToRefreshListView != null)
            pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onHttpFailureResult(int errorNo, String strMsg) {
    }

    @Override
    public void onPullDownRefresh() {

    }
}
