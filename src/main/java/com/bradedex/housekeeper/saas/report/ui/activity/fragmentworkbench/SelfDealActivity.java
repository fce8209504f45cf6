/*
 * How a work order is to be dealt with (the order as "listObjBean", a WaitRectifiedBean.ListObjBean,
 * like CheckDetailsActivity's): "text_self" deals with it oneself, its finish page (FinishFragment),
 * "text_others" hands it to others, its dispatch page (ReportFragment); the page opens below the two
 * choices as on the order's detail, and a step that is taken closes the screen. Nothing in the tree
 * opens it: an in-flow screen of report handling. Written from SelfDealActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.FinishFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.ProcessStepFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.ReportFragment;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;

public class SelfDealActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {

    NavigationView title;

    private WaitRectifiedBean.ListObjBean order;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_self_deal;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        title.setTitle("工单处理");
        title.setOnNavigationCallback(this);
        order = (WaitRectifiedBean.ListObjBean) getIntent().getSerializableExtra("listObjBean");
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
        }
    }

    @Override
    public void onClick(View view) {
        if (order == null || view.getId() != R.id.text_self && view.getId() != R.id.text_others) {
            super.onClick(view);
            return;
        }
        ProcessStepFragment step = view.getId() == R.id.text_self ? new FinishFragment() : new ReportFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.check_details_step, ProcessStepFragment.of(step, order.getId())).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
