/*
 * Drives the Home tab and the commodity screen under Robolectric against the per-test server from
 * JobTest, checking both what the screens show and what the server then reports. Tests set up data
 * by posting forms straight to the server, or by editing its tables. They open MainActivity
 * through home(), tap views, and poll with waitFor until the asynchronous replies reach the
 * labels. rows() reads the history adapter's count, and date() renders a timestamp as the screen
 * prints it, in the JVM's default zone.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.fragments.PersonalFragment;

/** The Home tab, and like/collect on Home and the commodity screen. */
public class HomeJobsTest extends JobTest {
    /**
     * Id of the commodity the Home tab shows as current; the like, collect and comment posts
     * target it.
     */
    private static final String TODAY = "c12";

    @Test
    public void homeShowsTodaysCommodityItsCountsAndTheHistory() {
        // Posted as u2 while nobody is signed in in the app, so each count shown becomes 1.
        post("/LiJiServer2/Commodity/like", "commodityId=" + TODAY + "&userId=u2");
        post("/LiJiServer2/Commodity/collect", "commodityId=" + TODAY + "&userId=u2");
        post("/LiJiServer2/Comment/publish", "ownerId=" + TODAY + "&userId=u2&content=" + "好看");
        MainActivity main = home();
        assertEquals("星空投影灯", text(main, R.id.tv_title2));
        assertEquals(date(1436134400000L), text(main, R.id.tv_days));
        assertEquals("149.9", text(main, R.id.tv_price));
        assertEquals("22", text(main, R.id.tv_stock));
        // texts() joins visible non-empty TextViews with '|'; the module title comes first, then
        // each content line prefixed by four tabs.
        assertEquals("设计|\t\t\t\t星空投影灯的设计灵感来自生活。|\t\t\t\t每一件都由手工完成。|",
                texts(main.findViewById(R.id.noscrolllistView)));
        // The three counts arrive by separate requests, so they are polled together rather than
        // asserted once.
        waitFor("the counts 评论(1) 点赞(1) 收藏(1)", () -> "评论(1)".equals(text(main, R.id.tv_comments))
                && "点赞(1)".equals(text(main, R.id.tv_love)) && "收藏(1)".equals(text(main, R.id.tv_fav)));
        // The picture loads off the main thread; a memory-cache key starting with the image URL
        // shows the load finished.
        waitFor("the main picture", () -> ImageLoader.getInstance().getMemoryCache().keys().stream()
                .anyMatch(k -> k.startsWith(server.getBase() + "/LiJiServer/images/goods.png")));
        // Runs the callback that sets the bitmap, so iv_gift no longer holds the loading
        // placeholder.
        idle();
        assertNotEquals(R.mipmap.default_loading, icon(main, R.id.iv_gift));
        String history = texts(main.findViewById(R.id.histrylistview));
        assertTrue(history, history.startsWith("帆布托特包|" + date(1436048000000L) + "|手工香皂|"));
        // The first history page holds 10 rows.
        assertEquals(10, rows(main));
    }

