/*
 * Binds the department RecyclerView, title bar and loading layout of ContactsActivity by id and
 * clears them on unbind. If any of the three ids is missing or has another class, construction
 * throws.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Uses the window's decor view, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    target.rvRegisterDepartment = Utils.findRequiredViewAsType(source, R.id.rv_registerDepartment, "field 'rvRegisterDepartment'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; activity code that runs after unbind sees null.
    target.rvRegisterDepartment = null;
    target.titleBar = null;
    target.loadLayout = null;
  }
}
