package cn.solmevia.liji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.solmevia.liji.activities.SplashActivity;

/**
 * The start command (see README): starts the server replacement, points the app at it, launches the
 * launcher under Robolectric, goes past the splash (and the guide on first use, by its entry button) and
 * prints each screen with its visible texts; the last one is also written to target/screen.png.
 * Not part of the test run (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends JobTest {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        while (true) {
            Intent intent = next();
            if (intent == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            for (int i = 0; i < 100; i++) { // two seconds for the server's replies and the pictures
                idle();
                sleep(20);
            }
            show(activity);
            View entry = activity.findViewById(R.id.guide_entry_bt);
            if (entry != null) { // the guide: a person swipes to the last page and taps the entry button
                ((ViewPager) activity.findViewById(R.id.guide_viewpager)).setCurrentItem(3);
                idle();
                entry.performClick();
                idle();
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts(activity));
    }
}
