/*
 * Shows one page of questions in a pull-to-refresh list, with its type fixed at creation. Type -1
 * asks the hot endpoint and sorts by comment count, 0 asks the latest endpoint, and any other
 * value asks the by-category endpoint with that value as objectType; the last two sort newest
 * first. The type travels in the fragment arguments and is read back in initVariable. The list is
 * requested when the activity is created and again on each resume.
 */
package cn.solmevia.liji.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.QuestionAdapter;
import cn.solmevia.liji.base.BaseListFragment;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.constant.DataConfig;
import cn.solmevia.liji.model.Question;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

public class QuestionlListFragment extends BaseListFragment<Question> {

    @InjectView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    private int type;
    private QuestionAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDataFromServer();
    }

    /**
     * 获取实例
     *
     * @param type -1为最热，0为最新，其余按分类查询
     */
    public synchronized static QuestionlListFragment getInstance(int type) {
        QuestionlListFragment f = new QuestionlListFragment();
        // Kept in the arguments, so a page the system rebuilds keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void setAttribute() {
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Uses the adapter created in initVariable, so that method must already have run when this
        // one is called.
        pullToRefreshListView.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        // getArguments() is only set when the page comes from getInstance; a page built with the
        // plain constructor would fail here.
        type = getArguments().getInt("type");
        adapter = new QuestionAdapter(getActivity(), data);
    }

    @Override
    protected void loadData(boolean isFirstLoadding) {

    }

    @Override
    protected void addListener() {
        pullToRefreshListView.setOnRefreshListener(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_question_all, container, false);
    }

    @Override
    public int compare(Question lhs, Question rhs) {
        switch (type) {
            case -1:
                // Most comments first: lhs with 3 and rhs with 7 gives 7 - 3 = 4, so lhs sorts
                // after rhs.
                return rhs.getCommentNum() - lhs.getCommentNum();
            default:
                return Long.compare(rhs.getCreateTime(), lhs.getCreateTime());
        }
    }

    @Override
    public String getUrlForList() {
        switch (type) {
            case -1:
                return "http://203.0.113.1:8181/LiJiServer/Question/findHots";
            case 0:
                return "http://203.0.113.1:8181/LiJiServer/Question/findLatests";
            default:
                return "http://203.0.113.1:8181/LiJiServer/Question/findByObjectType";
        }
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Hot and latest send only the paging fields; a category page adds its type, so type 3
        // sends objectType 3 along with start and max.
        switch (type) {
            case -1:
            case 0:
                break;
            default:
                params.put("objectType", type);
                break;
        }
        params.put("start", DataConfig.start);
        params.put("max", DataConfig.num);
        return params;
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
    public void updateNumForPullDown(int size) {

    }

    @Override
    public void updateNumForPullUp(int size) {

    }

    @Override
    public void finishRefreshList() {
        // Skips when reset has already cleared the view, so a response arriving after the view is
        // destroyed does nothing.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onHttpFailureResult(int statusCode, String content) {

    }

    @Override
    public void onPullDownRefresh() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initDataFromServer();
    }

}
