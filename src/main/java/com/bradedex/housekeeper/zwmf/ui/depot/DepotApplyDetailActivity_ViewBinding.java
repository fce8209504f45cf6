/*
 * ButterKnife view binding of DepotApplyDetailActivity, written from its @BindView fields and @OnClick ids.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class DepotApplyDetailActivity_ViewBinding implements Unbinder {
  private DepotApplyDetailActivity target;

  private View viewR_id_tv_refuse;
  private View viewR_id_tv_pass;

  public DepotApplyDetailActivity_ViewBinding(DepotApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotApplyDetailActivity_ViewBinding(final DepotApplyDetailActivity target, View source) {
    this.target = target;
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.ll_return_date, "field 'llReturnDate'", LinearLayout.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.llReturnedCount = Utils.findRequiredViewAsType(source, R.id.ll_returnedCount, "field 'llReturnedCount'", LinearLayout.class);
    target.tvReturnedCount = Utils.findRequiredViewAsType(source, R.id.tv_returnedCount, "field 'tvReturnedCount'", TextView.class);
    target.llReturnCount = Utils.findRequiredViewAsType(source, R.id.ll_returnCount, "field 'llReturnCount'", LinearLayout.class);
    target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_returnCount, "field 'tvReturnCount'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llRemoveName = Utils.findRequiredViewAsType(source, R.id.ll_removeName, "field 'llRemoveName'", LinearLayout.class);
    target.tvRemoveName = Utils.findRequiredViewAsType(source, R.id.tv_removeName, "field 'tvRemoveName'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    viewR_id_tv_refuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    viewR_id_tv_pass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepotApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvNo = null;
    target.llReturnDate = null;
    target.tvReturnTime = null;
    target.llReturnedCount = null;
    target.tvReturnedCount = null;
    target.llReturnCount = null;
    target.tvReturnCount = null;
    target.llReason = null;
    target.tvReason = null;
    target.tvApplyUser = null;
    target.tvApplyTime = null;
    target.tvProjectName = null;
    target.llButton = null;
    target.tvRefuse = null;
    target.tvPass = null;
    target.tvType = null;
    target.llAmount = null;
    target.tvAmount = null;
    target.llNote = null;
    target.tvNote = null;
    target.llRemoveName = null;
    target.tvRemoveName = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvStatus = null;
    viewR_id_tv_refuse.setOnClickListener(null);
    viewR_id_tv_refuse = null;
    viewR_id_tv_pass.setOnClickListener(null);
    viewR_id_tv_pass = null;
  }
}
