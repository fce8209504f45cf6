/*
 * Points the six fields of NodeInputPriceView at views found by id and clears them again. Several
 * ids differ from the field names: title feeds tvTitle, sign feeds tvIsMust and et_content feeds
 * etPrice. findRequiredViewAsType fails with the field name if a view is missing or has another
 * type. unbind nulls all six fields and the held target, and a second call throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class NodeInputPriceView_ViewBinding implements Unbinder {
  private NodeInputPriceView target;

  public NodeInputPriceView_ViewBinding(NodeInputPriceView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  public NodeInputPriceView_ViewBinding(NodeInputPriceView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvIsMust = Utils.findRequiredViewAsType(source, R.id.sign, "field 'tvIsMust'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etPrice'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeInputPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIsMust = null;
    target.etPrice = null;
    target.layout = null;
    target.tvTotal = null;
    target.llTotal = null;
  }
}
