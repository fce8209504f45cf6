/*
 * Binds four views of a personal-data fragment layout to fields of the fragment and clears them
 * again on unbind; no click handling is set up.
 */
package com.bradedex.housekeeper.ui.fragment.fragmentcount;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Each lookup checks both presence and type, so a missing id or mismatched view class fails
   * here.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.recPerson = Utils.findRequiredViewAsType(source, R.id.rec_person, "field 'recPerson'", RecyclerView.class);
    target.recProject = Utils.findRequiredViewAsType(source, R.id.rec_project, "field 'recProject'", RecyclerView.class);
    target.in_name = Utils.findRequiredViewAsType(source, R.id.in_name, "field 'in_name'", TextView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Clearing target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recPerson = null;
    target.recProject = null;
    target.in_name = null;
    target.loadLayout = null;
  }
}
