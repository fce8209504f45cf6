/*
 * Entry screen for VIP management that opens the client list or the audit list when tapped. The
 * audit entry is made visible only when the user's highest VIP role is AREA_MANGER. For any other
 * role its visibility stays as the layout sets it.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.utils.VipUtils;

public class VipManagerActivity extends BaseActivity {
  @BindView(R.id.tv_audit)
  TextView tvAudit;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_vip_manager;
  }


  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initView() {
    setTitle("VIP管理");
    showBackwardView("", true);
    //vip 角色判断
    switch (VipUtils.getCurrentMaxRole(this)) {
      case AREA_MANGER: {
        tvAudit.setVisibility(View.VISIBLE);
      }
      break;
    }
  }

  /**
   * Both ids reach this method through Butter Knife, and each starts its screen without asking for
   * a result.
   */
  @OnClick({R.id.tv_client, R.id.tv_audit})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_client: {
        startActivity(new Intent(view.getContext(), VipMyClientActivity.class));
      }
      break;
      case R.id.tv_audit: {
        startActivity(new Intent(view.getContext(), VipAuditListActivity.class));
      }
      break;
    }
  }

  @Override
  protected void onBackward(View view) {
    finish();
  }
}