    @Test
    public void historyPagesAtTheBottomAndPullToRefreshShowsANewerCommodityWithoutDuplicates() {
        MainActivity main = home();
        // Scrolling to the end and lifting requests the next page, which adds one row, 11 in all.
        scrollToBottomAndLift(main.findViewById(R.id.scrollView));
        waitFor("the second page", () -> rows(main) == 11);
        assertTrue(texts(main.findViewById(R.id.histrylistview)).endsWith("|木质桌面收纳|" + date(1435184000000L) + "|"));
        // A second request past the end must leave the count at 11.
        scrollToBottomAndLift(main.findViewById(R.id.scrollView));
        settle();
        assertEquals("nothing past the end", 11, rows(main));

        // Added straight to the server table, with a larger createTime than today's commodity and
        // modules stored as 3, 1, 2.
        serverTable("commodities").add(JSON.parseObject("{id:'c30',type:1,title:'手工陶笛',price:39,inventory:5,"
                + "mainPic:'/LiJiServer/images/goods.png',otherPics:[],createTime:1436220800000,modules:["
                + "{id:'md30c',title:'',content:'附带曲谱。',myOrder:3},{id:'md30a',title:'来历',content:'陶土烧成。',myOrder:1},"
                + "{id:'md30b',title:'',content:'能吹七个音。',myOrder:2}]}"));
        // pullDown calls the refresh listener itself, because the spinner's end-of-animation call
        // never runs without drawing.
        pullDown(main.findViewById(R.id.refreshlayout));
        waitFor("the newer commodity", () -> "手工陶笛".equals(text(main, R.id.tv_title2)));
        settle();
        // The modules show sorted by myOrder; the two empty titles add nothing, since texts()
        // skips empty text.
        assertEquals("only its modules, in their order", "来历|\t\t\t\t陶土烧成。|\t\t\t\t能吹七个音。|\t\t\t\t附带曲谱。|",
                texts(main.findViewById(R.id.noscrolllistView)));
        assertEquals("点赞(0)", text(main, R.id.tv_love));
        // The previously current commodity joins the history: 11 plus 1 gives 12.
        assertEquals("yesterday's joins the history", 12, rows(main));
        String history = texts(main.findViewById(R.id.histrylistview));
        assertTrue(history, history.startsWith("星空投影灯|"));
        // Equal first and last index means the title appears once, so the refresh did not append
        // the history twice.
        assertEquals(history.indexOf("帆布托特包"), history.lastIndexOf("帆布托特包"));
    }

    @Test
    public void homeLikeAndCollectAskASignedOutPersonToSignIn() {
        MainActivity main = home();
        main.findViewById(R.id.ll_love).performClick();
        // nextClass consumes the started activity, so each tap must start its own LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextClass());
        main.findViewById(R.id.ll_fav).performClick();
        assertEquals(LoginActivity.class.getName(), nextClass());
        settle();
        // After settle, neither tap changed the count or the icon.
        assertEquals("点赞(0)", text(main, R.id.tv_love));
        assertEquals(R.mipmap.loved, icon(main, R.id.iv_love));
    }

    @Test
    public void homeLikeAndCollectToggleBothWaysAndUncollectLeavesTheMeTab() {
        signIn();
        MainActivity main = home();
        main.findViewById(R.id.ll_love).performClick();
        waitFor("the like", () -> "点赞(1)".equals(text(main, R.id.tv_love)));
        assertEquals(R.mipmap.loveed, icon(main, R.id.iv_love));
        // The server's isLike reply after the like; the same query after the unlike answers "103".
        assertEquals("102", post("/LiJiServer2/Commodity/isLike", "commodityId=" + TODAY + "&userId=u1"));
        main.findViewById(R.id.ll_love).performClick();
        waitFor("the unlike", () -> "点赞(0)".equals(text(main, R.id.tv_love)));
        assertEquals(R.mipmap.loved, icon(main, R.id.iv_love));
        assertEquals("103", post("/LiJiServer2/Commodity/isLike", "commodityId=" + TODAY + "&userId=u1"));

        main.findViewById(R.id.ll_fav).performClick();
        waitFor("the collect", () -> "收藏(1)".equals(text(main, R.id.tv_fav)));
        assertEquals(R.mipmap.faved, icon(main, R.id.iv_fav));
        assertEquals("102", post("/LiJiServer2/Commodity/isCollection", "commodityId=" + TODAY + "&userId=u1"));
        main.findViewById(R.id.ll_personal).performClick();
        // PersonalFragment.data is static; the seeded u1 already collects c1, so adding this one
        // makes 2.
        waitFor("the Me tab's collections", () -> PersonalFragment.data.size() == 2);
        assertTrue(texts(main.findViewById(R.id.gridview)).contains("星空投影灯"));
        // ll_fav belongs to the Home tab, so Home is shown again before the second tap.
        main.findViewById(R.id.ll_home).performClick();
        main.findViewById(R.id.ll_fav).performClick();
        waitFor("the uncollect", () -> "收藏(0)".equals(text(main, R.id.tv_fav)));
        assertEquals(R.mipmap.fav, icon(main, R.id.iv_fav));
        assertEquals("103", post("/LiJiServer2/Commodity/isCollection", "commodityId=" + TODAY + "&userId=u1"));
        // The uncollect also removes the entry from the static list, without reopening the Me tab,
        // and leaves c1.
        assertEquals(1, PersonalFragment.data.size());
        assertEquals("c1", PersonalFragment.data.get(0).getCommodity().getId());
    }

