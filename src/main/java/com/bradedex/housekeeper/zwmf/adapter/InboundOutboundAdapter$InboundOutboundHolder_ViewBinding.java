/*
 * Connects the timeline row holder's fields to the views inside one inflated row, and later lets
 * them go. The constructor runs when the holder calls ButterKnife.bind. It looks up each id in the
 * source view and assigns the result to the matching field on the target. unbind clears those
 * fields and the stored target, and it may be called only once per binding.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.ImaginaryLineView;

public class InboundOutboundAdapter$InboundOutboundHolder_ViewBinding implements Unbinder {
  /**
   * This holds the holder until unbind. A null value marks the bindings as already cleared.
   */
  private InboundOutboundAdapter.InboundOutboundHolder target;

  public InboundOutboundAdapter$InboundOutboundHolder_ViewBinding(
      InboundOutboundAdapter.InboundOutboundHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has another view type. The
    // quoted text names the field in that error.
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", ImaginaryLineView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The field is a plain View, so no cast is needed and the untyped lookup is enough.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImaginaryLineView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvOperateType = Utils.findRequiredViewAsType(source, R.id.tv_operateType, "field 'tvOperateType'", TextView.class);
    target.tvOperateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_operateType_name, "field 'tvOperateTypeName'", TextView.class);
    target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InboundOutboundAdapter.InboundOutboundHolder target = this.target;
    // A second unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call sees the cleared state.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable.
    target.titleLine = null;
    target.top = null;
    target.redImg = null;
    target.contentLayout = null;
    target.line = null;
    target.bottomLine = null;
    target.rootRl = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvUser = null;
    target.tvTel = null;
    target.tvOperateType = null;
    target.tvOperateTypeName = null;
    target.tvNumName = null;
    target.tvNum = null;
    target.llNum = null;
  }
}
