/*
 * Shows the strategies that belong to one theme, under a header with the theme's image, title and
 * introduction. The theme arrives as a Serializable extra under THEME; getBundle fills the header
 * and then starts the list request, whose parameters carry that theme's id. Results fill a list
 * inside a pull-to-refresh scroll view, and tapping a strategy's image opens its detail screen.
 */
package cn.solmevia.liji.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.adapter.StrategyAdapter;
import cn.solmevia.liji.base.BaseListActivity;
import cn.solmevia.liji.base.MyBaseAdapter;
import cn.solmevia.liji.global.ImageLoaderOptions;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.utils.PromptManager;
import cn.solmevia.liji.view.NoScrollListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class StrategyListForThemeActivity extends BaseListActivity<Strategy> {

  @InjectView(R.id.mscrollview) PullToRefreshScrollView mscrollview; // ScrollView
  @InjectView(R.id.listview) NoScrollListView listview;
  @InjectView(R.id.strategy_image) ImageView strategy_image;
  @InjectView(R.id.strategy_title) TextView strategy_title;
  @InjectView(R.id.strategy_introduce) TextView strategy_introduce;
  @InjectView(R.id.topbar) RelativeLayout topbar;

  /**
   * This is the intent extra key under which callers must put the Theme to show; without it,
   * doBundle fails on a null theme.
   */
  public static final String THEME = "theme";
  private StrategyAdapter adapter;
  private Theme theme;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initLayoutAndView() {
    setContentView(R.layout.activity_strategy);
  }

  @Override
  protected void addListener() {
    // Refresh gestures come from the scroll view rather than the list, so finishRefreshList
    // completes the scroll view.
    mscrollview.setOnRefreshListener(this);
    // Tapping an image passes the whole Strategy to the detail screen under the extra key
    // strategy.
    adapter.setOnlickListener(new StrategyAdapter.OnImageclickListener() {

      @Override
      public void getStrategyId(Strategy strategy) {
        Intent intent = new Intent();
        intent.putExtra("strategy", strategy);
        intent.setClass(StrategyListForThemeActivity.this, DetailStrategyActivity.class);
        startActivity(intent);
      }
    });
  }

  @Override
  protected void getBundle() {
    theme = (Theme)getIntent().getSerializableExtra(THEME);
    // The header is filled and the theme stored before the request starts, because
    // getRequestParams reads theme.getId().
    doBundle(theme);
    initDataFromServer();
  }

  /**
   * 设置数据
   */
  private void doBundle(Theme theme) {
    ImageLoader.getInstance().displayImage(theme.getThemePic(), strategy_image,
      ImageLoaderOptions.options());
    strategy_introduce.setText(theme.getIntroduce());
    strategy_title.setText(theme.getTitle());
  }

  @Override
  protected void setAttribute() {
    listview.setAdapter(adapter);
  }

  @Override
  protected void initVariable() {
    initSystemBar(topbar);
    adapter = new StrategyAdapter(this, data);
  }

  @Override
  public String getUrlForList() {
    return "http://203.0.113.10:8181/LiJiServer/Theme/findStrategiesByTheme";
  }

  @Override
  public HashMap<String, Object> getRequestParams() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    map.put("themeId", theme.getId());
    return map;
  }

  @Override
  public MyBaseAdapter getAdapter() {
    return adapter;
  }
  @Override
  public Class<Strategy> getClazz() {
    return Strategy.class;
  }

  /**
   * Sorts oldest first and returns only the sign of the long difference; for lhs 200 and rhs 100,
   * diff is 100, so the result 1 places lhs after rhs.
   */
  @Override
  public int compare(Strategy lhs, Strategy rhs) {
    // 按创建时间正序
    long diff = lhs.getCreateTime() - rhs.getCreateTime();
    return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
  }

  @Override
  public void updateNumForPullDown(int num) {
  }

  @Override
  public void updateNumForPullUp(int num) {
    // A pull-up that returned zero new items means the end was reached, and only then is the user
    // told there is no more data.
    if (num == 0) {
      PromptManager.showToast(StrategyListForThemeActivity.this, "暂无更多数据了");
    }
  }

  @Override
  public void finishRefreshList() {
    if (mscrollview != null) {
      mscrollview.onRefreshComplete();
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
    // Shows the HTTP status and the raw reply text in the toast.
    PromptManager.showToast(StrategyListForThemeActivity.this, "失败了"+"status:"+status+";result:"+result);
  }

  @Override
  protected void finishRequest() {
  }
}
