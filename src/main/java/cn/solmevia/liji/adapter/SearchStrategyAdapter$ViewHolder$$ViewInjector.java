/*
 * Binds the four views of a SearchStrategyAdapter row holder and releases them again. inject asks
 * the ButterKnife Finder for each id as a required view in source and casts it into the matching
 * holder field. reset sets the same four fields back to null, so the holder no longer refers to
 * those views.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class SearchStrategyAdapter$ViewHolder$$ViewInjector<T extends SearchStrategyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to describe the failure if this id is absent from source
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.search_stategy_image, "field 'searchStategyImage'");
    target.searchStategyImage = finder.castView(view, R.id.search_stategy_image, "field 'searchStategyImage'");
    view = finder.findRequiredView(source, R.id.search_stategy_title, "field 'searchStategyTitle'");
    target.searchStategyTitle = finder.castView(view, R.id.search_stategy_title, "field 'searchStategyTitle'");
    view = finder.findRequiredView(source, R.id.search_stategy_collection, "field 'searchStategyCollection'");
    target.searchStategyCollection = finder.castView(view, R.id.search_stategy_collection, "field 'searchStategyCollection'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
  }

  @Override public void reset(T target) {
    target.searchStategyImage = null;
    target.searchStategyTitle = null;
    target.searchStategyCollection = null;
    target.iv_collection = null;
  }
}
