/*
 * Opens every activity that AndroidManifest.xml names, each through its own Intent under
 * Robolectric, and fails with one line for each screen that threw. It signs in first, then builds
 * a table of rows from data it fetches from the test server; fetch, post, open and server come
 * from JobTest. The rows are indexed by full class name. For each manifest name, the loop copies
 * that row's key/value pairs into the Intent before opening the screen, and a screen without a row
 * opens with no extras.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.solmevia.liji.model.Gift;
import cn.solmevia.liji.model.Question;
import cn.solmevia.liji.model.Strategy;
import cn.solmevia.liji.model.Theme;
import cn.solmevia.liji.modles.Commodity;

/** Every screen of the manifest opens, with the extras its callers put (the main tabs: StartJobsTest). */
public class ScreensTest extends JobTest {

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        signIn();
        // The one commodity is shared by three rows: CommodityActivity, ShareDialog, and
        // PictureActvity, which takes its other pictures as the images list.
        Commodity commodity = fetch("/LiJiServer2/Commodity/findById", "commodityId=c1", Commodity.class);
        // Each row is a class name relative to the app package, followed by alternating extra keys
        // and values. For example, the EditForResultActivity row has seven entries: a name and
        // three pairs.
        Serializable[][] extras = {
                {"activities.CategoryGiftThemeActivity", "objectCode", 1},
                {"activities.CategoryStrategyThemeActivity", "objectCode", 1},
                {"activities.DetailGiftActivity", "gift", first("/LiJiServer/Gift/findHots", "", Gift.class)},
                {"activities.GiftWebActivity", "gift", first("/LiJiServer/Gift/findHots", "", Gift.class)},
                {"activities.DetailQuestionActivity", "question",
                        fetch("/LiJiServer/Question/findById", "questionId=q1", Question.class)},
                {"activities.DetailStrategyActivity", "strategy",
                        fetch("/LiJiServer/Strategy/findById", "strategyId=s1", Strategy.class)},
                {"activities.EditForResultActivity", "title", "编辑新昵称", "hint", "礼记小编", "limit", 10},
                {"activities.EditReplyCommentsActivity", "title", "回复小美", "commentId", "cm3", "ownerId", "q1", "dataType", 5},
                {"activities.GiftListForThemeActivity", "theme", first("/LiJiServer/Theme/findAll", "dataType=1", Theme.class)},
                {"activities.StrategyListForThemeActivity", "theme", first("/LiJiServer/Theme/findAll", "dataType=2", Theme.class)},
                {"activitys.ActivityCommdofdityes", "ACTIVITY",
                        first("/LiJiServer2/Activity/findRecents", "", cn.solmevia.liji.modles.Activity.class)},
                {"activitys.CommentsActivity", "id", "c1"},
                {"activitys.CommodityActivity", "commodity", commodity},
                {"dialog.ShareDialog", "commodity", commodity},
                {"activitys.DetilsActivity", "type", 4},
                {"activitys.EditCommentActivity", "commodityId", "c1", "beId", "cm7"},
                {"activitys.HistoryActivity", "type", "nice_goods"},
                {"activitys.PictureActvity", "images", new ArrayList<>(commodity.getOtherPics())},
                {"activitys.WebviewActivity", "title", "关于我们", "url", server.getBase() + "/LiJiServer2/User/aboutUs"},
        };
        Map<String, Serializable[]> byName = new HashMap<>();
        for (Serializable[] row : extras) {
            // The manifest names are matched only in this full form. A name written another way
            // (for example one starting with a dot) finds no row and opens without extras.
            byName.put("cn.solmevia.liji." + row[0], row);
        }
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Only activity tags whose first attribute, after whitespace, is android:name are matched.
        // Any other activity tag is skipped entirely.
        Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"").matcher(manifest);
        List<String> failures = new ArrayList<>();
        while (m.find()) {
            String name = m.group(1);
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            // The default array has length 1, so the loop below adds no extras.
            Serializable[] row = byName.getOrDefault(name, new Serializable[1]);
            // The index steps through pairs: for a row of length 7, i is 1, 3 and 5. A row of even
            // length would read past its end, and that error is outside the try.
            for (int i = 1; i < row.length; i += 2) {
                // The values are typed Serializable here, so the putExtra(String, Serializable)
                // overload is used for every value, numbers included.
                intent.putExtra((String) row[i], row[i + 1]);
            }
            try {
                // Throwable is caught so that one broken screen, including a class that isn't an
                // Activity (asSubclass throws), is recorded and the rest still open.
                open(Class.forName(name).asSubclass(Activity.class), intent);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // The message lists every failure on its own line, so one run shows all broken screens.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * Posts the form and returns element 0 of the JSON array in the reply. An empty array throws
     * while the table is built, before any screen opens.
     */
    private <T> T first(String path, String form, Class<T> cls) {
        return JSON.parseArray(post(path, form), cls).get(0);
    }
}
