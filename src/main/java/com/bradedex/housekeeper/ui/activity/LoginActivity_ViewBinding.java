/*
 * Wires LoginActivity's fields to views in its layout and sends clicks on the password field, the
 * login button and the register button to the activity's single onClick handler. The constructor
 * looks up every view by id and fails at once if one is missing or has the wrong type. The three
 * clickable views are kept in fields so that unbind can detach their listeners. Call unbind
 * exactly once when the activity is torn down; it nulls the activity's view fields and releases
 * the target.
 */
package com.bradedex.housekeeper.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0803ab;

  private View view7f08005b;

  private View view7f080042;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    // The password field is both a bound field and a click source, so it is looked up as a plain
    // View, kept for unbind, and then cast.
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd' and method 'onClick'");
    target.etLoginPwd = Utils.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view7f0803ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips_login, "field 'errorTips'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.im_login, "field 'llTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_login_button_login, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_button_register, "method 'onClick'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds target already cleared and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginUsername = null;
    target.etLoginPwd = null;
    target.errorTips = null;
    target.tvAppName = null;
    target.cbAgreement = null;
    target.llTop = null;

    view7f0803ab.setOnClickListener(null);
    view7f0803ab = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
  }
}
