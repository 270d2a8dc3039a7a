/*
 * Binds the four text views of MyAlertDialog from a layout root and clears them again, so the
 * dialog's package-private fields are set in one place.
 */
package cn.solmevia.liji.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

public class MyAlertDialog$$ViewInjector<T extends MyAlertDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a layout lacking any of the four ids fails here
        // rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields drops the view references held by the dialog.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;
    }
}
