/*
 * Robolectric tests of the question tab in the main screen, the ask screen and a question's detail
 * page with its comments and replies. Tests reach the tab's pages through the pager adapter and
 * call the pull-to-refresh callbacks directly to load more or reload. Rows are read by asking each
 * list's own adapter for every row view, rather than from the laid-out children. Results are
 * checked on screen and against what the stub server returns afterwards.
 */
package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cn.solmevia.liji.activities.DetailQuestionActivity;
import cn.solmevia.liji.activities.EditQuestionActivity;
import cn.solmevia.liji.activities.EditReplyCommentsActivity;
import cn.solmevia.liji.activities.LoginActivity;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.fragments.QuestionFragment;
import cn.solmevia.liji.fragments.QuestionlListFragment;
import cn.solmevia.liji.model.Question;

/** The questions tab, asking, and a question's detail with its comments and replies. */
public class QuestionJobsTest extends JobTest {

    /**
     * Labels in pager order: page i shows TABS[i]. Pages 2 to 12 are recipients whose object type
     * is one less than the page index, so "长辈" at page 11 is type 10.
     */
    private static final String[] TABS = {"最热", "最新", "男票", "基友", "女盆友", "闺蜜", "朋友", "同事", "同学", "老师", "领导", "长辈", "恶搞"};

    @Test
    public void questionsTabListsHotLatestAndEachRecipientPagesAndOpensADetail() {
        QuestionFragment tab = questionTab();
        ViewPager pager = tab.getView().findViewById(R.id.pager);
        // One page per label: 13 in all.
        assertEquals(13, pager.getAdapter().getCount());
        assertTrue(texts(tab.getView().findViewById(R.id.tabs)).startsWith(String.join("|", TABS)));

        List<String> hots = rows(page(tab, 0));
        // The first hot row is q1, with 3 comments.
        assertEquals("礼记小编| 男票|男朋友生日送什么好？|评论 |3|", hots.get(0));
        assertTrue(hots.get(1), hots.get(1).endsWith("闺蜜要结婚了，求推荐|评论 |1|"));

        QuestionlListFragment latest = page(tab, 1);
        // The latest page loads its first 10 questions.
        assertEquals(10, rows(latest).size());
        assertTrue(rows(latest).get(0).contains("第一次见家长带什么"));
        View list = latest.getView().findViewById(R.id.pullToRefreshListView);
        // Pulling up appends the next page, bringing the total to 14 distinct rows, with the
        // oldest question last.
        latest.onPullUpToRefresh((PullToRefreshBase) list);
        settle();
        List<String> all = rows(latest);
        assertEquals(14, all.size());
        assertEquals(14, new HashSet<>(all).size());
        assertTrue(all.get(13).contains("男朋友生日送什么好？"));
        latest.onPullDownToRefresh((PullToRefreshBase) list);
        latest.onPullUpToRefresh((PullToRefreshBase) list);
        settle();
        // Pulling down reloads from the start, and a further pull up gives the same 14 rows in the
        // same order, with nothing doubled.
        assertEquals(all, rows(latest));

        for (int i = 2; i < 13; i++) {
            for (String row : rows(page(tab, i))) {
                // Every row of a recipient page carries that page's label in its recipient field.
                assertTrue(TABS[i] + ": " + row, row.contains("| " + TABS[i] + "|"));
            }
        }
        // Page 11 ("长辈") holds 3 questions.
        assertEquals(3, rows(page(tab, 11)).size());

        // The row view is built by the adapter and clicked, which starts the detail screen with
        // the question as a serializable extra.
        row(page(tab, 0), 0).performClick();
        assertEquals("q1", ((Question) expect(DetailQuestionActivity.class).getSerializableExtra("question")).getId());
    }

