package cn.solmevia.liji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import cn.solmevia.liji.activities.GuideActivity;
import cn.solmevia.liji.activities.MainActivity;
import cn.solmevia.liji.utils.SharePrefrenceUtil;

/** Issue 7.1: the start — splash, guide. */
public class StartJobsTest extends JobTest {

    @Test
    public void guideShowsFourPagesAndItsEntryOpensTheMainScreen() {
        GuideActivity guide = open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        View entry = guide.findViewById(R.id.guide_entry_bt);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals(MainActivity.class.getName(), nextClass());
        assertFalse(SharePrefrenceUtil.getInstance().getUseValue());
    }
}
