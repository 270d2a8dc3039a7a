/*
 * Robolectric tests that drive the settings, feedback, profile-edit, category and gift-detail
 * screens through clicks and key events. Each test checks what a screen shows, what it toasts,
 * which screen it starts next and what the stub server holds afterwards. Tests build screens with
 * the inherited open helper and act on views found by id. They wait or settle before asserting, so
 * replies handled in the background have landed. Several tests stop the server part way through to
 * reach the failure messages. The private helpers at the end find rows by text, reach the list in
 * a feedback tab, run the one-field editor round trip and open a gift as the server returns it.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.solmevia.liji.activities.AboutUsActivity;
import cn.solmevia.liji.activities.CategoryActivity;
import cn.solmevia.liji.activities.CategoryGiftThemeActivity;
import cn.solmevia.liji.activities.CategoryStrategyThemeActivity;
import cn.solmevia.liji.activities.DetailGiftActivity;
import cn.solmevia.liji.activities.EditFeedBackActivity;
import cn.solmevia.liji.activities.EditForResultActivity;
import cn.solmevia.liji.activities.EditUserInfoActivity;
import cn.solmevia.liji.activities.FeedbackActivity;
import cn.solmevia.liji.activities.GiftListForThemeActivity;
import cn.solmevia.liji.activities.GiftWebActivity;
import cn.solmevia.liji.activities.LoginActivity;
import cn.solmevia.liji.activities.StrategyListForThemeActivity;
import cn.solmevia.liji.activities.SystemSettingActivity;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.dialog.MyAlertDialog;
import cn.solmevia.liji.fragments.PersonDiyFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.model.Feedback;
import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.model.User;
import cn.solmevia.liji.utils.CollectionUtils;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

/** Settings and feedback, edit profile, categories, gift detail. */
public class NewScreensJobsTest extends JobTest {

    // ---------------------------------------------------------------- system settings