    @Test
    public void askChoosesARecipientPublishesAndTheQuestionHeadsLatestAndItsTab() {
        QuestionFragment tab = questionTab();
        tab.getView().findViewById(R.id.add_question).performClick();
        // A signed-out ask is refused before the ask screen opens.
        assertEquals("请先登录！", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());

        signIn();
        tab.getView().findViewById(R.id.add_question).performClick();
        EditQuestionActivity edit = openNext(EditQuestionActivity.class);
        // Item 10 is type 10, which the selector shows as "长辈".
        choose(edit, 10);
        assertEquals("长辈", text(edit, R.id.tv_select));
        ((EditText) edit.findViewById(R.id.et_content)).setText("送爷爷什么好\uD83D\uDE04");
        edit.findViewById(R.id.tv_publish).performClick();
        waitFor("publish", edit::isFinishing);
        assertEquals("提交成功啦！", toast());
        Question kept = JSON.parseArray(post("/LiJiServer/Question/findLatests", "start=0&max=1"), Question.class).get(0);
        // The emoji typed in is stored on the server as ":smile:", and type 10 and the user id are
        // kept with it.
        assertEquals("送爷爷什么好:smile:", kept.getContent());
        assertEquals(10, kept.getObjectType());
        assertEquals("u1", kept.getUser().getId());

        // Page 1 (latest) and page 11 (长辈) are reloaded, and the new question must head both,
        // shown with its emoji again.
        for (int i : new int[]{1, 11}) {
            QuestionlListFragment page = page(tab, i);
            page.onPullDownToRefresh((PullToRefreshBase) page.getView().findViewById(R.id.pullToRefreshListView));
            settle();
            assertEquals(TABS[i], "礼记小编| 长辈|送爷爷什么好\uD83D\uDE04|评论 |0|", rows(page).get(0));
        }
    }

    @Test
    public void askRefusesEmptyTextAndNoTypeAndReportsAnUnreachableServer() {
        signIn();
        EditQuestionActivity edit = open(EditQuestionActivity.class);
        edit.findViewById(R.id.tv_publish).performClick();
        // Empty text is checked before the missing type, so this toast comes first.
        assertEquals("亲，您还没有填写内容！", toast());
        ((EditText) edit.findViewById(R.id.et_content)).setText("送什么好");
        edit.findViewById(R.id.tv_publish).performClick();
        assertEquals("亲，您还未选择对象类别哦", toast());
        choose(edit, 1);
        server.stop();
        edit.findViewById(R.id.tv_publish).performClick();
        waitFor("the failure", () -> "提交失败啦!".equals(toast()));
        // A failed publish keeps the ask screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void detailShowsTheQuestionAndCommentsAndTakesACommentAndAReply() {
        signIn();
        Question q1 = fetch("/LiJiServer/Question/findById", "questionId=q1", Question.class);
        // The controller is kept so the screen can be paused and resumed later to make it reload.
        ActivityController<DetailQuestionActivity> controller = Robolectric.buildActivity(DetailQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailQuestionActivity.class).putExtra("question", q1)).setup();
        DetailQuestionActivity detail = controller.get();
        settle();
        assertTrue(texts(detail).contains("礼记小编| 男票|男朋友生日送什么好？|"));
        assertEquals("(3)", text(detail, R.id.tv_comments_num));
        List<String> comments = rows(detail.findViewById(R.id.NoscrollListview));
        assertEquals(3, comments.size());
        // Each comment row ends with the comment it answers, prefixed with "@" and that author's
        // name.
        assertEquals("小美|那就手工钱包|@礼记小编: 手表预算有点高|", comments.get(0));

        ((EditText) detail.findViewById(R.id.ed_comments)).setText("送个手账本\uD83C\uDF81");
        detail.findViewById(R.id.btn_comments).performClick();
        waitFor("the comment", () -> rows(detail.findViewById(R.id.NoscrollListview)).size() == 4);
        assertEquals("(4)", text(detail, R.id.tv_comments_num));
        // A new comment goes to the top of the list and is shown with its emoji, while the server
        // stores it as ":gift:".
        assertEquals("礼记小编|送个手账本\uD83C\uDF81|", rows(detail.findViewById(R.id.NoscrollListview)).get(0));
        assertTrue(post("/LiJiServer/Comment/findAll", "ownerId=q1&start=0&max=10").contains("送个手账本:gift:"));

