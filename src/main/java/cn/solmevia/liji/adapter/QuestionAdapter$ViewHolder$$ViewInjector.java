/*
 * Binds the six child views of a question row (avatar, name, subject label, sex icon, comment
 * count and text) to the ViewHolder's fields, and clears them again. QuestionAdapter depends on
 * inject having filled every field before it binds data. The avatar field is a RoundedImageView,
 * so the layout must use that widget under question_user_icon.
 */
package cn.solmevia.liji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.solmevia.liji.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class QuestionAdapter$ViewHolder$$ViewInjector<T extends QuestionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each view is required: if any of the six ids is missing from the inflated layout, or has
   * another widget type, injection fails and names the field.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_user_icon, "field 'questionUserIcon'");
    target.questionUserIcon = (RoundedImageView) finder.castView(view, R.id.question_user_icon, "field 'questionUserIcon'");
    view = finder.findRequiredView(source, R.id.question_username, "field 'questionUsername'");
    target.questionUsername = (TextView) finder.castView(view, R.id.question_username, "field 'questionUsername'");
    view = finder.findRequiredView(source, R.id.question_object, "field 'questionObject'");
    target.questionObject = (TextView) finder.castView(view, R.id.question_object, "field 'questionObject'");
    view = finder.findRequiredView(source, R.id.question_sex, "field 'questionSex'");
    target.questionSex = (ImageView) finder.castView(view, R.id.question_sex, "field 'questionSex'");
    view = finder.findRequiredView(source, R.id.question_comments, "field 'questionComments'");
    target.questionComments = (TextView) finder.castView(view, R.id.question_comments, "field 'questionComments'");
    view = finder.findRequiredView(source, R.id.question_content, "field 'questionContent'");
    target.questionContent = (TextView) finder.castView(view, R.id.question_content, "field 'questionContent'");
  }

  /**
   * Nulls all six references; the holder cannot be bound again until it is injected anew.
   */
  public void reset(T target) {
    target.questionUserIcon = null;
    target.questionUsername = null;
    target.questionObject = null;
    target.questionSex = null;
    target.questionComments = null;
    target.questionContent = null;
  }
}
