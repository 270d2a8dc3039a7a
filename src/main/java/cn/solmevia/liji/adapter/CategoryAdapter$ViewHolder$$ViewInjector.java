/*
 * Binds the four views of one category row into a CategoryAdapter.ViewHolder and clears them
 * again. The holder's constructor reaches inject through ButterKnife.inject.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class CategoryAdapter$ViewHolder$$ViewInjector<T extends CategoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description if the row lacks the id.
        // castView then casts to the field type, for example category_icon to RoundedImageView,
        // and fails the same way on a mismatch.
        View view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'");
        target.tv_category = (TextView) finder.castView(view, R.id.tv_category, "field 'tv_category'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_category_english, "field 'tv_category_english'");
        target.tv_category_english = (TextView) finder.castView(view2, R.id.tv_category_english, "field 'tv_category_english'");
        View view3 = (View) finder.findRequiredView(source, R.id.category_icon, "field 'category_icon'");
        target.category_icon = (RoundedImageView) finder.castView(view3, R.id.category_icon, "field 'category_icon'");
        View view4 = (View) finder.findRequiredView(source, R.id.right_line, "field 'right_line'");
        target.right_line = (ImageView) finder.castView(view4, R.id.right_line, "field 'right_line'");
    }

    @Override
    public void reset(T target) {
        // Afterwards the holder has no view references until inject binds it again.
        target.tv_category = null;
        target.tv_category_english = null;
        target.category_icon = null;
        target.right_line = null;
    }
}
