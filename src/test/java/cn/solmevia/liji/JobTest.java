package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.solmevia.liji.fragments.PersonalFragment;
import cn.solmevia.liji.global.MyApplication;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.model.User;
import server.AppServer;
import view.RefreshLayout;

/**
 * Base of the job tests: a fresh server replacement on a free port for each test, the app pointed at it,
 * and the few steps a test takes through the running program.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected AppServer server;

    @Before
    public void startServer() {
        server = AppServer.start(0);
        System.setProperty("liji.server", server.getBase());
        MyApplication.user = null;
        // state kept in static fields across tests in one sandbox
        PersonalFragment.data.clear();
        Platform.lastShare = null;
        Platform.lastSharePlatform = null;
        JPushInterface.lastAlias = null;
        ImageLoader.getInstance().clearDiskCache();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("server.versionCode");
        System.clearProperty("update.versionCode");
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the request threads run until the condition holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Lets requests that are under way land: until, twice in a row, no request runs and the main looper is idle (10 s at most). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
            idle();
            sleep(10);
            quiet = quiet() ? quiet + 1 : 0;
        }
    }

    private static boolean quiet() {
        AsyncHttpClient client = ReflectionHelpers.getStaticField(HttpEngine.class, "client");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) client.getThreadPool();
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Checks the next activity the app started is of the class, and opens it. */
    protected static <T extends Activity> T openNext(Class<T> cls) {
        return open(cls, expect(cls));
    }

    /** The intent of the next activity the app started, checked to be of the class. */
    protected static Intent expect(Class<?> cls) {
        Intent intent = next();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A person taps the view, and what it asks of the server lands. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The next activity the app started, or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String nextClass() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees in the view tree, joined by '|'. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource the image view (found by id under root) shows. */
    protected static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static int icon(Activity activity, int id) {
        return icon(activity.getWindow().getDecorView(), id);
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    // ---------------------------------------------------------------- gestures

    /** A finger drags the view from fromY to toY at x and lifts. */
    protected static void swipe(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * A finger drags the content, scrolled to its top, down and lets go; the spinner then calls the listener
     * at the end of its animation, which runs only when drawn, so that call is made here.
     */
    protected static void pullDown(SwipeRefreshLayout refreshLayout) {
        View scroll = refreshLayout.findViewById(R.id.scrollView);
        if (scroll != null) {
            scroll.scrollTo(0, 0);
        }
        swipe(refreshLayout, 100, 20, 20 + refreshLayout.getHeight() * 0.9f);
        assertTrue(refreshLayout.isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refreshLayout, "mListener").onRefresh();
    }

    /** A finger drags the content, scrolled to its end, up, as a person asks for more; what it asks lands. */
    protected static void pullUp(RefreshLayout refreshLayout) {
        View scroll = refreshLayout.findViewById(R.id.scrollView);
        if (scroll != null) {
            scroll.scrollTo(0, 1 << 20);
        }
        swipe(refreshLayout, 100, 600, 200);
        settle();
    }

    /** A finger drags the page to its end and lifts. */
    protected static void scrollToBottomAndLift(ScrollView scrollView) {
        idle();
        scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight() - scrollView.getHeight());
        long t = SystemClock.uptimeMillis();
        scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A person pulls a PullToRefresh list down (or up past its end): the listener the screen registered on it runs. */
    protected static void pull(View view, boolean down) {
        PullToRefreshBase<?> p = (PullToRefreshBase<?>) view;
        PullToRefreshBase.OnRefreshListener2 l = ReflectionHelpers.getField(p, "mOnRefreshListener2");
        if (down) {
            l.onPullDownToRefresh(p);
        } else {
            l.onPullUpToRefresh(p);
        }
        settle();
    }

    // ---------------------------------------------------------------- the server replacement

    /** The rows of a table of the server replacement, for a test to change its data as the real server's changes. */
    protected List<JSONObject> serverTable(String name) {
        return ReflectionHelpers.<Map<String, List<JSONObject>>>getField(server, "db").get(name);
    }

    /** Posts a form to the server replacement, as the app does, and returns the reply. */
    protected String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBase() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Posts a form to the server replacement and reads the reply as an object of the class. */
    protected <T> T fetch(String path, String form, Class<T> cls) {
        return JSON.parseObject(post(path, form), cls);
    }

    /** Signs the seeded user in, as the splash's auto sign-in does. */
    protected User signIn() {
        return signIn(SEED_USER);
    }

    protected User signIn(String userId) {
        MyApplication.user = fetch("/LiJiServer/User/login", "userId=" + userId, User.class);
        return MyApplication.user;
    }

    protected static final String SEED_USER = "u1";
}
