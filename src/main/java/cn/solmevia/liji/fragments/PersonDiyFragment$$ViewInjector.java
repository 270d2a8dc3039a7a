/*
 * Binds the collected-gift grid and the no-data image of the personal DIY fragment: inject looks
 * each view up by id and casts it, failing with the field description if it is absent. reset nulls
 * both fields so the fragment keeps no views after teardown.
 */
package cn.solmevia.liji.fragments;

import cn.solmevia.liji.R;

public class PersonDiyFragment$$ViewInjector<T extends cn.solmevia.liji.fragments.PersonDiyFragment>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
            final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.gridview_person_diy, "field 'gridview_person_diy'");
        target.gridview_person_diy = finder.castView(view, R.id.gridview_person_diy, "field 'gridview_person_diy'");
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
        target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    }

    @Override
    public void reset(T target) {
        target.gridview_person_diy = null;
        target.iv_nodata = null;
    }
}
