/*
 * Drives the splash, guide and main screens under Robolectric through JobTest's helpers (open,
 * idle, waitFor, nextClass, tap, texts, toast) and checks what each screen shows and which
 * activity it starts next. Main-looper time is advanced by hand past the splash animation, and a
 * real sleep covers the back-press window. System properties steer the test server: its version
 * reply, or an unreachable address.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cn.solmevia.liji.activities.GuideActivity;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.activities.SplashActivity;
import cn.solmevia.liji.dialog.MyAlertDialog;
import cn.solmevia.liji.fragments.HomeFragment;
import cn.solmevia.liji.fragments.PersonalFragment;
import cn.solmevia.liji.fragments.QuestionFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

/** The start — splash, guide — and the main screen. */
public class StartJobsTest extends JobTest {

    @Test
    public void splashOpensTheGuideOnFirstUseAndSignsTheSavedUserIn() {
        // With a known saved user and the first-use flag left unchanged, the splash is expected to
        // both sign in and lead to the guide.
        SharePrefrenceUtil.getInstance().setUerInfo(SEED_USER);
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_image).getVisibility());
        // The sign-in finishes later, so waitFor polls until MyApplication.user is set, rather
        // than asserting at once.
        waitFor("the sign-in", () -> MyApplication.user != null);
        assertEquals("礼记小编", MyApplication.user.getNickName());
        assertEquals(SEED_USER, SharePrefrenceUtil.getInstance().getUserInfo());
        // idle runs the main-looper work queued after the sign-in, which is when the push stub
        // records the alias.
        idle();
        assertEquals(SEED_USER, JPushInterface.lastAlias);
        assertNull("nothing opens before the animation ends", nextClass());
        // Nothing is started before this point; the 2200 ms advance in afterAnimation is what lets
        // the splash move on.
        afterAnimation();
        assertEquals(GuideActivity.class.getName(), nextClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheMainScreenLaterAndIgnoresAnUnknownSavedUser() {
        // With first use turned off, the splash goes to the main screen. The unknown saved id
        // leaves MyApplication.user null instead of failing.
        SharePrefrenceUtil.getInstance().setIsFirstUser(false);
        SharePrefrenceUtil.getInstance().setUerInfo("nobody");
        open(SplashActivity.class);
        afterAnimation();
        assertEquals(MainActivity.class.getName(), nextClass());
        assertNull(MyApplication.user);
    }

    @Test
    public void guideShowsFourPagesAndItsEntryOpensTheMainScreen() {
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        View entry = guide.findViewById(R.id.guide_entry_bt);
        // The four page dots, in page order, so dots[i] belongs to page i.
        int[] dots = {R.id.guide_order1, R.id.guide_order2, R.id.guide_order3, R.id.guide_order4};
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, entry.getVisibility());
        // Only the last page, index 3, shows the entry button. idle lets the page-change callbacks
        // run before the checks.
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, entry.getVisibility());
        for (int i = 0; i < 4; i++) {
            // The dot of the current page uses guide_order_current and every other dot uses
            // guide_order_nochoice. This is checked through the resource each background was
            // created from.
            assertEquals(i == 3 ? R.mipmap.guide_order_current : R.mipmap.guide_order_nochoice,
                    shadowOf(guide.findViewById(dots[i]).getBackground()).getCreatedFromResId());
        }
        pager.setCurrentItem(1);
        idle();
        assertEquals(View.GONE, entry.getVisibility());
        assertEquals(R.mipmap.guide_order_current, shadowOf(guide.findViewById(dots[1]).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.guide_order_nochoice, shadowOf(guide.findViewById(dots[3]).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(3);
        idle();
        entry.performClick();
        assertEquals(MainActivity.class.getName(), nextClass());
        // After the entry is tapped, getUseValue reads false and the guide finishes.
        assertFalse(SharePrefrenceUtil.getInstance().getUseValue());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainScreenTabsSwitchFragmentsAndTheirStyle() {
        MainActivity main = open(MainActivity.class);
        // The home tab is selected at start. Each tap below moves the on icon, the theme colour
        // and the single visible fragment to the tapped tab, and turns the previous icon off.
        assertTab(main, HomeFragment.class, R.id.iv_home, R.id.tv_home, R.mipmap.main_home_on);
        tap(main, R.id.ll_question);
        assertTab(main, QuestionFragment.class, R.id.iv_question, R.id.tv_question, R.mipmap.main_question_on);
        assertEquals(R.mipmap.main_home_off, icon(main, R.id.iv_home));
        tap(main, R.id.ll_personal);
        assertTab(main, PersonalFragment.class, R.id.iv_personal, R.id.tv_personal, R.mipmap.main_personal_on);
        assertTrue(texts(main).contains("未登录"));
        tap(main, R.id.ll_home);
        assertTab(main, HomeFragment.class, R.id.iv_home, R.id.tv_home, R.mipmap.main_home_on);
        assertEquals(R.mipmap.main_personal_off, icon(main, R.id.iv_personal));
    }

    @Test
    public void mainScreenRecreatedAfterRotationKeepsOneFragmentPerTab() {
        // recreate rebuilds the activity as on a rotation. Exactly one fragment in the manager
        // afterwards means the restored fragments weren't added a second time.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.recreate().get();
        settle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        tap(main, R.id.ll_question);
        assertTab(main, QuestionFragment.class, R.id.iv_question, R.id.tv_question, R.mipmap.main_question_on);
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity main = open(MainActivity.class);
        // The first press is consumed (onKeyDown returns true), shows the warning toast and leaves
        // the screen open.
        assertTrue(back(main));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // 2100 ms exceeds the two-second window, so the next press counts as a first press again.
        sleep(2100);
        assertTrue(back(main));
        assertFalse("a press more than two seconds later only warns again", main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // This manager allows every permission, including restoring the old manager in finally,
        // but turns System.exit into an exception so the JVM keeps running and the status can be
        // checked.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            back(main);
            throw new AssertionError("the second press did not leave");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is already finishing when exit is reached, so finish runs before
        // System.exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void startCheckShowsTheUpdateDialogOnlyForAnotherVersion() {
        // The test server reports version 2, and the main screen is expected to show the update
        // dialog with its four texts.
        System.setProperty("server.versionCode", "2");
        open(MainActivity.class);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("检查更新|发现新版本啦！为了您更好的体验，请尽快更新哦！|立即更新|下次再说|",
                texts(dialog.getWindow().getDecorView()));
        dialog.dismiss();
        // Clearing Robolectric's latest dialog makes the following null checks refer only to the
        // next openings.
        ShadowDialog.reset();
        System.setProperty("server.versionCode", "1");
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Port 1 on localhost refuses connections, so the version check gets no reply and no
        // dialog appears.
        System.setProperty("liji.server", "http://127.0.0.1:1"); // no server: the start check stays silent
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void afterAnimation() {
        // Advances the main looper by 2200 ms, past the splash animation, so the splash's delayed
        // start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
    }

    private static boolean back(Activity a) {
        // Only the down event is delivered, straight to onKeyDown, and its handled flag is
        // returned.
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void assertTab(MainActivity main, Class<? extends Fragment> shown, int icon, int label, int onIcon) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is visible exactly when it is of the expected tab's
            // class. The message names the fragment that fails.
            assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), f.isVisible());
        }
        assertEquals(onIcon, icon(main, icon));
        // The selected tab's label must use the theme colour.
        assertEquals(main.getResources().getColor(R.color.theme_color), ((TextView) main.findViewById(label)).getCurrentTextColor());
    }
}
