/*
 * Robolectric tests that drive today's commodity on the main screen, and the screens reached from
 * it, against the test server run by the JobTest base: comments with replies and paging, sharing,
 * the picture viewer, buying through a web page, events, and refusals for signed-out people. Most
 * tests reach a screen by clicking a view on the main screen through fromHome, which returns the
 * Intent that click started, and then open that Intent themselves. Server state is read back
 * through post to confirm what was or wasn't recorded. The seeded commodity c12 has no comments at
 * the start, and the first test depends on that.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.activitys.ActivityCommdofdityes;
import cn.solmevia.liji.activitys.ActivityesActivity;
import cn.solmevia.liji.activitys.CommentsActivity;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.activitys.EditCommentActivity;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.activitys.PictureActvity;
import cn.solmevia.liji.activitys.WebviewActivity;
import cn.solmevia.liji.dialog.ShareDialog;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.view.MyHorizontalScrollView;
import view.RefreshLayout;

/** Comments, share, pictures and buy, events — from the home screen's commodity. */
public class CommodityJobsTest extends JobTest {

    /** Today's commodity of type 1 in the seed (no comments yet) and its title. */
    private static final String TODAY = "c12", TODAY_TITLE = "星空投影灯";

    /**
     * The list is newest first and pages by 10; the worked totals below are 2 comments plus 1
     * reply, then 10 more, giving 13.
     */
    @Test
    public void homeCommentsShowNewestFirstTakeACommentAndAReplyAndPageWithoutDuplicates() {
        signIn();
        Intent toComments = fromHome(R.id.ll_comments, CommentsActivity.class);
        CommentsActivity comments = open(CommentsActivity.class, toComments);
        // The seed gives today's commodity no comments, so the empty-list text shows before
        // anything is written.
        assertTrue(texts(comments).contains("暂无数据"));
        write(comments, "第一条");
        write(comments, "第二条");
        assertEquals("评论成功", toast());
        String shown = texts(comments);
        // Newest first: 第二条, written second, has to appear before 第一条 in the joined texts.
        assertTrue(shown, shown.indexOf("第二条") >= 0 && shown.indexOf("第二条") < shown.indexOf("第一条"));
        assertFalse(shown.contains("暂无数据"));

        // Row 1 holds 第一条 because row 0 holds the newer 第二条.
        rows(comments)[1].performClick(); // reply to "第一条"
        EditCommentActivity edit = openNext(EditCommentActivity.class);
        ((EditText) edit.findViewById(R.id.ed_content)).setText("回复一下");
        edit.findViewById(R.id.tv_commit).performClick();
        // The edit screen finishing marks the reply as sent, so the toast is read only after it.
        waitFor("reply sent", edit::isFinishing);
        assertEquals("回复成功", toast());
        comments.onRefresh(); // back on the list, pulled down
        settle();
        // After the refresh the reply is the newest entry, so it sits in row 0 with the replied-to
        // writer in tv_bename.
        View reply = rows(comments)[0];
        assertEquals("回复一下", content(reply));
        assertEquals("@礼记小编: ", ((TextView) reply.findViewById(R.id.tv_bename)).getText().toString());
        // Two comments plus one reply give 3, so the server counts the reply among the commodity's
        // comments.
        assertEquals("3", post("/LiJiServer2/Commodity/getCommentNumById", "commodityId=" + TODAY));

        // Ten more comments by u2 bring the total to 13, more than one page of 10.
        for (int i = 1; i <= 10; i++) {
            post("/LiJiServer2/Comment/publish", "ownerId=" + TODAY + "&userId=u2&content=p" + i);
        }
        // A fresh screen from the same Intent starts at the first page, which holds 10 rows.
        CommentsActivity paged = open(CommentsActivity.class, toComments);
        assertEquals(10, rows(paged).length);
        // The first pull-up loads the remaining 3 rows.
        pullUp(paged.findViewById(R.id.refreshlayout));
        pullUp(paged.findViewById(R.id.refreshlayout)); // nothing more: no row twice
        View[] rows = rows(paged);
        assertEquals(13, rows.length);
        // HashSet.add returns false for a content already seen, so any row shown twice fails here.
        Set<String> seen = new HashSet<>();
        for (View row : rows) {
            assertTrue(seen.add(content(row)));
        }
        // p10 is the newest of the 13 and 第一条 the oldest, at index 12.
        assertEquals("p10", content(rows[0]));
        assertEquals("第一条", content(rows[12]));
    }

