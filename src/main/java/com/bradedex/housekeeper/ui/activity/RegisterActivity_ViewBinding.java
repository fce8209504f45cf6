/*
 * Looks up the registration screen's views by resource id under a root view and stores them in the
 * activity's fields. It also sends clicks from five views to the activity's single onClick, which
 * has to tell them apart by view id. All lookups run once in the constructor, so the layout must
 * already be inflated. unbind reverses every field assignment and detaches each listener. The
 * private View fields hold only the click-wired views, so unbind can still reach them after the
 * activity's fields are cleared.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private RegisterActivity target;

  private View etRegisterPhoneView;
  private View registerRootView;
  private View rlRegisterProjectView;
  private View rlRegisterDepartmentView;
  private View btnRegisterNowView;

  /**
   * Searches from the window's decor view, so this form only finds the views after setContentView
   * has installed the layout.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_register_navigationview, "field 'title'", NavigationView.class);
    // The description string appears only in the exception message; Utils throws when the id is
    // missing or the view has the wrong type instead of returning null, so every field set here is
    // non-null after construction.
    view = Utils.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone' and method 'onClick'");
    target.etRegisterPhone = Utils.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    etRegisterPhoneView = view;
    // Each listener captures the final target, which is why unbind must remove it; the debouncing
    // base class ignores a click that arrives before the previous one's handling has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'fax'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterConfirmpwd = Utils.findRequiredViewAsType(source, R.id.et_register_confirmpwd, "field 'etRegisterConfirmpwd'", EditText.class);
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    target.tvRigsterProject = Utils.findRequiredViewAsType(source, R.id.tv_rigster_project, "field 'tvRigsterProject'", TextView.class);
    target.tvRigsterDepartment = Utils.findRequiredViewAsType(source, R.id.tv_rigster_department, "field 'tvRigsterDepartment'", TextView.class);
    target.tvRegisterErrortips = Utils.findRequiredViewAsType(source, R.id.tv_register_errortips, "field 'tvRegisterErrortips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_root, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = Utils.castView(view, R.id.register_root, "field 'linearLayout'", LinearLayout.class);
    registerRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view and the next two are wired only for clicks and have no activity field, so this
    // binding keeps the only reference needed to detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_register_project, "method 'onClick'");
    rlRegisterProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_department, "method 'onClick'");
    rlRegisterDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registerNow, "method 'onClick'");
    btnRegisterNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etRegisterPhone = null;
    target.fax = null;
    target.etRegisterPwd = null;
    target.etRegisterConfirmpwd = null;
    target.etRegisterName = null;
    target.tvRigsterProject = null;
    target.tvRigsterDepartment = null;
    target.tvRegisterErrortips = null;
    target.linearLayout = null;

    // The listeners hold the activity, so detaching them lets it be collected even if a view
    // outlives it.
    etRegisterPhoneView.setOnClickListener(null);
    etRegisterPhoneView = null;
    registerRootView.setOnClickListener(null);
    registerRootView = null;
    rlRegisterProjectView.setOnClickListener(null);
    rlRegisterProjectView = null;
    rlRegisterDepartmentView.setOnClickListener(null);
    rlRegisterDepartmentView = null;
    btnRegisterNowView.setOnClickListener(null);
    btnRegisterNowView = null;
  }
}
