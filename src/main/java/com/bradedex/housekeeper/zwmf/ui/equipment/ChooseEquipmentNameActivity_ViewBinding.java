/*
 * Connects ChooseEquipmentNameActivity's tab, list and summary view fields to a view hierarchy.
 * Taps on the confirm button and the three tab layouts go to target.onClick through debounced
 * listeners. The constructor looks up each required id in the source view, casts it where the
 * field has a narrower type, and stores the result on the target; view1 to view3 stay plain Views.
 * The four clickable views are also kept here, so unbind, which may run only once, can detach
 * their listeners after clearing the target's fields.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseEquipmentNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects this and throws.
   */
  private ChooseEquipmentNameActivity target;

  private View tvConfirmView;
  private View ll1View;
  private View ll2View;
  private View ll3View;

  /**
   * Searches from the window's decor view, so every id must be in the activity's content view.
   */
  public ChooseEquipmentNameActivity_ViewBinding(ChooseEquipmentNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseEquipmentNameActivity_ViewBinding(final ChooseEquipmentNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // A missing id fails here with a message naming the field and method, instead of leaving a
    // null field that would break later in showView or setChooseText.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // All four listeners call the same onClick, which tells tv_confirm, ll1, ll2 and ll3 apart by
    // id; the debounce drops repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", RelativeLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", RelativeLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseEquipmentNameActivity target = this.target;
    // Throws on a second call, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab1 = null;
    target.view1 = null;
    target.tvTab2 = null;
    target.view2 = null;
    target.tvTab3 = null;
    target.view3 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tvConfirm = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvChoose = null;
    target.llChoose = null;

    // Listener removal uses the references held here, because the target's fields were just set to
    // null.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
  }
}
