/*
 * Drives the account screens under Robolectric against a local test server. The tests cover both
 * sign-in screens, the Me tab's paged collections, the messages list, settings, feedback and
 * sign-out. Each test arranges server data through HTTP posts, acts on real views and adapters,
 * then checks toasts, started intents, view state and the saved user id. Stopping and restarting
 * the server exercises the failure and retry paths.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.activitys.CommentsActivity;
import cn.solmevia.liji.activitys.CommodityActivity;
import cn.solmevia.liji.activitys.EditActivity;
import cn.solmevia.liji.activitys.LoginActivity;
import cn.solmevia.liji.activitys.MessageActivity;
import cn.solmevia.liji.activitys.SettingActivity;
import cn.solmevia.liji.activitys.ShareApp;
import cn.solmevia.liji.activitys.SubmitActivity;
import cn.solmevia.liji.activitys.WebviewActivity;
import cn.solmevia.liji.dialog.LoginDialog;
import cn.solmevia.liji.fragments.PersonalFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.modles.Commodity;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

/** Sign-in on both screens, the Me tab, messages, settings. */
public class AccountJobsTest extends JobTest {

    // ---------------------------------------------------------------- older sign-in screen

    @Test
    public void olderScreenSignsInWithQqAndCloses() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_qq);
        // The screen finishes only after a successful sign-in, so isFinishing is the success
        // signal.
        waitFor("the sign-in", login::isFinishing);
        assertEquals("本地用户", MyApplication.user.getNickName());
        assertEquals(1, MyApplication.user.getSex());
        assertEquals(MyApplication.user.getId(), savedId());
        // Looks up the new user on the server to confirm that the stored id maps to the QQ
        // account.
        assertTrue(post("/LiJiServer2/User/findById", "userId=" + savedId()).contains("\"openId\":\"local-1\""));
    }

    @Test
    public void olderScreenSaysWhenTheServerCannotBeReachedAndSignsInOnTheNextTry() {
        LoginActivity login = open(LoginActivity.class);
        server.stop();
        tap(login, R.id.login_qq);
        waitFor("the failure", () -> "登录失败，请检查网络设置".equals(toast()));
        // The progress dialog must be dismissed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());

        // Retrying on the same screen must work once the server is back.
        startServer();
        tap(login, R.id.login_qq);
        waitFor("the sign-in", login::isFinishing);
    }

    @Test
    public void olderScreenSignsInWithWeiboAndWeChatIsNotOpenYet() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_wechat);
        // The WeChat button answers at once with a toast and does not close the screen.
        assertEquals("该功能暂未开放", toast());
        assertFalse(login.isFinishing());
        tap(login, R.id.login_sina);
        waitFor("the sign-in", login::isFinishing);
        assertEquals(MyApplication.user.getId(), savedId());
        // The Weibo account is stored with openId "1", unlike the QQ one.
        assertTrue(post("/LiJiServer2/User/findById", "userId=" + savedId()).contains("\"openId\":\"1\""));
    }

    // ---------------------------------------------------------------- newer sign-in screen

    @Test
    public void newerScreenSignsInWithQqAndCloses() {
        cn.solmevia.liji.activities.LoginActivity login = open(cn.solmevia.liji.activities.LoginActivity.class);
        tap(login, R.id.login_qq);
        waitFor("the sign-in", login::isFinishing);
        // The newer screen also reports registration with a toast before it closes.
        assertEquals("恭喜，注册成功", toast());
        assertEquals("本地用户", MyApplication.user.getNickName());
        assertEquals(MyApplication.user.getId(), savedId());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newerScreenSignsInWithWeiboAndShowsAFailure() {
        cn.solmevia.liji.activities.LoginActivity login = open(cn.solmevia.liji.activities.LoginActivity.class);
        server.stop();
        tap(login, R.id.login_sina);
        // The LoginDialog appears right away, before the server has answered.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        waitFor("the failure", () -> "失败，请检查网络设置".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed attempt must leave no user set in MyApplication.
        assertNull(MyApplication.user);
        assertFalse(login.isFinishing());

        startServer();
        tap(login, R.id.login_sina);
        waitFor("the sign-in", login::isFinishing);
        assertEquals(MyApplication.user.getId(), savedId());
        assertTrue(post("/LiJiServer2/User/findById", "userId=" + savedId()).contains("\"openId\":\"1\""));
    }

    // ---------------------------------------------------------------- Me tab

    @Test
    public void meTabShowsTheUserAndPagesCollectionsNewestFirst() {
        signIn();
        // Commodities c2 through c12 add 11 collections to the one the seed user already has, for
        // 12 in all. A first page of 10 and a second of 2 make up the later counts.
        collect(SEED_USER, 2, 12);
        View me = meTab(open(MainActivity.class));
        assertEquals("礼记小编", this.<TextView>in(me, R.id.username).getText().toString());
        assertEquals(View.VISIBLE, in(me, R.id.iv_message).getVisibility());
        assertEquals(R.mipmap.man, icon(me, R.id.iv_user_sex));
        // Passes once the user's photo is in the image loader's memory cache, which shows that the
        // picture was loaded.
        waitFor("the user's picture", () -> !MemoryCacheUtils.findCachedBitmapsForImageUri(
                MyApplication.user.getPhoto(), ImageLoader.getInstance().getMemoryCache()).isEmpty());
        AdapterView<?> grid = in(me, R.id.gridview);
        assertEquals(10, grid.getCount());
        // Newest first: the most recently collected item leads the grid.
        assertEquals("星空投影灯", title(grid, 0));

        scrollToBottomAndLift(in(me, R.id.scrollView));
        waitFor("the next page", () -> grid.getCount() == 12);
        assertEquals("木质桌面收纳", title(grid, 11));

        // Collecting c13 after the grid is loaded shows whether a pull-down fetches it onto the
        // top.
        collect(SEED_USER, 13, 13);
        pullDown(in(me, R.id.refreshlayout));
        waitFor("the refresh", () -> grid.getCount() == 13);
        assertEquals("水彩插画", title(grid, 0));

        grid.getAdapter().getView(0, null, grid).performClick();
        // Tapping a grid row must open the commodity screen with the whole Commodity as a
        // serializable extra.
        assertEquals("c13", ((Commodity) expect(CommodityActivity.class).getSerializableExtra(CommodityActivity.COMMODITY)).getId());
    }

    @Test
    public void meTabSignedOutShowsNobodyAndItsPictureOpensSignIn() {
        View me = meTab(open(MainActivity.class));
        assertEquals("未登录", this.<TextView>in(me, R.id.username).getText().toString());
        // Reads ImageView's private mResource field to check that the placeholder picture is
        // shown.
        assertEquals(R.mipmap.personallogo, (int) ReflectionHelpers.getField(in(me, R.id.iv_image), "mResource"));
        assertEquals(View.GONE, in(me, R.id.iv_message).getVisibility());
        assertEquals(0, this.<AdapterView<?>>in(me, R.id.gridview).getCount());
        in(me, R.id.iv_image).performClick();
        // A signed-out Me tab has no collections, and tapping its picture leads to the older
        // sign-in screen.
        assertEquals(LoginActivity.class.getName(), nextClass());
    }

    @Test
    public void meTabAfterSigningOutAndInAsAnotherPagesTheNewUsersCollections() {
        signIn();
        collect(SEED_USER, 2, 12);
        // The controller is kept so the main screen can be paused and resumed around sign-out and
        // sign-in elsewhere.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(main.get());
        AdapterView<?> grid = in(me, R.id.gridview);
        scrollToBottomAndLift(in(me, R.id.scrollView));
        waitFor("u1's second page", () -> grid.getCount() == 12);

        main.pause();
        // Signing out in Settings while Main is paused must clear the Me tab when Main resumes.
        tap(open(SettingActivity.class), R.id.rl_logoff);
        main.resume();
        assertEquals("未登录", this.<TextView>in(me, R.id.username).getText().toString());
        assertEquals(0, grid.getCount());

        main.pause();
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_qq);
        waitFor("the sign-in", login::isFinishing);
        // The new user collects c1 through c12, 12 items, so paging again gives 10 and then 12.
        collect(MyApplication.user.getId(), 1, 12);
        main.resume();
        waitFor("the new user's first page", () -> grid.getCount() == 10);
        scrollToBottomAndLift(in(me, R.id.scrollView));
        waitFor("the new user's second page", () -> grid.getCount() == 12);
        assertEquals("本地用户", this.<TextView>in(me, R.id.username).getText().toString());
    }

    @Test
    public void meTabPagesOnFromItsRowsAfterAnUncollectOnHome() {
        signIn();
        collect(SEED_USER, 2, 12);
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        AdapterView<?> grid = in(me, R.id.gridview);
        assertEquals(10, grid.getCount());
        tap(main, R.id.ll_home);
        tap(main, R.id.ll_fav); // today's c12, collected: uncollected
        // The Me tab's shared list loses the uncollected row: 10 becomes 9.
        assertEquals(9, PersonalFragment.data.size());
        meTab(main);
        scrollToBottomAndLift(in(me, R.id.scrollView));
        // The server now holds 11 collections and the grid 9. Paging on from 9 rows adds the last
        // 2 for 11. Paging on from 10 would skip one and show only 10.
        settle();
        assertEquals(11, grid.getCount());
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messageIconOpensMessagesAndAMessageItsComments() {
        signIn();
        meTab(open(MainActivity.class)).findViewById(R.id.iv_message).performClick();
        MessageActivity messages = openNext(MessageActivity.class);
        // The older screen's own list is the loading layout, and the pull-to-refresh list takes no
        // height.
        assertFillsUnderTopBar(messages, R.id.loading_layout, R.id.pullToRefreshListView);
        AdapterView<?> list = view(messages, R.id.listview);
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row text joined with "|" must begin with the replier's name and end with the reply text.
        assertTrue(texts(row), texts(row).startsWith("小美|") && texts(row).endsWith("|我也想要|"));
        row.performClick();
        // Tapping a message opens the comments of commodity c1.
        assertEquals("c1", expect(CommentsActivity.class).getStringExtra(CommentsActivity.ID));
    }

    @Test
    public void messagesPageWithoutDuplicatesAndRefreshNewestFirst() {
        signIn();
        // Eleven replies plus the existing message make 12: a first page of 10, then a second page
        // of 2.
        for (int i = 2; i <= 12; i++) {
            reply("c" + i, "回复" + i);
        }
        MessageActivity messages = open(MessageActivity.class);
        AdapterView<?> list = view(messages, R.id.listview);
        assertEquals(10, list.getCount());
        assertEquals("回复12", content(list, 0));

        // Selecting row 9 and letting the looper run for 100 ms scrolls the list to its bottom,
        // which the load-more gesture requires.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pullUp(view(messages, R.id.refreshlayout));
        waitFor("the next page", () -> list.getCount() == 12);
        // The last row is the oldest message. Its presence shows that the second page brought no
        // duplicates.
        assertEquals("我也想要", content(list, 11));

        reply("c13", "最新的回复");
        // The list must be at the top again for the pull-down to start a refresh.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pullDown(view(messages, R.id.refreshlayout));
        waitFor("the refresh", () -> list.getCount() == 13);
        assertEquals("最新的回复", content(list, 0));
    }

    @Test
    public void messagesShowEmptyWhenSignedOutAndErrorWithRetry() {
        MessageActivity nobody = open(MessageActivity.class);
        // Signed out, the loading layout shows its empty overlay.
        assertTrue(texts(nobody), texts(nobody).contains("暂无数据，点击重试"));

        signIn();
        server.stop();
        MessageActivity messages = open(MessageActivity.class);
        // With the server down, the error overlay replaces the list.
        waitFor("the error", () -> texts(messages).contains("加载失败，点击重试"));
        startServer();
        signIn();
        // Tapping the error overlay uses the retry listener. A successful reload hides the overlay
        // again.
        clickText(messages, "加载失败，点击重试");
        waitFor("the list", () -> this.<AdapterView<?>>view(messages, R.id.listview).getCount() == 1);
        assertFalse(texts(messages).contains("加载失败"));
    }

    @Test
    public void newerMessageScreenListsTheUsersMessages() {
        signIn();
        cn.solmevia.liji.activities.MessageActivity messages = open(cn.solmevia.liji.activities.MessageActivity.class);
        waitFor("the list", () -> texts(messages).contains("小美|"));
        // The newer screen's text starts with its title and ends with the latest reply.
        assertTrue(texts(messages), texts(messages).startsWith("消息|") && texts(messages).endsWith("|那就手工钱包|"));
        assertFillsUnderTopBar(messages, R.id.pullToRefreshListView, R.id.loading_layout);
    }

    @Test
    public void openedPushNotificationOpensTheMessageList() {
        // Sends the broadcast the push library emits when a user opens a notification.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        idle();
        Intent intent = expect(MessageActivity.class);
        // The receiver starts the activity from a non-Activity context, so FLAG_ACTIVITY_NEW_TASK
        // must be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsShowCacheVersionUpdateAndAboutUs() throws Exception {
        File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
        // Writes 3 × 1024 = 3072 bytes into the image disk cache, which Settings should report as
        // "3KB".
        Files.write(new File(cache, "picture").toPath(), new byte[3 * 1024]);
        SettingActivity settings = open(SettingActivity.class);
        TextView size = view(settings, R.id.tv_cache);
        assertEquals("3KB", size.getText().toString());
        tap(settings, R.id.rl_clear);
        assertEquals("清理缓存成功", toast());
        // After clearing, the size text reads "0", without a unit.
        assertEquals("0", size.getText().toString());
        assertEquals("1.0", this.<TextView>view(settings, R.id.tv_version).getText().toString());
        tap(settings, R.id.rl_update);
        assertEquals("已经是最新版本啦", toast());
        // This system property makes the update check see version 2 as newer than the installed
        // one.
        System.setProperty("update.versionCode", "2");
        tap(settings, R.id.rl_update);
        assertEquals("新版本 2 已经发布", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tap(settings, R.id.rl_join);
        WebviewActivity about = openNext(WebviewActivity.class);
        assertEquals("关于我们", this.<TextView>view(about, R.id.tv_title).getText().toString());
        String url = shadowOf(this.<WebView>view(about, R.id.webview)).getLastLoadedUrl();
        // The About page loads the server base address plus the aboutUs path.
        assertEquals(server.getBase() + "/LiJiServer2/User/aboutUs", url);
    }

    @Test
    public void settingsOpenOrdersShareAndAddGift() {
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.rl_find);
        Intent orders = expect(WebviewActivity.class);
        assertEquals("订单详情", orders.getStringExtra("title"));
        WebviewActivity shop = open(WebviewActivity.class, orders);
        // Opening the orders intent must load its url unchanged, without joining it to the server
        // base.
        assertEquals("an outside shop loads as given", orders.getStringExtra("url"),
                shadowOf(this.<WebView>view(shop, R.id.webview)).getLastLoadedUrl());
        tap(settings, R.id.tv_add_gift);
        assertEquals(SubmitActivity.class.getName(), nextClass());
        tap(settings, R.id.rl_share);
        ShareApp app = openNext(ShareApp.class);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("礼记", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // ShareApp starts a chooser around a text intent carrying the app name, then closes
        // itself.
        assertTrue(app.isFinishing());
    }

    @Test
    public void feedbackKeepsADraftRefusesEmptyAsksToSignInAndPosts() {
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.rl_feedback);
        Intent intent = expect(EditActivity.class);
        ActivityController<EditActivity> first = Robolectric.buildActivity(EditActivity.class, intent).setup();
        this.<EditText>view(first.get(), R.id.ed_content).setText("草稿：希望有礼物清单");
        // Destroying the first editor must keep the typed text as a draft for the next one.
        first.pause().stop().destroy();
        EditActivity edit = open(EditActivity.class, intent);
        EditText content = view(edit, R.id.ed_content);
        assertEquals("草稿：希望有礼物清单", content.getText().toString());

        tap(edit, R.id.tv_commit);
        assertEquals("请登录后再反馈", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        // Being sent to sign in must not wipe the text that was typed.
        assertEquals("草稿：希望有礼物清单", content.getText().toString());

        signIn();
        content.setText("");
        tap(edit, R.id.tv_commit);
        assertEquals("反馈内容不能为空", toast());
        content.setText("希望有礼物清单");
        this.<EditText>view(edit, R.id.ed_number).setText("qq 12345");
        tap(edit, R.id.tv_commit);
        waitFor("the reply", edit::isFinishing);
        assertEquals("反馈成功", toast());
        String latest = post("/LiJiServer/Feedback/findLatests", "start=0&max=1");
        // Asks the server for its newest feedback to confirm the content and the contact text were
        // both stored.
        assertTrue(latest, latest.contains("\"content\":\"希望有礼物清单\"") && latest.contains("\"linkWay\":\"qq 12345\""));

        // TITLE and HINT extras change the editor's title and its input hint.
        EditActivity titled = open(EditActivity.class, new Intent(intent).putExtra(EditActivity.TITLE, "留言").putExtra(EditActivity.HINT, "写点什么"));
        assertEquals("留言", text(titled, R.id.iv_title));
        assertEquals("写点什么", this.<EditText>view(titled, R.id.ed_content).getHint().toString());
    }

    @Test
    public void signOutClearsTheUserAndWhenNobodyIsSignedInSaysSo() {
        SettingActivity nobody = open(SettingActivity.class);
        tap(nobody, R.id.rl_logoff);
        // With nobody signed in, sign-out shows a toast and opens sign-in.
        assertEquals("您还没登录呢！", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());

        signIn();
        // Storing an id first makes it possible to see sign-out reset it to "".
        SharePrefrenceUtil.getInstance().setUerInfo(SEED_USER);
        SettingActivity settings = open(SettingActivity.class);
        tap(settings, R.id.rl_logoff);
        assertEquals("注销成功", toast());
        assertNull(MyApplication.user);
        assertEquals("", savedId());
        assertEquals(LoginActivity.class.getName(), nextClass());
        assertTrue(settings.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        // Unchecked cast: the caller's expected type decides V, and a mismatch throws
        // ClassCastException where the result is used.
        return (V) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V in(View parent, int id) {
        // Searches only under parent. The Me tab reuses ids found on the home tab, so a lookup
        // across the whole activity could hit the wrong view.
        return (V) parent.findViewById(id);
    }

    /** Taps the Me tab and returns its view (ids there repeat those of the home tab). */
    private static View meTab(MainActivity main) {
        // Selecting the tab first makes sure the PersonalFragment exists and has a view.
        tap(main, R.id.ll_personal);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static String title(AdapterView<?> grid, int position) {
        // Builds a new row from the adapter, so rows that are not laid out on screen can be read
        // too.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.collection_gift_title)).getText().toString();
    }

    private static String content(AdapterView<?> list, int position) {
        // Reads a row built fresh from the adapter. Off-screen rows have no child view to read.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_content)).getText().toString();
    }

    /** u2 answers u1's comment on a commodity, which gives u1 a message. */
    private void reply(String commodityId, String text) {
        // Replies to comment cm7 on the given commodity as u2, and asserts that the server answers
        // 100.
        assertEquals("100", post("/LiJiServer2/Comment/publish", "userId=u2&ownerId=" + commodityId + "&content=" + text + "&beCommentedId=cm7"));
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Only a visible view is clicked, so an overlay that is GONE but holds the same text
            // cannot take the click.
            if (v.getVisibility() == View.VISIBLE) {
                v.performClick();
                // Lets the click's posted work run before the test goes on.
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static String savedId() {
        return SharePrefrenceUtil.getInstance().getUserInfo();
    }

    /** The user collects commodities c{from}..c{to}, one after another. */
    private void collect(String userId, int from, int to) {
        for (int i = from; i <= to; i++) {
            // Each collect is posted on its own, so later commodities are also the newer ones.
            assertEquals("100", post("/LiJiServer2/Commodity/collect", "userId=" + userId + "&commodityId=c" + i));
        }
    }

    /** The screen's own list takes all the height under the top bar, the other list none. */
    private static void assertFillsUnderTopBar(Activity a, int own, int other) {
        idle();
        // The expected height is the content area minus the top bar.
        int under = a.findViewById(android.R.id.content).getHeight() - a.findViewById(R.id.topbar).getHeight();
        assertEquals(under, a.findViewById(own).getHeight());
        // The other list must be collapsed to zero height.
        assertEquals(0, a.findViewById(other).getHeight());
    }

}