    @Test
    public void homeShareOffersThreeRowsEachSharingTheCommodity() {
        signIn();
        // The Intent started by the share view is opened to build the share screen for today's
        // commodity.
        ShareDialog share = open(ShareDialog.class, fromHome(R.id.iv_right, ShareDialog.class));
        View[] rows = rows(share.findViewById(R.id.umeng_socialize_platforms_lv));
        assertEquals(3, rows.length);
        // The three platform labels must appear in this row order.
        assertTrue(texts(share).contains("新浪微博|QQ好友|QQ空间|"));
        String pic = server.getBase() + "/LiJiServer/images/";
        String[] platforms = {"SinaWeibo", "QQ", "QZone"};
        for (int i = 0; i < 3; i++) {
            // Reset before each click so that a row which shares nothing fails on the null map
            // instead of passing on the previous row's values.
            Platform.lastShare = null;
            rows[i].performClick();
            assertEquals(platforms[i], Platform.lastSharePlatform);
            // Row 0 (SinaWeibo) carries the title under "text" and the link under "url"; the QQ
            // rows use "title" and "titleUrl".
            assertEquals(TODAY_TITLE, Platform.lastShare.get(i == 0 ? "text" : "title"));
            assertTrue(((String) Platform.lastShare.get(i == 0 ? "url" : "titleUrl")).endsWith("/LiJiServer2/Commodity/webpage?id=" + TODAY));
            assertTrue(((String) Platform.lastShare.get("imageUrl")).startsWith(pic));
        }
    }

