/*
 * Binds a SearchStrategyFragment's pull-to-refresh grid and no-data layout from a source view, and
 * clears them again. inject looks up each id as a required view and casts it into the matching
 * package-visible field. reset sets both fields to null, and the fragment's null checks on the
 * grid depend on that once its views are gone.
 */
package cn.solmevia.liji.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * ButterKnife injector for {@code SearchStrategyFragment}.
 * Binds the fragment's views to its fields and releases them on reset.
 */
public class SearchStrategyFragment$$ViewInjector<T extends SearchStrategyFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullTorefreshgridview, "field 'pullTorefreshgridview'");
        target.pullTorefreshgridview = finder.castView(view, R.id.pullTorefreshgridview, "field 'pullTorefreshgridview'");

        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
        target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    }

    @Override
    public void reset(T target) {
        target.pullTorefreshgridview = null;
        target.rl_nodata = null;
    }
}
