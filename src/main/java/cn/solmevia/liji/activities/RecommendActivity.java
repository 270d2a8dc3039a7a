/*
 * Shows recommended gifts in a pull-to-refresh list and lets the user like one. The list base
 * class takes the URL, request parameters, item class and sort order from the overrides here,
 * while this class builds the adapter and handles refresh results. A like tap first checks the
 * locally stored liked ids, then shows a toast, opens the login screen, or posts the like and
 * records the id on success.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.RecommendAdapter;
import cn.solmevia.liji.base.BaseListActivity;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;

/**
 * 推荐界面
 */
public class RecommendActivity extends BaseListActivity<Gift> {

  @InjectView(R.id.topbar) RelativeLayout topbar; // 顶部栏
  @InjectView(R.id.listview) PullToRefreshListView listview;  // 列表 下拉刷新

  RecommendAdapter adapter;   // adapter

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDataFromServer(); // 请求数据
  }

  @Override
  protected void initLayoutAndView() {
    setContentView(R.layout.activity_recommend);
  }

  @Override
  protected void addListener() {
    // BOTH allows pulling down and pulling up, and both gestures are delivered to this activity as
    // the refresh listener.
    listview.setMode(PullToRefreshBase.Mode.BOTH);
    listview.setOnRefreshListener(this);
    // Uses the adapter built in initVariable, so that method must run before this one or this call
    // throws a NullPointerException.
    adapter.setOnListClickListener(new RecommendAdapter.OnListClickLisenter() {

      @Override
      public void getCollection(Gift gift) {
        // A gift whose id is already in the local liked set only gets a toast, so the same gift is
        // not posted again from this device.
        if (CollectionUtils.containsId(gift.getId())) {
          PromptManager.showToast(RecommendActivity.this, "已经赞过了");
        }else {
          supportCommit(gift);
        }
      }
    });

  }

  @Override
  protected void setAttribute() {
    listview.setAdapter(adapter);

  }

  @Override
  protected void initVariable() {
    initSystemBar(topbar);
    adapter = new RecommendAdapter(this, data);
  }

  @Override
  public String getUrlForList() {
    return "http://203.0.113.10:8181/LiJiServer/Gift/findRecos";
  }

  @Override
  public HashMap<String, Object> getRequestParams() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    // The request is paged: the start offset and the maximum item count both come from DataConfig.
    map.put("start", DataConfig.start);
    map.put("max", DataConfig.num);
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

  /**
   * Sorts newest first and returns only the sign of the long difference, which avoids the overflow
   * that casting it to int could cause; for lhs 100 and rhs 200, diff is 100, so the result 1
   * places lhs after rhs.
   */
  @Override
  public int compare(Gift lhs, Gift rhs) {
    // 按创建时间倒序
    long diff = rhs.getCreateTime() - lhs.getCreateTime();
    return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
  }

  @Override
  public void updateNumForPullDown(int num) {
  }

  @Override
  public void updateNumForPullUp(int num) {
    // A pull-up that returned zero new items means the end of the list was reached, and only then
    // is the toast shown.
    if (num == 0) {
      PromptManager.showToast(RecommendActivity.this, "暂无更多数据了");
    }
  }

  @Override
  public void finishRefreshList() {
    if (listview != null) {
      listview.onRefreshComplete();
    }
  }

  @Override
  public void onPullDownRefresh() {
  }

  @Override
  public void noData() {
  }

  @Override
  public void onHttpFailureResult(int status, String result) {
  }

  /**
   * 点赞，未登录时跳转到登录界面
   */
  private void supportCommit(final Gift gift) {
    // Liking needs a logged-in user; without one, the user is told to log in, the login screen
    // opens and no request is sent.
    if (MyApplication.user == null) {
      PromptManager.showToast(RecommendActivity.this, "请先登录");
      Intent intent = new Intent(RecommendActivity.this, LoginActivity.class);
      startActivity(intent);
    }else {
      HttpEngine<String> httpEngine = new HttpEngine<String>();
      httpEngine.setUrl("http://203.0.113.10:8181/LiJiServer/Gift/collect");
      HashMap<String, Object> map = new HashMap<String, Object>();
      map.put("giftId", gift.getId());
      map.put("userId", MyApplication.user.getId());
      httpEngine.setRequestParams(map);
      httpEngine.doPostForStringResult(new OnHttpResultListener() {

        @Override
        public void onHttpResult(String result) {
          // Only a reply equal to ResponseCode.SUCCESS records the gift id locally and redraws the
          // list; any other reply just shows a failure toast.
          if (result.equals(ResponseCode.SUCCESS)) {
            CollectionUtils.putId(gift.getId());
            adapter.notifyDataSetChanged();
          } else {
            PromptManager.showToast(RecommendActivity.this, "点赞失败");
          }
        }
      });
    }
  }
}