        ListView list = detail.findViewById(R.id.NoscrollListview);
        // Row 1 is the comment from "小美", now second after the new comment; the view is built by
        // the adapter and its reply icon is clicked.
        adapter(list).getView(1, null, list).findViewById(R.id.iv_coment_coment).performClick();
        Intent replyIntent = expect(EditReplyCommentsActivity.class);
        assertEquals("回复小美", replyIntent.getStringExtra("title"));
        EditReplyCommentsActivity reply = open(EditReplyCommentsActivity.class, replyIntent);
        assertEquals("回复小美", text(reply, R.id.tv_title));
        ((EditText) reply.findViewById(R.id.edit_comments)).setText("钱包不错");
        reply.findViewById(R.id.tv_commit).performClick();
        waitFor("the reply", reply::isFinishing);
        assertEquals("回复成功", toast());
        // Pausing and resuming makes the detail screen reload, so the reply shows as a fifth row,
        // at the top.
        controller.pause().resume();
        waitFor("the reply in the list", () -> rows(detail.findViewById(R.id.NoscrollListview)).size() == 5);
        assertEquals("礼记小编|钱包不错|@小美: 那就手工钱包|", rows(detail.findViewById(R.id.NoscrollListview)).get(0));
    }

    @Test
    public void detailByIdPagesCommentsAndAsksASignedOutUserToSignIn() {
        for (int i = 0; i < 10; i++) {
            // Ten extra comments bring q1 to 3 + 10 = 13.
            post("/LiJiServer/Comment/publish", "ownerId=q1&userId=u2&dataType=5&content=c" + i);
        }
        // Only the question id is passed, so the detail screen fetches the question itself.
        DetailQuestionActivity detail = open(DetailQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailQuestionActivity.class).putExtra("questionId", "q1"));
        assertEquals("(13)", text(detail, R.id.tv_comments_num));
        ListView list = detail.findViewById(R.id.NoscrollListview);
        // The first page of comments holds 10.
        assertEquals(10, rows(list).size());
        PullToRefreshBase scroll = detail.findViewById(R.id.scrollView);
        detail.onPullUpToRefresh(scroll);
        settle();
        // One pull up loads the remaining 3, and all 13 rows are distinct.
        assertEquals(13, new HashSet<>(rows(list)).size());
        detail.onPullUpToRefresh(scroll);
        settle();
        assertEquals("没有更多的评论了", toast());
        // Another pull up finds nothing more, toasts, and leaves 13 rows.
        assertEquals(13, rows(list).size());

        detail.findViewById(R.id.btn_comments).performClick();
        assertEquals("请登录后评论", toast());
        assertEquals(LoginActivity.class.getName(), nextClass());
        signIn();
        detail.findViewById(R.id.btn_comments).performClick();
        // Once signed in, the next refusal is the empty comment.
        assertEquals("评论内容不能为空", toast());
    }

    @Test
    public void aRecipientPageRebuiltByTheSystemKeepsItsRecipient() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // getInstance(1) makes the page for recipient type 1, shown as "男票".
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, QuestionlListFragment.getInstance(1)).commitNow();
        host.recreate();
        settle();
        // After recreate, the rebuilt fragment is taken from the new activity's fragment manager,
        // and each of its rows must still be for "男票".
        List<String> rows = rows((QuestionlListFragment) host.get().getSupportFragmentManager().getFragments().get(0));
        assertFalse(rows.isEmpty());
        for (String row : rows) {
            assertTrue(row, row.contains("| 男票|"));
        }
    }

    private static QuestionFragment questionTab() {
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.ll_question);
        // The question tab is found among the main screen's fragments after its tab button is
        // tapped.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) {
                return (QuestionFragment) f;
            }
        }
        throw new AssertionError("no question tab");
    }

    private static QuestionlListFragment page(QuestionFragment tab, int i) {
        ViewPager pager = tab.getView().findViewById(R.id.pager);
        // Switching without smooth scrolling and then settling lets the page create its view and
        // load rows before its fragment is returned.
        pager.setCurrentItem(i, false);
        settle();
        return (QuestionlListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static void choose(EditQuestionActivity edit, int type) {
        edit.findViewById(R.id.tv_select).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Popup item ids are named "item" followed by the type number, resolved by name at run
        // time.
        popup.findViewById(edit.getResources().getIdentifier("item" + type, "id", edit.getPackageName())).performClick();
    }

    private static ListView listOf(QuestionlListFragment page) {
        // The rows live in the ListView inside the pull-to-refresh wrapper.
        return ((PullToRefreshBase<ListView>) page.getView().findViewById(R.id.pullToRefreshListView)).getRefreshableView();
    }

    private static View row(QuestionlListFragment page, int i) {
        // The row view is built fresh by the adapter, so it exists even if it is not laid out.
        return adapter(listOf(page)).getView(i, null, listOf(page));
    }

    private static Adapter adapter(ListView list) {
        Adapter a = list.getAdapter();
        // A list with header or footer views wraps its adapter, which is unwrapped here so row
        // indexes start at the first data row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static List<String> rows(QuestionlListFragment page) {
        return rows(listOf(page));
    }

    /** The texts of the rows the list's adapter shows (header and footer rows left out). */
    private static List<String> rows(ListView list) {
        Adapter adapter = adapter(list);
        List<String> rows = new ArrayList<>();
        // Every adapter position is rendered, including rows not currently on screen.
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }
}
