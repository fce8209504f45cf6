/*
 * Shows one idle-resource message, using the bean passed in the "item" extra by the message list.
 * The project, idle days and area are always filled in. When dimension is 1 the item is a
 * consumable, so the consumable block is shown and filled from the template, spec, number, price
 * and brand. Otherwise that block is hidden and the catalog name is used. The screen has no
 * presenter.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;

/**
 * 资源闲置提醒
 */

public class ResourceIdleReminderActivity extends BaseActivity {

    // 项目名称
    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;

    // 闲置资源
    @BindView(R.id.tv_idle_resource)
    AppCompatTextView tvIdleResource;

    // 闲置时间
    @BindView(R.id.tv_idle_time)
    AppCompatTextView tvIdleTime;

    // 所属区域
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;

    // 耗材有关
    @BindView(R.id.tv_item_inner_title)
    AppCompatTextView tvItemInnerTitle;
    @BindView(R.id.tv_model)
    AppCompatTextView tvModel;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_brand)
    AppCompatTextView tvBrand;
    @BindView(R.id.ll_consumables)
    LinearLayout llConsumables;

    private ReturnPushInfoListBean returnPushInfoListBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_res_idle_remind;
    }

    @Override
    protected void initView() {
        // With no intent or no "item" extra, the screen returns early, leaving the title unset and
        // every view empty.
        if (getIntent() == null)
            return;
        returnPushInfoListBean = (ReturnPushInfoListBean) getIntent().getSerializableExtra("item");
        if (returnPushInfoListBean == null)
            return;
        LogUtils.eTag("ResIdleRemindActivity", returnPushInfoListBean.toString());
        setTitle("资源闲置提醒");
        showBackwardView(true);
        tvProjectName.setText(returnPushInfoListBean.getProjectName());
        // The idle period is shown in days, so idleDay 5 shows "5天".
        tvIdleTime.setText(returnPushInfoListBean.getIdleDay() + "天");
        // The area field shows the company name from the bean.
        tvArea.setText(returnPushInfoListBean.getCompanyName());

        // Dimension 1 marks a consumable. Both the resource name and the block's title use the
        // template name.
        if (returnPushInfoListBean.getDimension() == 1) { // 耗材
            llConsumables.setVisibility(View.VISIBLE);
            tvIdleResource.setText(returnPushInfoListBean.getTemplateName());

            tvItemInnerTitle.setText(returnPushInfoListBean.getTemplateName());
            tvModel.setText(returnPushInfoListBean.getSpec());
            // The number is turned into a String before setText, so it is shown as text rather
            // than looked up as a resource id.
            tvNum.setText(String.valueOf(returnPushInfoListBean.getNumber()));
            // The price gets "元" appended, so 12.5 shows "12.5元".
            tvPrice.setText(returnPushInfoListBean.getPrice() + "元");
            tvBrand.setText(returnPushInfoListBean.getBrand());
        } else {
            llConsumables.setVisibility(View.GONE);
            tvIdleResource.setText(returnPushInfoListBean.getCatalogName());
        }

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is needed, because everything shown comes from the intent extra.
        return null;
    }
}
