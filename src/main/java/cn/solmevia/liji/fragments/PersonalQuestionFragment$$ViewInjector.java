/*
 * Binds the question list and the no-data image of the personal question fragment: inject looks
 * each view up by id and casts it, failing with the field description if it is absent. reset nulls
 * both fields so the fragment holds no views after teardown.
 */
package cn.solmevia.liji.fragments;

import cn.solmevia.liji.R;

public class PersonalQuestionFragment$$ViewInjector<T extends cn.solmevia.liji.fragments.PersonalQuestionFragment>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
            final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
        target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    }

    @Override
    public void reset(T target) {
        target.pullToRefreshListView = null;
        target.iv_nodata = null;
    }
}
