/*
 * Looks up UserInfoActivity's views by id in a layout tree, stores them in the activity's fields,
 * routes taps on the add button to the activity, and undoes all of this on unbind. The constructor
 * fills every field before attaching the click listener. The one-argument form searches the
 * window's decor view. unbind may run only once after binding: it nulls every field and detaches
 * the listener kept in tvAddView.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * Keeps the raw clicked view so unbind can still detach its listener after target.tvAdd has been
   * nulled.
   */
  private View tvAddView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searching the decor view covers the whole window content. Required lookups throw if the
    // content view is not set yet.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_user_info_navigationview, "field 'title'", NavigationView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.activity_user_info_image_head, "field 'imageHead'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_name, "field 'textName'", TextView.class);
    target.txCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_company, "field 'txCompany'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_sex, "field 'textSex'", TextView.class);
    target.textFenCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_fen_company_more, "field 'textFenCompany'", TextView.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_department_more, "field 'textDepartment'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_position_more, "field 'textPosition'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_phone_more, "field 'textPhone'", TextView.class);
    target.textProject = Utils.findRequiredViewAsType(source, R.id.activity_user_info_text_project_more, "field 'textProject'", TextView.class);
    target.layoutFenCompany = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_fen_company, "field 'layoutFenCompany'", RelativeLayout.class);
    target.layoutDepartment = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_department, "field 'layoutDepartment'", RelativeLayout.class);
    target.layoutPosition = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_position, "field 'layoutPosition'", RelativeLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.activity_user_info_layout_project, "field 'layoutProject'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled tvAddView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageHead = null;
    target.textName = null;
    target.txCompany = null;
    target.textSex = null;
    target.textFenCompany = null;
    target.textDepartment = null;
    target.textPosition = null;
    target.textPhone = null;
    target.textProject = null;
    target.layoutFenCompany = null;
    target.layoutDepartment = null;
    target.layoutPosition = null;
    target.layoutPhone = null;
    target.layoutProject = null;
    target.tvAdd = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
