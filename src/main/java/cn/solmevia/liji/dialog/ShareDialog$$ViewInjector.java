/*
 * Binds the share-platform ListView into ShareDialog's field by its id when inject runs, and nulls
 * that field in reset so the activity no longer holds the view.
 */
package cn.solmevia.liji.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class ShareDialog$$ViewInjector<T extends ShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.umeng_socialize_platforms_lv, "field 'umengSocializePlatformsLv'");
    target.umengSocializePlatformsLv = (ListView) view;
  }

  @Override public void reset(T target) {
    target.umengSocializePlatformsLv = null;
  }
}
