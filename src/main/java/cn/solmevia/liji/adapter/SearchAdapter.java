package cn.solmevia.liji.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The two result pages of the search screen: gifts and strategies.
 */
public class SearchAdapter extends TitlesFragmentPagerAdapter {

    public SearchAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, new String[]{"礼物", "攻略"});
    }
}
