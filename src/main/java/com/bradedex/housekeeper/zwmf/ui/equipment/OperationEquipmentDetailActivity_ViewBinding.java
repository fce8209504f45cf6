/*
 * ButterKnife view binding of OperationEquipmentDetailActivity, written from its @BindView fields and @OnClick ids.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class OperationEquipmentDetailActivity_ViewBinding implements Unbinder {
  private OperationEquipmentDetailActivity target;

  private View viewcom_housekeeper_community_R_id_iv_code;
  private View viewR_id_tv_useAddress;
  private View viewR_id_tv_look_detail;
  private View viewR_id_tv_xunjian;
  private View viewR_id_tv_weibao;
  private View viewR_id_tv_submit;

  public OperationEquipmentDetailActivity_ViewBinding(OperationEquipmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationEquipmentDetailActivity_ViewBinding(final OperationEquipmentDetailActivity target, View source) {
    this.target = target;
    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_systemName, "field 'tvSystemName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryName, "field 'tvCategoryName'", TextView.class);
    target.tvCheckSize = Utils.findRequiredViewAsType(source, R.id.tv_checkSize, "field 'tvCheckSize'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.housekeeper.community.R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, com.housekeeper.community.R.id.iv_code, "field 'iv_code'", ImageView.class);
    viewcom_housekeeper_community_R_id_iv_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useAddress, "field 'tvUseAddress' and method 'onClick'");
    target.tvUseAddress = Utils.castView(view, R.id.tv_useAddress, "field 'tvUseAddress'", TextView.class);
    viewR_id_tv_useAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onClick'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    viewR_id_tv_look_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xunjian, "field 'tvXunjian' and method 'onClick'");
    target.tvXunjian = Utils.castView(view, R.id.tv_xunjian, "field 'tvXunjian'", TextView.class);
    viewR_id_tv_xunjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibao, "field 'tvWeibao' and method 'onClick'");
    target.tvWeibao = Utils.castView(view, R.id.tv_weibao, "field 'tvWeibao'", TextView.class);
    viewR_id_tv_weibao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewR_id_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationEquipmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.img = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvSystemName = null;
    target.tvCategoryName = null;
    target.tvCheckSize = null;
    target.tvUseAddress = null;
    target.tvXunjian = null;
    target.tvWeibao = null;
    target.tvLookDetail = null;
    target.tvSubmit = null;
    target.recyclerView = null;
    target.iv_code = null;
    viewcom_housekeeper_community_R_id_iv_code.setOnClickListener(null);
    viewcom_housekeeper_community_R_id_iv_code = null;
    viewR_id_tv_useAddress.setOnClickListener(null);
    viewR_id_tv_useAddress = null;
    viewR_id_tv_look_detail.setOnClickListener(null);
    viewR_id_tv_look_detail = null;
    viewR_id_tv_xunjian.setOnClickListener(null);
    viewR_id_tv_xunjian = null;
    viewR_id_tv_weibao.setOnClickListener(null);
    viewR_id_tv_weibao = null;
    viewR_id_tv_submit.setOnClickListener(null);
    viewR_id_tv_submit = null;
  }
}