    @Test
    public void commodityScreenShowsTheSavedStateAndUndoesIt() {
        signIn();
        MainActivity main = home();
        main.findViewById(R.id.ll_personal).performClick();
        // Waits for the grid's child views, not the data, because the next step clicks the first
        // child.
        waitFor("the Me tab's collections", () -> ((ViewGroup) main.findViewById(R.id.gridview)).getChildCount() == 1);
        ((ViewGroup) main.findViewById(R.id.gridview)).getChildAt(0).performClick();
        CommodityActivity c = openNext(CommodityActivity.class);
        // The seeded c1 has two likes, one of them u1's, and is collected by u1, as the icons
        // below confirm.
        waitFor("the counts 点赞(2) 收藏(1)", () -> "点赞(2)".equals(text(c, R.id.tv_love)) && "收藏(1)".equals(text(c, R.id.tv_fav)));
        settle();
        assertEquals("木质桌面收纳", text(c, R.id.tv_title2));
        assertEquals(R.mipmap.loveed, icon(c, R.id.iv_love));
        assertEquals(R.mipmap.faved, icon(c, R.id.iv_fav));
        c.findViewById(R.id.ll_love).performClick();
        waitFor("the unlike", () -> "点赞(1)".equals(text(c, R.id.tv_love)));
        assertEquals(R.mipmap.loved, icon(c, R.id.iv_love));
        assertEquals("103", post("/LiJiServer2/Commodity/isLike", "commodityId=c1&userId=u1"));
        c.findViewById(R.id.ll_fav).performClick();
        waitFor("the uncollect", () -> "收藏(0)".equals(text(c, R.id.tv_fav)));
        assertEquals(R.mipmap.fav, icon(c, R.id.iv_fav));
        // After the uncollect the server lists no collections for u1, and the static list is
        // emptied too.
        assertEquals("[]", post("/LiJiServer2/User/findCollections", "userId=u1&start=0&max=10"));
        assertTrue(PersonalFragment.data.isEmpty());
        c.findViewById(R.id.ll_love).performClick();
        waitFor("the like again", () -> "点赞(2)".equals(text(c, R.id.tv_love)));
        assertEquals("102", post("/LiJiServer2/Commodity/isLike", "commodityId=c1&userId=u1"));
    }

    /**
     * Opens MainActivity and waits until the history has rows and every count label has its
     * prefix; settle then lets any remaining requests land.
     */
    private static MainActivity home() {
        MainActivity main = open(MainActivity.class);
        waitFor("the history and each count", () -> rows(main) > 0 && text(main, R.id.tv_comments).startsWith("评论(")
                && text(main, R.id.tv_love).startsWith("点赞(") && text(main, R.id.tv_fav).startsWith("收藏("));
        settle();
        return main;
    }

    private static int rows(Activity a) {
        ListView list = a.findViewById(R.id.histrylistview);
        // Returns 0 while no adapter is set yet, so waitFor can poll before the first page
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The date as a person reads it: the month's English name, a dot and the day. */
    private static String date(long ms) {
        // Uses the default zone, the full English month name, a dot and the unpadded day; an
        // instant on 6 July gives "July.6".
        ZonedDateTime d = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault());
        return d.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "." + d.getDayOfMonth();
    }

}