    @Test
    public void settingsClearCacheShowAboutCheckUpdateAndSignOut() throws Exception {
        signIn();
        // The user is also stored in preferences, so the sign-out below has saved info to clear
        // and the empty-string check there means something.
        SharePrefrenceUtil.getInstance().setUerInfo(SEED_USER);
        File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
        // 3 * 1024 = 3072 bytes go into the image loader's disk cache directory, which the
        // settings screen reports as "3KB".
        Files.write(new File(cache, "picture").toPath(), new byte[3 * 1024]);
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("3KB", size.getText().toString());
        tap(settings, R.id.rl_cache);
        // Once the cache is cleared, the size text drops to "0" rather than "0KB".
        assertEquals("0", size.getText().toString());
        assertEquals("清除缓存成功", toast());

        tap(settings, R.id.ll_aboutus);
        assertTrue(texts(openNext(AboutUsActivity.class)).contains("当前版本：1.0"));

        settings.findViewById(R.id.ll_check_update).performClick();
        // The dialog is taken right after the click, before any reply arrives, so it must still be
        // showing at this point.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // The check ends asynchronously, so the test polls until the loading dialog goes away and
        // only then reads the toast.
        waitFor("the update reply", () -> !loading.isShowing());
        assertEquals("已经是最新的版本了", toast());

        tap(settings, R.id.ll_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextClass());

        tap(settings, R.id.tv_logout);
        assertNull(MyApplication.user);
        assertEquals("", SharePrefrenceUtil.getInstance().getUserInfo());
        assertEquals("退出成功", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
    }

    @Test
    public void updateCheckDialogIsDismissedByLaterAndAFailedCheckIsReported() {
        // Version code 2 is advertised through a system property, which here makes the check show
        // the update alert dialog instead of the up-to-date toast.
        System.setProperty("server.versionCode", "2");
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        tap(settings, R.id.ll_check_update);
        // The update check runs in the background, so the test polls until the newest dialog is
        // the alert rather than the loading dialog.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The right-hand button closes the dialog and leaves the settings screen open.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(dialog.isShowing());

        // With the server stopped, the second check cannot get a reply, and its failure toast
        // arrives asynchronously, hence the wait.
        server.stop();
        tap(settings, R.id.ll_check_update);
        waitFor("the failure toast", () -> "检查更新失败".equals(toast()));
    }

    @Test
    public void feedbackTabsSupportCountedOncePerDeviceAndWrite() {
        signIn();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Texts of all views are joined with "|" in layout order, so this also fixes the order of
        // the three tabs.
        assertTrue(texts(feedback).startsWith("返回|意见反馈|我要反馈|最热|最新|已采纳|"));
        View row = rowWith(list(feedback, 0), "希望增加按价格筛选");
        // Before the tap, the row shows a support count of 5.
        assertTrue(texts(row).contains("|5|"));
        row.findViewById(R.id.ll_support).performClick();
        // Both conditions are needed: the id must be recorded on the device, and the refreshed row
        // must show 5 + 1 = 6.
        waitFor("the support", () -> CollectionUtils.containsId("f1")
                && texts(rowWith(list(feedback, 0), "希望增加按价格筛选")).contains("|6|"));
        // The row is looked up again because the list may have rebuilt its child views when the
        // count changed.
        row = rowWith(list(feedback, 0), "希望增加按价格筛选");
        assertEquals(R.mipmap.loved, icon(row, R.id.iv_support));
        // A second tap is refused on the device, so its toast is there at once, with no wait.
        row.findViewById(R.id.ll_support).performClick();
        assertEquals("您已经点过赞了！", toast());
        settle();
        // The server still reports 6 for f1, which shows the refused second tap sent no request.
        assertEquals(6, JSON.parseArray(post("/LiJiServer/Feedback/findHots", "start=0&max=10"), Feedback.class)
                .stream().filter(f -> f.getId().equals("f1")).findFirst().get().getSupportNum());

        // When signed in, the right-hand icon opens the write screen rather than the sign-in
        // screen.
        tap(feedback, R.id.iv_right);
        EditFeedBackActivity write = openNext(EditFeedBackActivity.class);
        ((EditText) write.findViewById(R.id.tv_comment)).setText("希望能按节日找礼物");
        tap(write, R.id.tv_publish);
        // The write screen finishes itself only after the publish reply arrives.
        waitFor("the publish reply", write::isFinishing);
        assertEquals("评论成功", toast());
        // Asking for one latest entry shows the new feedback sits first in the latest order.
        assertTrue(post("/LiJiServer/Feedback/findLatests", "start=0&max=1").contains("希望能按节日找礼物"));
    }

    @Test
    public void adoptedFeedbackCannotBeSupportedAndSignedOutUsersAreSentToSignIn() {
        // No signIn here: the whole test runs signed out.
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((ViewPager) feedback.findViewById(R.id.pager)).setCurrentItem(2);
        settle();
        AbsListView adopted = list(feedback, 2);
        // Tab 2 holds exactly one adopted entry, with the reply text joined after the content.
        assertEquals("小美|8|攻略页面加载有点慢|礼记官方：已优化，感谢反馈！|", texts(adopted));
        rowWith(adopted, "攻略页面加载有点慢").findViewById(R.id.ll_support).performClick();
        // Adopted feedback refuses a support even though the user is signed out, so that check
        // comes first.
        assertEquals("已经不能点赞了哦", toast());

        tap(feedback, R.id.iv_right);
        // A signed-out user who taps write is told to sign in and is sent to the sign-in screen.
        assertEquals("请登录后再反馈意见", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());

        SystemSettingActivity settings = open(SystemSettingActivity.class);
        tap(settings, R.id.tv_logout);
        // Signing out while signed out is reported with its own toast and still opens the sign-in
        // screen.
        assertEquals("您还没登录呢！", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
    }

    @Test
    public void feedbackRebuiltByTheSystemStillListsItsTabs() {
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // recreate() tears the activity down and rebuilds it as a configuration change would, and
        // settle lets the rebuilt tabs load their rows.
        c.recreate();
        settle();
        // The joined texts are passed as the failure message, so a failed run shows what the
        // rebuilt screen holds.
        assertTrue(texts(c.get()), texts(c.get()).contains("希望增加按价格筛选"));
    }

    @Test
    public void supportsStayRecordedOnTheDeviceForTheNextStart() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        for (String content : new String[]{"希望增加按价格筛选", "可以加一个夜间模式吗"}) {
            rowWith(list(feedback, 0), content).findViewById(R.id.ll_support).performClick();
            // Settling after each tap lets each support reply land before the next row is tapped.
            settle();
        }
        waitFor("both supports", () -> CollectionUtils.containsId("f1") && CollectionUtils.containsId("f3"));
        // The preferences file is read straight from the app data directory, to show the ids were
        // written to storage and not only kept in memory.
        String kept = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getDataDir(),
                "shared_prefs/cn.solmevia.liji.xml").toPath()), "UTF-8");
        // Both ids appear as separate string entries in the saved XML.
        assertTrue(kept, kept.contains("<string>f1</string>") && kept.contains("<string>f3</string>"));
    }

    // ---------------------------------------------------------------- edit profile

    @Test
    public void editProfileNicknameSexAndPhotoSavedAndKept() throws Exception {
        signIn();
        EditUserInfoActivity edit = open(EditUserInfoActivity.class);
        // The seed user starts as nickname "礼记小编" with sex "男".
        assertTrue(texts(edit).contains("昵称|礼记小编|性别|男|"));
        editField(edit, R.id.ll_nickname, "小礼");
        editField(edit, R.id.ll_sex, "女");
        assertTrue(texts(edit).contains("昵称|小礼|性别|女|"));

        tap(edit, R.id.rl_photo);
        // The photo menu is a PopupWindow, which Robolectric exposes as the application's latest
        // popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.ll_gallery).performClick();
        Intent pick = next();
        // The gallery item asks for content with ACTION_GET_CONTENT instead of opening the camera.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] png = Files.readAllBytes(new File("stubs/server/img/avatar.png").toPath());
        // The PNG bytes are registered under the content URI, so the screen's content resolver can
        // read the picked picture.
        shadowOf(edit.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        // The pick result is handed back as if the gallery had returned it, with the URI as its
        // data.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen shows a loading dialog while it prepares the picture, so the save tap must
        // wait until the dialog closes.
        waitFor("the picture to be prepared", () -> !loading.isShowing());

        tap(edit, R.id.tv_commit);
        waitFor("the save reply", edit::isFinishing);
        assertEquals("修改成功啦！", toast());
        User kept = MyApplication.user;
        assertEquals("小礼", kept.getNickName());
        // Choosing "女" is saved as sex 0.
        assertEquals(0, kept.getSex());
        // The server copy is read back through the login endpoint with the user id, so the save is
        // checked on both sides.
        User onServer = fetch("/LiJiServer/User/login", "userId=u1", User.class);
        assertEquals("小礼", onServer.getNickName());
        assertEquals(kept.getPhoto(), onServer.getPhoto());
        // The uploaded photo is stored under the server's images path, named with the user id u1
        // followed by a dash.
        assertTrue(kept.getPhoto().startsWith(server.getBase() + "/LiJiServer/images/u1-"));
    }

    @Test
    public void editProfileRefusesTooLongNicknameOtherSexAndReportsAFailedSave() {
        signIn();
        EditUserInfoActivity edit = open(EditUserInfoActivity.class);
        tap(edit, R.id.ll_nickname);
        // The editor is started with the exact intent the profile screen sent.
        EditForResultActivity name = open(EditForResultActivity.class, next());
        ((EditText) name.findViewById(R.id.et_content)).setText("一二三四五六七八九十一");
        // Eleven characters against a limit of ten are shown as "11 / 10".
        assertEquals("11 / 10", ((TextView) name.findViewById(R.id.tv_limit)).getText().toString());
        tap(name, R.id.tv_commit);
        assertEquals("字数超出限制啦！", toast());
        // A refused commit keeps the editor open, so no result goes back to the profile screen.
        assertFalse(name.isFinishing());

        editField(edit, R.id.ll_sex, "猫");
        assertEquals("性别只能为男或者女！", toast());
        // The refused value leaves the shown sex at "男".
        assertTrue(texts(edit).contains("性别|男|"));

        server.stop();
        tap(edit, R.id.tv_commit);
        waitFor("the failure toast", () -> "修改失败！".equals(toast()));
        // A failed save keeps the screen open and leaves the in-memory user untouched.
        assertFalse(edit.isFinishing());
        assertEquals("礼记小编", MyApplication.user.getNickName());
    }

    @Test
    public void editProfileCameraWithoutAPictureLeavesNoLoadingShown() {
        signIn();
        // The camera item is answered with RESULT_OK and an intent carrying no data, as when no
        // picture was taken.
        photo(open(EditUserInfoActivity.class), R.id.ll_camera, new Intent());
        settle();
        // None of the dialogs shown during the test may still be showing once the empty camera
        // result has been handled.
        assertTrue("the loading dialog stays", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void editProfileOfTheNicknameAloneKeepsThePhoto() throws Exception {
        // The photo URL of the signed-in user is kept so the server value can be compared after
        // the save.
        String photo = signIn().getPhoto();
        // a picture picked in an earlier session
        Files.copy(new File("stubs/server/img/avatar.png").toPath(),
                new File(Environment.getExternalStorageDirectory(), "liji_tmp.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The picture copied to external storage before this point must not be uploaded when only
        // the nickname changes.
        EditUserInfoActivity edit = open(EditUserInfoActivity.class);
        editField(edit, R.id.ll_nickname, "小礼");
        tap(edit, R.id.tv_commit);
        waitFor("the save reply", edit::isFinishing);
        // The server still holds the photo the user signed in with.
        assertEquals(photo, fetch("/LiJiServer/User/login", "userId=u1", User.class).getPhoto());
    }

    // ---------------------------------------------------------------- categories

    @Test
    public void categoryShowsGiftThemesOfARecipientThenTheGiftsOfATheme() {
        CategoryActivity category = open(CategoryActivity.class);
        // Grid cells are looked up by their visible label, which here has a space inside it.
        rowWith(category.findViewById(R.id.gridview_category), "男 票").performClick();
        Intent intent = next();
        // The "男 票" cell sends object code 1 to the theme screen.
        assertEquals(1, intent.getIntExtra("objectCode", 0));
        CategoryGiftThemeActivity themes = open(CategoryGiftThemeActivity.class, intent);
        AbsListView list = ((PullToRefreshAdapterViewBase<?>) themes.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        // The first three characters of the joined texts are left out of the comparison.
        assertEquals("DIY礼物 | 男票|送男票的暖心礼物|", texts(themes).substring(3));

        rowWith(list, "送男票的暖心礼物").performClick();
        GiftListForThemeActivity gifts = openNext(GiftListForThemeActivity.class);
        String shown = texts(gifts);
        assertTrue(shown, shown.contains("送男票的暖心礼物|送男票的暖心礼物，礼记为你精选。|"));
        assertTrue(shown, shown.contains("手工皮质钱包|") && shown.contains("¥ 59.9|") && shown.contains("定制星空灯|"));
        // Only the gifts of the chosen theme appear; a gift from another recipient's theme does
        // not.
        assertFalse(shown, shown.contains("香薰蜡烛礼盒"));
    }

    @Test
    public void categorySwitchedToStrategiesShowsStrategyThemesThenTheirStrategies() {
        CategoryActivity category = open(CategoryActivity.class);
        tap(category, R.id.ll_popwindow);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_strategy).performClick();
        assertTrue(texts(category).contains("手工攻略"));
        rowWith(category.findViewById(R.id.gridview_category), "朋 友").performClick();
        Intent intent = next();
        // In strategy mode, a recipient cell starts the strategy theme screen instead of the gift
        // theme screen.
        assertEquals(CategoryStrategyThemeActivity.class.getName(), intent.getComponent().getClassName());
        CategoryStrategyThemeActivity themes = open(CategoryStrategyThemeActivity.class, intent);
        assertEquals("攻略 | 朋友|同学聚会小心思|", texts(themes).substring(3));

        AbsListView list = ((PullToRefreshAdapterViewBase<?>) themes.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        rowWith(list, "同学聚会小心思").performClick();
        String shown = texts(openNext(StrategyListForThemeActivity.class));
        assertTrue(shown, shown.contains("聚会伴手礼清单|") && shown.contains("毕业季礼物推荐|"));
        // Only that theme's strategies are listed.
        assertFalse(shown, shown.contains("约会礼物的三个原则"));
    }

    @Test
    public void keyboardEnterOnAThemeRowOpensItsGiftsOrItsStrategies() {
        enterOnFirstRow(open(CategoryGiftThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CategoryGiftThemeActivity.class).putExtra("objectCode", 4)));
        String shown = texts(openNext(GiftListForThemeActivity.class));
        assertTrue(shown, shown.contains("闺蜜生日怎么送|") && shown.contains("香薰蜡烛礼盒|"));

        enterOnFirstRow(open(CategoryStrategyThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CategoryStrategyThemeActivity.class).putExtra("objectCode", 6)));
        shown = texts(openNext(StrategyListForThemeActivity.class));
        assertTrue(shown, shown.contains("职场送礼指南|") && shown.contains("给领导送礼不踩雷|"));
    }

    // ---------------------------------------------------------------- gift detail

    @Test
    public void giftDetailCollectUncollectAndBuy() {
        signIn();
        DetailGiftActivity detail = openGift("g2");
        assertEquals("礼物详情|定制星空灯| 男票 朋友|¥ 79.9|定制星空灯，做工精致，适合送给重要的人。|喜欢|( 0 )|查看详情|",
                texts(detail));
        // The picture loads asynchronously; the test waits until the image no longer shows the
        // default loading resource.
        waitFor("the picture", () -> icon(detail, R.id.iv_image) != R.mipmap.default_loading);

        tap(detail, R.id.rl_like);
        // The count and icon change as soon as the tap happens, before the collect reply, which is
        // waited for next.
        assertTrue(texts(detail).contains("( 1 )"));
        assertEquals(R.mipmap.collection, icon(detail, R.id.iv_collection));
        waitFor("the collect reply", () -> CollectionUtils.containsId("g2"));
        // The server's collection list contains the id as a quoted JSON string.
        assertTrue(post("/LiJiServer/Gift/collectionList", "userId=u1&start=0&max=10").contains("\"g2\""));

        PersonDiyFragment collected = new PersonDiyFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The collection fragment is hosted in a plain FragmentActivity, and commitNow makes its
        // view exist before the rows load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
        settle();
        AbsListView grid = ((PullToRefreshAdapterViewBase<?>) collected.getView().findViewById(R.id.gridview_person_diy)).getRefreshableView();
        rowWith(grid, "定制星空灯").findViewById(R.id.cancel_collection).performClick();
        waitFor("the uncollect reply", () -> "取消收藏成功".equals(toast()));
        // The row leaves the grid only after the uncollect reply, so both the toast and the
        // removal are waited for.
        waitFor("the row to go", () -> !texts(grid).contains("定制星空灯"));
        assertFalse(CollectionUtils.containsId("g2"));
        assertFalse(post("/LiJiServer/Gift/collectionList", "userId=u1&start=0&max=10").contains("\"g2\""));

        DetailGiftActivity again = openGift("g2");
        // Reopening from a fresh server copy shows a count of 0 and the uncollected icon.
        assertTrue(texts(again).contains("( 0 )"));
        assertEquals(R.mipmap.uncollection, icon(again, R.id.iv_collection));
        tap(again, R.id.rl_detail);
        GiftWebActivity web = openNext(GiftWebActivity.class);
        assertTrue(texts(web).contains("定制星空灯"));
        // The web screen loads the server's web page for the gift, with the gift id as a query
        // parameter.
        assertEquals(server.getBase() + "/LiJiServer/Gift/webpage?giftId=g2",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void giftCollectAsksSignedOutUsersToSignInAndReportsAFailure() {
        DetailGiftActivity detail = openGift("g2");
        tap(detail, R.id.rl_like);
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        // A signed-out tap changes nothing on screen and sends the user to sign in.
        assertTrue(texts(detail).contains("( 0 )"));

        signIn();
        server.stop();
        // Signed in but with the server stopped, the tap reaches the request, which fails.
        tap(detail, R.id.rl_like);
        waitFor("the failure toast", () -> "点赞失败".equals(toast()));
        // After the failure, the gift id is not kept as collected on the device.
        assertFalse(CollectionUtils.containsId("g2"));
    }

    // ---------------------------------------------------------------- helpers

    /** The shown row of a list or grid whose texts contain the text. */
    private static View rowWith(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        // The failure lists every text in the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** A keyboard user moves into the theme list and presses Enter on its first row. */
    private static void enterOnFirstRow(Activity themes) {
        ((PullToRefreshAdapterViewBase<?>) themes.findViewById(R.id.pullToRefreshListView)).getRefreshableView().requestFocus();
        // DPAD_DOWN moves focus onto the first row, then DPAD_CENTER activates it; each key is
        // sent as a down and an up event.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER}) {
            themes.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            themes.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Idling the main looper lets the click handler start the next activity before the caller
        // reads it.
        idle();
    }

    /** The list of a feedback tab. */
    private static AbsListView list(FeedbackActivity feedback, int tab) {
        ViewPager pager = feedback.findViewById(R.id.pager);
        // The page fragment comes from the pager's adapter, and its view must already exist for
        // the lookup below.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The pull-to-refresh wrapper is unwrapped to the AbsListView that holds the rows.
        return ((PullToRefreshAdapterViewBase<?>) page.getView().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    /** Taps the row that opens the one-field editor, types the text and commits it. */
    private static void editField(EditUserInfoActivity edit, int row, String text) {
        tap(edit, row);
        Intent ask = next();
        EditForResultActivity field = open(EditForResultActivity.class, ask);
        ((EditText) field.findViewById(R.id.et_content)).setText(text);
        tap(field, R.id.tv_commit);
        // The editor must finish on commit; otherwise the value was refused and there is no result
        // to hand back.
        assertTrue(field.isFinishing());
        // The editor's result code and intent are delivered to the profile screen against the
        // request that started it, as the system would.
        shadowOf(edit).receiveResult(ask, shadowOf(field).getResultCode(), shadowOf(field).getResultIntent());
        // Idling lets the profile screen apply the returned value before the caller reads its
        // texts.
        idle();
    }

    /** Opens the photo menu, picks the item (camera or gallery) and hands the result back to the screen. */
    private static void photo(EditUserInfoActivity edit, int item, Intent result) {
        tap(edit, R.id.rl_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // The result is sent with RESULT_OK against the intent the menu item started.
        shadowOf(edit).receiveResult(next(), Activity.RESULT_OK, result);
    }

    /** Opens the gift detail as the gift lists do, with the gift as the server sends it. */
    private DetailGiftActivity openGift(String id) {
        // The gift is taken from the server's list of the first 20 gifts by id, and get() throws
        // if the id is absent.
        Gift gift = JSON.parseArray(post("/LiJiServer/Gift/findGiftByName", "giftName=&start=0&max=20"), Gift.class)
                .stream().filter(g -> g.getId().equals(id)).findFirst().get();
        return open(DetailGiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailGiftActivity.class).putExtra("gift", gift));
    }
}
