/*
 * Binds LawsuitDisposeActivity's flow marks, owner and arrears rows, the upload row and the submit
 * button; the upload row goes to onAddResource and submit to onSubmitPush.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LawsuitDisposeActivity_ViewBinding implements Unbinder {
  private LawsuitDisposeActivity target;
  private View viewrlaction;
  private View viewbtsubmit;

  public LawsuitDisposeActivity_ViewBinding(LawsuitDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitDisposeActivity_ViewBinding(final LawsuitDisposeActivity target, View source) {
    this.target = target;

    View view;
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", ImageView.class);
    target.tvFlowLine1 = Utils.findRequiredViewAsType(source, R.id.tv_flow_line1, "field 'tvFlowLine1'", TextView.class);
    target.lineofbusiness = Utils.findRequiredViewAsType(source, R.id.lineofbusiness, "field 'lineofbusiness'", ImageView.class);
    target.tvFlowLine2 = Utils.findRequiredViewAsType(source, R.id.tv_flow_line2, "field 'tvFlowLine2'", TextView.class);
    target.servicezone = Utils.findRequiredViewAsType(source, R.id.servicezone, "field 'servicezone'", ImageView.class);
    target.tvFlowLine3 = Utils.findRequiredViewAsType(source, R.id.tv_flow_line3, "field 'tvFlowLine3'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", ImageView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.llIdentity, "field 'llIdentity'", LinearLayout.class);
    target.llSecope = Utils.findRequiredViewAsType(source, R.id.llSecope, "field 'llSecope'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.actionHint = Utils.findRequiredViewAsType(source, R.id.actionHint, "field 'actionHint'", TextView.class);
    target.imgaction = Utils.findRequiredViewAsType(source, R.id.imgaction, "field 'imgaction'", ImageView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_action, "field 'rlAction' and method 'onAddResource'");
    target.rlAction = Utils.castView(view, R.id.rl_action, "field 'rlAction'", RelativeLayout.class);
    viewrlaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddResource(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onSubmitPush'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewbtsubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPush(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawsuitDisposeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identity = null;
    target.tvFlowLine1 = null;
    target.lineofbusiness = null;
    target.tvFlowLine2 = null;
    target.servicezone = null;
    target.tvFlowLine3 = null;
    target.account = null;
    target.llIdentity = null;
    target.llSecope = null;
    target.llArea = null;
    target.llAccount = null;
    target.rlInfo = null;
    target.line = null;
    target.address = null;
    target.location = null;
    target.tvPersonName = null;
    target.money = null;
    target.view1 = null;
    target.actionHint = null;
    target.imgaction = null;
    target.action = null;
    target.rlAction = null;
    target.view = null;
    target.load = null;
    target.btSubmit = null;
    viewrlaction.setOnClickListener(null);
    viewrlaction = null;
    viewbtsubmit.setOnClickListener(null);
    viewbtsubmit = null;
  }
}
