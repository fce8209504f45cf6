/*
 * Sets and clears the single tvTitle field of ProjectAdapter.ChooseImgHolder; the ButterKnife.bind
 * call in the holder's constructor creates it with the row's view.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ProjectAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.ChooseImgHolder target;

  public ProjectAdapter$ChooseImgHolder_ViewBinding(ProjectAdapter.ChooseImgHolder target,
      View source) {
    this.target = target;

    // Throws when the row is created if no TextView under source carries this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectAdapter.ChooseImgHolder target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
