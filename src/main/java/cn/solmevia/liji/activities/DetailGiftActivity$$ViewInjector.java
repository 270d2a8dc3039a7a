/*
 * Connects each view field of a DetailGiftActivity to the view with the matching id, and later
 * releases those fields. inject asks the ButterKnife Finder for each required view in source,
 * casts it to the field's declared type and assigns it to target, covering twelve fields. reset
 * sets the same twelve fields back to null. Every field the activity uses from its layout must be
 * assigned here before any of its handlers run.
 */
package cn.solmevia.liji.activities;

import android.view.View;

import cn.solmevia.liji.R;

public class DetailGiftActivity$$ViewInjector<T extends cn.solmevia.liji.activities.DetailGiftActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is what ButterKnife puts in the error it raises when this
        // id is not found in source, so a layout without the id fails here rather than later.
        view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
        // castView converts the found view to the declared type of the field, so a layout that
        // uses a different widget class for this id fails at this call.
        target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.showtime, "field 'showtime'");
        target.showtime = finder.castView(view, R.id.showtime, "field 'showtime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_objectType, "field 'tvObjectType'");
        target.tvObjectType = finder.castView(view, R.id.tv_objectType, "field 'tvObjectType'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
        target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view = finder.findRequiredView(source, R.id.rl_like, "field 'rlLike'");
        target.rlLike = finder.castView(view, R.id.rl_like, "field 'rlLike'");
        view = finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
        target.rlDetail = finder.castView(view, R.id.rl_detail, "field 'rlDetail'");
        // This image is the like icon that the activity switches between the collected and
        // uncollected resources.
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
        target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    }

    @Override
    public void reset(T target) {
        // After reset every bound field is null, so any code that can run after that must check
        // the fields first, as the like-failure callback does with tvLike.
        target.topbar = null;
        target.ivLeft = null;
        target.topTitle = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.showtime = null;
        target.tvContent = null;
        target.tvObjectType = null;
        target.tvLike = null;
        target.rlLike = null;
        target.rlDetail = null;
        target.iv_collection = null;
    }
}
