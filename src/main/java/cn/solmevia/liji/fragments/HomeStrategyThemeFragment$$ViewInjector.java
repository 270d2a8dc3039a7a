/*
 * Binds the four view fields of the home strategy theme fragment from a layout source, and clears
 * them again. inject looks up each required view by id and casts it to the field's type, passing a
 * field description that goes into the error if the view is missing or has the wrong type. reset
 * nulls the same four fields so the fragment keeps no views after teardown.
 */
package cn.solmevia.liji.fragments;

import cn.solmevia.liji.R;

public class HomeStrategyThemeFragment$$ViewInjector<T extends cn.solmevia.liji.fragments.HomeStrategyThemeFragment>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
            final T target, Object source) {
        android.view.View view;
        // Each field takes two steps, lookup then cast, and both must use the same id so the error
        // text names the right field.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = finder.castView(view, R.id.list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_strategy, "field 'pullToRefreshScrollView'");
        target.pullToRefreshScrollView = finder.castView(view, R.id.pull_to_refresh_strategy, "field 'pullToRefreshScrollView'");
    }

    @Override
    public void reset(T target) {
        // Fields are cleared in the same set that inject fills, so any field added to inject must
        // also be nulled here.
        target.viewPager = null;
        target.indicator = null;
        target.listView = null;
        target.pullToRefreshScrollView = null;
    }
}
