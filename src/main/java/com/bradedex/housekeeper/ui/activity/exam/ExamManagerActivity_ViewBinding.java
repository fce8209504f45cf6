/*
 * Binds ExamManagerActivity.rvExam to the view with id rv_exam, and clears that binding on unbind.
 */
package com.bradedex.housekeeper.ui.activity.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ExamManagerActivity_ViewBinding implements Unbinder {
  private ExamManagerActivity target;

  /**
   * Looks the view up inside the activity window's decor view.
   */
  public ExamManagerActivity_ViewBinding(ExamManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamManagerActivity_ViewBinding(ExamManagerActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if rv_exam is missing or is not a RecyclerView.
    target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamManagerActivity target = this.target;
    // The target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExam = null;
  }
}
