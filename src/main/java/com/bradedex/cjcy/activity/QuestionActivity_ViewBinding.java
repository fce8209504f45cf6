/*
 * Connects QuestionActivity's view fields to the views of its content layout and releases them
 * again. The constructor looks up each id in a root view and stores the typed result in the
 * activity's field; unbind sets every field back to null and can run only once. Field names and
 * ids here must stay in step with the activity's @BindView annotations.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.cjcy.widget.CircularProgressView;

import www.bradedex.com.library.widget.NavigationView;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it to mark them released.
   */
  private QuestionActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups fail.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails if the id is missing from source or the view has
   * another type; the quoted field name is the text used in that failure message.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Uses butterknife.R.id.title, matching the activity's annotation for this field, while all
    // other lookups use the com.bradedex.housekeeper.R ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NavigationView.class);
    target.tvQuestion1 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question1, "field 'tvQuestion1'", TextView.class);
    target.ivQuestion1 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.iv_question1, "field 'ivQuestion1'", ImageView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvQuestion2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question2, "field 'tvQuestion2'", TextView.class);
    target.ivQuestion2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.iv_question2, "field 'ivQuestion2'", ImageView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvQuestion3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question3, "field 'tvQuestion3'", TextView.class);
    target.ivQuestion3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.iv_question3, "field 'ivQuestion3'", ImageView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_number3, "field 'tvNumber3'", TextView.class);
    target.tvQuestion4 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question4, "field 'tvQuestion4'", TextView.class);
    target.ivQuestion4 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.iv_question4, "field 'ivQuestion4'", ImageView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_number4, "field 'tvNumber4'", TextView.class);
    // The three CircularProgressView rings are bound the same way as the text and image views,
    // cast to the custom widget class.
    target.process1 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.process1, "field 'process1'", CircularProgressView.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_progress1, "field 'tvProgress1'", TextView.class);
    target.tvCoercionProgress = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_coercion_progress, "field 'tvCoercionProgress'", TextView.class);
    target.tvCoercionNumber = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_coercion_number, "field 'tvCoercionNumber'", TextView.class);
    target.tvNoCoercionProgress = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_no_coercion_progress, "field 'tvNoCoercionProgress'", TextView.class);
    target.tvNoCoercionNumber = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_no_coercion_number, "field 'tvNoCoercionNumber'", TextView.class);
    target.process2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.process2, "field 'process2'", CircularProgressView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
    target.tvQuestion2Number = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question2_number, "field 'tvQuestion2Number'", TextView.class);
    target.tvQuestion2Number2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question2_number2, "field 'tvQuestion2Number2'", TextView.class);
    target.tvQuestion2Number3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question2_number3, "field 'tvQuestion2Number3'", TextView.class);
    target.process3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.process3, "field 'process3'", CircularProgressView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_progress3, "field 'tvProgress3'", TextView.class);
    target.tvQuestion3Number = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question3_number, "field 'tvQuestion3Number'", TextView.class);
    target.tvQuestion3Number2 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question3_number2, "field 'tvQuestion3Number2'", TextView.class);
    target.tvQuestion3Number3 = Utils.findRequiredViewAsType(source, com.bradedex.housekeeper.R.id.tv_question3_number3, "field 'tvQuestion3Number3'", TextView.class);
  }

  /**
   * Must be called at most once; after it, the activity's view fields are all null, so any later
   * code, such as a network callback writing to them, would meet null fields.
   */
  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second call finds target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity even if a later
    // line fails.
    this.target = null;

    // Every field set in the constructor is nulled, releasing the references to the views.
    target.title = null;
    target.tvQuestion1 = null;
    target.ivQuestion1 = null;
    target.tvNumber1 = null;
    target.tvQuestion2 = null;
    target.ivQuestion2 = null;
    target.tvNumber2 = null;
    target.tvQuestion3 = null;
    target.ivQuestion3 = null;
    target.tvNumber3 = null;
    target.tvQuestion4 = null;
    target.ivQuestion4 = null;
    target.tvNumber4 = null;
    target.process1 = null;
    target.tvProgress1 = null;
    target.tvCoercionProgress = null;
    target.tvCoercionNumber = null;
    target.tvNoCoercionProgress = null;
    target.tvNoCoercionNumber = null;
    target.process2 = null;
    target.tvProgress2 = null;
    target.tvQuestion2Number = null;
    target.tvQuestion2Number2 = null;
    target.tvQuestion2Number3 = null;
    target.process3 = null;
    target.tvProgress3 = null;
    target.tvQuestion3Number = null;
    target.tvQuestion3Number2 = null;
    target.tvQuestion3Number3 = null;
  }
}
