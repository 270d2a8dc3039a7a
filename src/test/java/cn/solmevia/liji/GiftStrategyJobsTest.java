/*
 * Robolectric tests for the strategy detail screen, the recommended gift list and hot DIY grid,
 * search, the personal list of collected strategies, and the older type, history, teach, splash
 * and guide screens, run against the test server of the JobTest base. Screens are opened from
 * Intents built by with(), or for fragments inside a bare FragmentActivity made by host().
 * Pull-to-refresh widgets are unwrapped with list(), and rows are found with row(), which allows
 * for headers and scrolling. Results are checked on screen and then on the server through post.
 * Some tests edit the server's seed tables through serverTable before opening a screen, to set up
 * ordering or paging cases.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.time.Duration;

import cn.solmevia.liji.activities.DetailGiftActivity;
import cn.solmevia.liji.activities.DetailStrategyActivity;
import cn.solmevia.liji.activities.GiftWebActivity;
import cn.solmevia.liji.activities.HotDiyActivity;
import cn.solmevia.liji.activities.RecommendActivity;
import cn.solmevia.liji.activities.SearchActivity;
import cn.solmevia.liji.activities.LoginActivity;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.activitys.DetilsActivity;
import cn.solmevia.liji.activitys.GuideActivity;
import cn.solmevia.liji.activitys.HistoryActivity;
import cn.solmevia.liji.activitys.SplashActivity;
import cn.solmevia.liji.activitys.TeachActivity;
import cn.solmevia.liji.fragments.PersonalStrategyFragment;
import cn.solmevia.liji.fragments.TypeFragment;
import cn.solmevia.liji.model.Comment;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.model.Strategy;

/** Strategy detail, recommended gifts and hot DIY, search, the older screens. */
public class GiftStrategyJobsTest extends JobTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void strategyDetailShowsItsPageAndCommentsAndTakesACommentAndACollection() {
        // u2 is signed in, and the collection at the end is checked in u2's list on the server.
        signIn("u2");
        // The strategy is fetched from the server first and passed whole under "strategy".
        DetailStrategyActivity a = open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategy", strategy("s1")));
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.getBase() + "/LiJiServer/Strategy/loadStrategyDetailtWebPage?strategyId=s1", url);
        // s1 starts with 2 comments in the seed, shown as (2).
        assertEquals("(2)", text(a, R.id.tv_comment_num));
        assertTrue(texts(a).contains("很实用，收藏了"));

        ((EditText) a.findViewById(R.id.tv_comments)).setText("选得真好");
        a.findViewById(R.id.btn_comments).performClick();
        // The list changes only after the server replies, so the test waits; the count then reads
        // (3).
        waitFor("the comment in the list", () -> texts(a.findViewById(R.id.NoscrollListview)).contains("选得真好"));
        assertEquals("(3)", text(a, R.id.tv_comment_num));
        assertTrue(post("/LiJiServer/Comment/findAll", "ownerId=s1").contains("选得真好"));

        a.findViewById(R.id.iv_collection).performClick();
        waitFor("the collected icon", () -> icon(a, R.id.iv_collection) == R.mipmap.collection_on);
        // The id is matched with its quotes so that only the JSON string "s1" counts, not a longer
        // id that begins with s1.
        assertTrue(post("/LiJiServer/Strategy/collectionList", "userId=u2").contains("\"s1\""));
    }

    @Test
    public void recommendedGiftsListCollectFromTheRowAndOpenTheGift() {
        signIn();
        // After signIn() the collection is checked in u1's list, so that is the signed-in person;
        // the list holds 5 gifts.
        RecommendActivity a = open(RecommendActivity.class);
        AdapterView<?> list = list(a, R.id.listview);
        assertEquals(5, count(list));
        // Row 1 is 搞怪表情抱枕, the gift g7 checked on the server below.
        View row = row(list, 1);
        assertTrue(texts(row), texts(row).contains("搞怪表情抱枕"));
        row.findViewById(R.id.rl_collection).performClick();
        // Right after the tap the icon still shows uncollected; it changes only once the server
        // answers.
        assertEquals(R.mipmap.uncollection, icon(row, R.id.iv_collection));
        // The row is looked up again on each check because the list can give the item a new view
        // when it redraws.
        waitFor("the collected icon", () -> icon(row(list, 1), R.id.iv_collection) == R.mipmap.collection);
        assertTrue(post("/LiJiServer/Gift/collectionList", "userId=u1").contains("\"g7\""));
        row(list, 1).findViewById(R.id.rl_detail).performClick();
        // The detail area starts the gift web screen with the whole Gift in the "gift" extra.
        assertEquals("g7", ((Gift) expect(GiftWebActivity.class).getSerializableExtra("gift")).getId());

        HotDiyActivity h = open(HotDiyActivity.class);
        AdapterView<?> grid = list(h, R.id.gridview);
        assertEquals(8, count(grid));
        // The grid of 8 is ordered by comment count, so 手绘明信片 leads.
        assertTrue("most commented first", texts(row(grid, 0)).contains("手绘明信片") && texts(row(grid, 1)).contains("搞怪表情抱枕"));
        row(grid, 0).performClick();
        // The Gift travels in the Intent; its name has to match row 0 and show on the detail
        // screen.
        Intent detail = next();
        String name = ((Gift) detail.getSerializableExtra("gift")).getName();
        assertTrue(texts(row(grid, 0)), texts(row(grid, 0)).contains(name));
        assertTrue(texts(open(DetailGiftActivity.class, detail)).contains(name));
    }

    @Test
    public void searchFindsGiftsByNameAndStrategiesByTitle() {
        SearchActivity a = open(SearchActivity.class);
        // One word is matched against gift names and strategy titles; page 0 holds gifts and page
        // 1 strategies.
        search(a, "礼");
        String gifts = texts(page(a, 0)), strategies = texts(page(a, 1));
        assertTrue(gifts, gifts.contains("香薰蜡烛礼盒") && !gifts.contains("真丝围巾"));
        assertTrue(strategies, strategies.contains("谢师礼的分寸") && !strategies.contains("送花也有讲究"));
        // Row 0 of the strategy results opens the detail of 约会礼物的三个原则.
        row(list(page(a, 1), R.id.pullTorefreshgridview), 0).performClick();
        assertEquals("约会礼物的三个原则", ((Strategy) expect(DetailStrategyActivity.class).getSerializableExtra("strategy")).getTitle());
        // The seed's matches fit one page, so pulling for more on each page ends in the no-more
        // toast.
        pull(page(a, 0).findViewById(R.id.pullTorefreshgridview), false);
        assertEquals("没有更多的礼物了", toast());
        pull(page(a, 1).findViewById(R.id.pullTorefreshgridview), false);
        assertEquals("没有更多的攻略了", toast());

        // two gifts far apart in time: 按摩颈枕 (g6) forty days after 搞怪表情抱枕 (g7)
        serverTable("gifts").get(5).put("createTime", serverTable("gifts").get(6).getLongValue("createTime") + 40 * 86400000L);
        SearchActivity b = open(SearchActivity.class);
        search(b, "枕");
        String found = texts(page(b, 0));
        // The older gift, g7, must come before g6.
        assertTrue("oldest first: " + found, found.indexOf("搞怪表情抱枕") >= 0 && found.indexOf("搞怪表情抱枕") < found.indexOf("按摩颈枕"));

        // a second search on the same screen pages on from its own rows: 12 gifts named 木雕摆件n
        for (int i = 1; i <= 12; i++) {
            // Each new row starts from the first seeded gift and takes a new id and a name
            // containing 木雕.
            JSONObject g = (JSONObject) serverTable("gifts").get(0).clone();
            g.put("id", "w" + i);
            g.put("name", "木雕摆件" + i);
            serverTable("gifts").add(g);
        }
        // Screen b already paged the 枕 results; the new search must start from its own first page,
        // giving 10 rows and then 12 after one pull.
        search(b, "木雕");
        assertEquals(10, list(page(b, 0), R.id.pullTorefreshgridview).getCount());
        pull(page(b, 0).findViewById(R.id.pullTorefreshgridview), false);
        assertEquals(12, list(page(b, 0), R.id.pullTorefreshgridview).getCount());
    }

    @Test
    public void olderTypeScreenShowsTodaysItemAndItsHistory() {
        // The type screen runs as a fragment inside a bare host activity.
        FragmentActivity host = host(new TypeFragment());
        host.findViewById(R.id.iv_baiwei).performClick();
        // The tap on iv_baiwei starts the details screen, which is opened here from that Intent.
        DetilsActivity a = open(DetilsActivity.class, next());
        String shown = texts(a);
        assertTrue(shown, shown.contains("生日贺卡|"));
        assertTrue(shown, shown.contains("气球派对套装|") && shown.contains("生日蛋糕模型|"));
        assertFalse(shown, shown.contains("办公颈枕"));
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void strategyCommentsComeInPagesWithoutDuplicatesUntilNoMore() {
        // Eleven comments on s2, one more than a page of 10.
        for (int i = 1; i <= 11; i++) {
            post("/LiJiServer/Comment/publish", "ownerId=s2&userId=u2&dataType=2&content=第" + i + "条");
        }
        DetailStrategyActivity a = open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategy", strategy("s2")));
        ListView comments = a.findViewById(R.id.NoscrollListview);
        assertEquals("(11)", text(a, R.id.tv_comment_num));
        // The first page holds 10 rows while the label counts all 11.
        assertEquals(10, comments.getAdapter().getCount());
        // Pulling the scroll view loads the next page, the single remaining comment 第1条, the first
        // one published.
        pull(a.findViewById(R.id.scrollView), false);
        assertEquals(11, comments.getAdapter().getCount());
        assertTrue(texts(comments), texts(comments).contains("第1条|"));
        // A further pull finds nothing: the toast shows and the list stays at 11.
        pull(a.findViewById(R.id.scrollView), false);
        assertEquals("没有更多的评论了", toast());
        assertEquals(11, comments.getAdapter().getCount());
    }

    @Test
    public void strategyDetailAsksForSignInRefusesAnEmptyCommentAndARepeatedCollection() {
        // Nobody is signed in when this screen opens.
        DetailStrategyActivity a = open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategy", strategy("s2")));
        ((EditText) a.findViewById(R.id.tv_comments)).setText("好");
        a.findViewById(R.id.btn_comments).performClick();
        assertEquals("请登陆之后再评论", toast());
        // Each refused action starts sign-in; nextClass reads the class of the started screen.
        assertEquals(LoginActivity.class.getName(), nextClass());
        a.findViewById(R.id.iv_collection).performClick();
        assertEquals("请登陆之后再收藏", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());

        signIn();
        ((EditText) a.findViewById(R.id.tv_comments)).setText("  ");
        a.findViewById(R.id.btn_comments).performClick();
        assertEquals("评论内容不能为空", toast());
        settle();
        assertEquals("[]", post("/LiJiServer/Comment/findAll", "ownerId=s2"));
        a.findViewById(R.id.iv_collection).performClick();
        waitFor("the collected icon", () -> icon(a, R.id.iv_collection) == R.mipmap.collection_on);
        // Collecting a strategy a second time is refused with a toast.
        a.findViewById(R.id.iv_collection).performClick();
        assertEquals("您已经收藏过了，不能再收藏了！", toast());
    }

    @Test
    public void strategyDetailOpenedByIdFetchesTheStrategy() {
        // Only the id is passed, under "strategyId", so the screen fetches the strategy and then
        // loads its page and comments.
        DetailStrategyActivity a = open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategyId", "s1"));
        waitFor("the comments", () -> texts(a).contains("谢谢支持"));
        assertEquals(server.getBase() + "/LiJiServer/Strategy/loadStrategyDetailtWebPage?strategyId=s1",
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("(2)", text(a, R.id.tv_comment_num));

        // An id the server doesn't know ends in the failure toast.
        open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategyId", "s404"));
        waitFor("the toast 获取数据失败", () -> "获取数据失败".equals(toast()));
    }

    @Test
    public void collectedStrategyIsUncollectedFromThePersonalList() {
        signIn();
        FragmentActivity host = host(new PersonalStrategyFragment());
        // The seed gives u1 one collected strategy, s1.
        AdapterView<?> grid = list(host, R.id.gridview_person_strategy);
        assertEquals(1, count(grid));
        assertTrue(texts(row(grid, 0)).contains("约会礼物的三个原则"));
        // The grid empties only after the server confirms, and s1 is then gone from u1's list.
        row(grid, 0).findViewById(R.id.uncollection).performClick();
        waitFor("the toast", () -> "取消收藏成功".equals(toast()));
        waitFor("the grid to empty", () -> count(grid) == 0);
        assertFalse(post("/LiJiServer/Strategy/collectionList", "userId=u1").contains("s1"));
    }

    @Test
    public void collectedStrategiesFarApartInTimeShowNewestFirst() {
        signIn();
        // The second seeded strategy is moved 40 days after the first and then collected by u1, so
        // the grid holds two.
        serverTable("strategies").get(1).put("createTime", serverTable("strategies").get(0).getLongValue("createTime") + 40 * 86400000L);
        post("/LiJiServer/Strategy/collect", "userId=u1&strategyId=s2");
        AdapterView<?> grid = list(host(new PersonalStrategyFragment()), R.id.gridview_person_strategy);
        assertEquals(2, count(grid));
        // The later one, 送花也有讲究, comes first.
        assertTrue(texts(row(grid, 0)), texts(row(grid, 0)).contains("送花也有讲究"));
    }

    @Test
    public void strategyCommentShowsItsWritersPhotoOnceCached() {
        DetailStrategyActivity a = open(DetailStrategyActivity.class, with(DetailStrategyActivity.class, "strategy", strategy("s1")));
        ListView comments = a.findViewById(R.id.NoscrollListview);
        // The writer's photo URI of item 1 is the key the memory cache is searched by.
        String photo = ((Comment) comments.getAdapter().getItem(1)).getUser().getPhoto();
        waitFor("the photo in the cache", () -> !MemoryCacheUtils.findCachedBitmapsForImageUri(photo, ImageLoader.getInstance().getMemoryCache()).isEmpty());
        // getView with no recycled view builds a fresh row; the placeholder icon would mean the
        // cached photo was not used.
        View row = comments.getAdapter().getView(1, null, comments); // 很实用，收藏了: no replied-to comment
        assertNotEquals(R.mipmap.default_loading, icon(row, R.id.comments_user_icon));
    }

    @Test
    public void searchWithNoResultsLandingAfterTheScreenIsClosedIsIgnored() {
        // The controller is kept so the screen can be destroyed while the search is still waiting
        // for the server.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.editText)).setText("没有这个词");
        c.get().findViewById(R.id.tv_search).performClick();
        // The screen is destroyed before the reply; settle lets the reply arrive, and the test
        // passes if handling it throws nothing.
        c.pause().stop().destroy();
        settle();
    }

    @Test
    public void giftListsAskForSignInRefuseARepeatedCollectionAndSayWhenNoMore() {
        RecommendActivity a = open(RecommendActivity.class);
        AdapterView<?> list = list(a, R.id.listview);
        // Signed out, collecting asks for sign-in.
        row(list, 0).findViewById(R.id.rl_collection).performClick();
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        signIn();
        row(list, 0).findViewById(R.id.rl_collection).performClick();
        waitFor("the collected icon", () -> icon(row(list, 0), R.id.iv_collection) == R.mipmap.collection);
        // Collecting the same gift again is refused with a toast.
        row(list, 0).findViewById(R.id.rl_collection).performClick();
        assertEquals("已经赞过了", toast());
        // Pulling for more finds nothing, and the 5 rows stay.
        pull(a.findViewById(R.id.listview), false);
        assertEquals("暂无更多数据了", toast());
        assertEquals(5, count(list));
    }

    @Test
    public void searchRefusesAnEmptyWordAndSaysWhenNothingIsFound() {
        SearchActivity a = open(SearchActivity.class);
        // A single space counts as an empty word.
        search(a, " ");
        assertEquals("搜索内容不能为空", toast());
        search(a, "礼");
        // A search with no hits after one with hits leaves each page with only the no-results
        // text, so the earlier rows are gone.
        search(a, "没有这个词");
        assertEquals("没有找到相关的礼物|", texts(page(a, 0)));
        assertEquals("没有找到相关的攻略|", texts(page(a, 1)));
    }

    @Test
    public void olderHistoryListShowsTheTypesPastItems() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("type", "FOOD");
        HistoryActivity a = open(HistoryActivity.class, intent);
        String shown = texts(a);
        // The FOOD history lists 生日蛋糕模型 and 气球派对套装 but not 生日贺卡.
        assertTrue(shown, shown.contains("生日蛋糕模型|") && shown.contains("气球派对套装|") && !shown.contains("生日贺卡"));
        ((ListView) a.findViewById(R.id.listview)).getChildAt(0).performClick();
        // Tapping a row starts the commodity screen.
        assertEquals(CommodityActivity.class.getName(), nextClass());
    }

    @Test
    public void olderTeachScreenClosesOnTap() {
        TeachActivity a = open(TeachActivity.class);
        a.findViewById(R.id.wozhidaole).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void olderSplashLeadsToTheGuideOnFirstUseWhoseLastPageEntersTheMainScreen() {
        open(SplashActivity.class);
        // The main looper is run 2.1 seconds ahead so the splash's delayed move takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(GuideActivity.class.getName(), nextClass());

        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        View entry = guide.findViewById(R.id.guide_entry_bt);
        // Four guide pages; the entry button stays hidden until the last one, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, entry.getVisibility());
        pager.setCurrentItem(3);
        // idle lets the page change take effect before the button's visibility is read.
        idle();
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals(MainActivity.class.getName(), nextClass());

        // Opened a second time, the splash goes straight to the main screen, so first use is on
        // record by now.
        open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    // ------------------------------------------------------------------ helpers

    private Strategy strategy(String id) {
        // Parses the server's findById reply into a Strategy to pass as an extra.
        return fetch("/LiJiServer/Strategy/findById", "strategyId=" + id, Strategy.class);
    }

    private static Intent with(Class<?> cls, String key, Serializable value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    private static void search(SearchActivity a, String word) {
        ((EditText) a.findViewById(R.id.editText)).setText(word);
        tap(a, R.id.tv_search);
    }

    /** The view of the search screen's page i (0 gifts, 1 strategies). */
    private static View page(SearchActivity a, int i) {
        // Pages are taken in the fragment manager's order: 0 is gifts, 1 is strategies.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once so its views exist; settle then lets its loads
        // finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    private static AdapterView<?> list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    private static AdapterView<?> list(View root, int id) {
        // The pull-to-refresh widget wraps the real list or grid, and the tests work on that inner
        // AdapterView.
        return ((PullToRefreshAdapterViewBase<?>) root.findViewById(id)).getRefreshableView();
    }

    private static int headers(AdapterView<?> list) {
        // Only a ListView has header views; a grid counts none.
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    private static int count(AdapterView<?> list) {
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        // Headers and footers are in the adapter's count but are not data rows, so they are
        // subtracted.
        return list.getAdapter().getCount() - headers(list) - footers;
    }

    /** The row the list shows for item i (after the list has been laid out). */
    private static View row(AdapterView<?> list, int i) {
        // Pending layout is run first; getChildAt counts only shown children, so the index is
        // shifted by the headers and the first visible position: with one header and first visible
        // 0, item 1 is child 2.
        idle();
        return list.getChildAt(i + headers(list) - list.getFirstVisiblePosition());
    }
}