    @Test
    public void homePicturesShowTheOtherPicturesWithIndicatorAndBuyLoadsTheCommodityPage() {
        // No sign-in here; the Intent from the picture view carries the list of images.
        Intent pictures = fromHome(R.id.iv_gift, PictureActvity.class);
        ArrayList<String> images = pictures.getStringArrayListExtra(PictureActvity.IMAGES);
        // Today's commodity has two further pictures, so the strip below holds two thumbnails.
        assertEquals(2, images.size());
        ImageLoader loader = ImageLoader.getInstance();
        loader.pause(); // pictures wait, so what each view was asked to show can be read
        try {
            PictureActvity picture = Robolectric.buildActivity(PictureActvity.class, pictures).setup().get();
            ImageView big = picture.findViewById(R.id.id_content);
            ViewGroup strip = (ViewGroup) ((MyHorizontalScrollView) picture.findViewById(R.id.id_horizontalScrollView)).getChildAt(0);
            assertEquals(2, strip.getChildCount());
            // getLoadingUriForView gives the memory-cache key, the URI followed by "_" and the
            // target size, hence startsWith.
            assertTrue(loader.getLoadingUriForView((ImageView) strip.getChildAt(1)).startsWith(images.get(1) + "_"));
            assertTrue(loader.getLoadingUriForView(big).startsWith(images.get(0) + "_"));
            // At start the big view shows the first picture and the first thumbnail is marked by
            // the #333435 background.
            assertEquals(Color.parseColor("#333435"), color(strip.getChildAt(0)));
            // Tapping the second thumbnail moves both the big picture and the highlight to it; the
            // first loses its background, which color() reads as transparent.
            strip.getChildAt(1).performClick();
            assertTrue(loader.getLoadingUriForView(big).startsWith(images.get(1) + "_"));
            assertEquals(Color.TRANSPARENT, color(strip.getChildAt(0)));
            assertEquals(Color.parseColor("#333435"), color(strip.getChildAt(1)));
        } finally {
            // ImageLoader is a singleton shared across tests, so it is resumed even when an
            // assertion fails.
            loader.resume();
        }

        WebviewActivity web = open(WebviewActivity.class, fromHome(R.id.tv_buy, WebviewActivity.class));
        assertEquals(TODAY_TITLE, text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // Buy loads the server's page for today's commodity, addressed by its id.
        assertEquals(server.getBase() + "/LiJiServer2/Commodity/webpage?id=" + TODAY, url);
    }

    @Test
    public void homeEventsLeadToAnEventsCommoditiesAndTheCommodityDetail() {
        signIn();
        ActivityesActivity events = open(ActivityesActivity.class, fromHome(R.id.iv_left, ActivityesActivity.class));
        assertTrue(texts(events), texts(events).contains("活动|七夕礼物节|毕业季|"));
        // Row 0 is the event 七夕礼物节, whose screen shows its description and commodities.
        rows(events.findViewById(R.id.listview))[0].performClick();
        ActivityCommdofdityes event = openNext(ActivityCommdofdityes.class);
        assertTrue(texts(event), texts(event).contains("七夕礼物节|七夕精选好物，限时优惠。|木质桌面收纳|"));
        rows(event.findViewById(R.id.noscrolllistView))[1].performClick(); // 复古胶片相机 (c2): liked by u2 only
        // The started Intent is kept so the same detail screen can be built again after the server
        // stops.
        Intent toDetail = expect(CommodityActivity.class);
        CommodityActivity detail = open(CommodityActivity.class, toDetail);
        String shown = texts(detail);
        // The counts come from the server's detail for c2: no comments, one like, no collections.
        assertTrue(shown, shown.contains("复古胶片相机|") && shown.contains("评论(0)|点赞(1)|收藏(0)|"));
        assertTrue(shown, shown.contains("复古胶片相机的设计灵感来自生活。"));
        // Comments, share and buy each start their screen for c2, checked on the started Intents'
        // extras.
        detail.findViewById(R.id.ll_comments).performClick();
        assertEquals("c2", expect(CommentsActivity.class).getStringExtra(CommentsActivity.ID));
        detail.findViewById(R.id.iv_right).performClick();
        assertEquals("c2", ((Commodity) expect(ShareDialog.class).getSerializableExtra(ShareDialog.COMMODITY)).getId());
        detail.findViewById(R.id.tv_buy).performClick();
        assertEquals(server.getBase() + "/LiJiServer2/Commodity/webpage?id=c2", expect(WebviewActivity.class).getStringExtra("url"));

        server.stop(); // the detail request fails: comments open all the same
        // Built again from the same Intent, the detail screen gets no response, yet comments still
        // start for c2.
        CommodityActivity failed = Robolectric.buildActivity(CommodityActivity.class, toDetail).setup().get();
        failed.findViewById(R.id.ll_comments).performClick();
        assertEquals("c2", expect(CommentsActivity.class).getStringExtra(CommentsActivity.ID));
    }

    @Test
    public void signedOutShareOnHomeAndOnAHistoryDetailSendsToSignIn() {
        // Signed out, share on the home screen has to send to sign-in.
        MainActivity main = home();
        main.findViewById(R.id.iv_right).performClick();
        expect(LoginActivity.class);
        // The wait ends once a title from the history list is shown.
        waitFor("history", () -> texts(main).contains("帆布托特包"));
        rows(main.findViewById(R.id.histrylistview))[0].performClick(); // c11, newest before today's
        CommodityActivity detail = openNext(CommodityActivity.class);
        // Like, collect and share each have to start sign-in.
        for (int id : new int[]{R.id.ll_love, R.id.ll_fav, R.id.iv_right}) {
            detail.findViewById(id).performClick();
            expect(LoginActivity.class);
        }
        settle();
        // After settling, both counts still read 0 on screen and the server holds no like for c11.
        assertTrue(texts(detail), texts(detail).contains("帆布托特包|") && texts(detail).contains("点赞(0)|收藏(0)|"));
        assertEquals("0", post("/LiJiServer2/Commodity/getLikeNumById", "commodityId=c11"));
    }

    @Test
    public void commentsRefuseEmptyTextAndSendASignedOutPersonToSignIn() {
        // Opened straight for c1, which the seed gives 2 comments, with nobody signed in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra(CommentsActivity.ID, "c1");
        CommentsActivity comments = open(CommentsActivity.class, intent);
        // Two spaces count as empty, so the empty-text toast comes before the sign-in check.
        write(comments, "  ");
        assertEquals("评论不能为空", toast());
        write(comments, "没登录");
        assertEquals("请先登录再评论", toast());
        expect(LoginActivity.class);

        signIn();
        // Row 0 opens the reply screen; committing with no text keeps it open.
        rows(comments)[0].performClick();
        EditCommentActivity edit = openNext(EditCommentActivity.class);
        tap(edit, R.id.tv_commit);
        assertEquals("评论不能为空哦", toast());
        assertFalse(edit.isFinishing());
        // Still 2: none of the refused attempts reached the server.
        assertEquals("2", post("/LiJiServer2/Commodity/getCommentNumById", "commodityId=c1"));
    }

    @Test
    public void commentsRefreshAndLoadMoreThatFailStopTheirSpinnersAndKeepTheRows() {
        CommentsActivity comments = open(CommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra(CommentsActivity.ID, "c1"));
        RefreshLayout layout = comments.findViewById(R.id.refreshlayout);
        // With the server down, both the load-more and the refresh requests fail.
        server.stop();
        pullUp(layout);
        // RefreshLayout keeps its loading flag in a private field, read by reflection; it has to
        // be false once the failed load ends.
        assertFalse("still loading", ReflectionHelpers.getField(layout, "isLoading"));
        pullDown(layout);
        settle();
        assertFalse("still refreshing", layout.isRefreshing());
        // Rows loaded before the server stopped are still shown.
        assertTrue(texts(comments), texts(comments).contains("这个好看|"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the main screen, waits for today's commodity and clicks the view; returns what it started. */
    private static Intent fromHome(int id, Class<?> expected) {
        // The main screen is opened anew on each call.
        home().findViewById(id).performClick();
        return expect(expected);
    }

    /** The main screen with today's commodity shown; what it started by itself is dropped. */
    private static MainActivity home() {
        MainActivity main = open(MainActivity.class);
        waitFor("today's commodity", () -> texts(main).contains(TODAY_TITLE));
        // Every Intent the main screen started while loading is drained, so expect then sees only
        // what the click starts.
        while (next() != null) {
            // not what the person asked for
        }
        return main;
    }

    private static void write(CommentsActivity comments, String text) {
        ((EditText) comments.findViewById(R.id.edit_text)).setText(text);
        tap(comments, R.id.tv_send);
    }

    private static View[] rows(android.app.Activity activity) {
        // Comment rows live in the screen's noscrolllistView.
        return rows(activity.findViewById(R.id.noscrolllistView));
    }

    private static View[] rows(View list) {
        ListView lv = (ListView) list;
        // A ListView creates no child rows until it is measured and laid out; 1080 wide and up to
        // 4000 high, and only rows that fit that height are returned.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, lv.getMeasuredHeight());
        View[] rows = new View[lv.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = lv.getChildAt(i);
        }
        return rows;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    private static int color(View view) {
        // A view with no background counts as transparent; any other background is taken to be a
        // ColorDrawable.
        return view.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) view.getBackground()).getColor();
    }
}
