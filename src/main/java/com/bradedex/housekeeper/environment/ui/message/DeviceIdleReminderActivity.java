/*
 * Displays one resource-idle push message, passed in the launching intent as a
 * ReturnPushInfoListBean under the "item" extra. initView reads the bean and copies its fields
 * into the bound text views. The device detail block is shown only for device-type messages. With
 * no intent or no bean, initView returns before setting the title, so the screen keeps its layout
 * defaults. No presenter is used, and back navigation simply finishes the activity.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;

public class DeviceIdleReminderActivity extends BaseActivity {
    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;
    @BindView(R.id.tv_project_type_right)
    AppCompatTextView tvProjectTypeRight;
    @BindView(R.id.tv_idle_resource)
    AppCompatTextView tvIdleResource;
    @BindView(R.id.tv_idle_time)
    AppCompatTextView tvIdleTime;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.tv_item_inner_title)
    AppCompatTextView tvItemInnerTitle;
    @BindView(R.id.tv_numbering)
    AppCompatTextView tvNumbering;
    @BindView(R.id.tv_model)
    AppCompatTextView tvModel;
    @BindView(R.id.tv_brand)
    AppCompatTextView tvBrand;
    @BindView(R.id.tv_way)
    AppCompatTextView tvWay;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_use)
    AppCompatTextView tvUse;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    /**
     * Assigned only in initView and kept for the life of the activity.
     */
    private ReturnPushInfoListBean returnPushInfoListBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_idle_remind;
    }

    @Override
    protected void initView() {
        if (getIntent()== null)
            return;
        returnPushInfoListBean = (ReturnPushInfoListBean)getIntent().getSerializableExtra("item");
        if (returnPushInfoListBean == null)
            return;
        LogUtils.eTag("ResIdleRemindActivity",returnPushInfoListBean.toString());

        setTitle("资源闲置提醒");
        showBackwardView(true);

        tvProjectName.setText(returnPushInfoListBean.getProjectName()); //项目名称
        // Idle time is shown in days; for example, an idle day value of 3 reads "3天".
        tvIdleTime.setText(returnPushInfoListBean.getIdleDay()+"天");  //闲置时间
        tvArea.setText(returnPushInfoListBean.getCompanyName()); //所属区域

        //pledgePost = 0 设备闲置
        tvProjectTypeRight.setText(TextUtils.equals(returnPushInfoListBean.getPledgePost(),"0")?"设备闲置":"抵岗设备闲置");
        // Dimension 1 shows the device block with template name, serial number, spec, price,
        // brand, source and purpose. Any other value shows the catalog name as the idle resource
        // and hides the block, leaving those fields unfilled.
        if (returnPushInfoListBean.getDimension() == 1){  //1-设备
           //设备
            llDevice.setVisibility(View.VISIBLE);
            tvIdleResource.setText(returnPushInfoListBean.getTemplateName());
            tvItemInnerTitle.setText(returnPushInfoListBean.getTemplateName());
            tvNumbering.setText(returnPushInfoListBean.getSerialNumber());
            tvModel.setText(returnPushInfoListBean.getSpec());
            tvPrice.setText(returnPushInfoListBean.getPrice()+"元");
            tvBrand.setText(returnPushInfoListBean.getBrand());
            // Only a source type equal to "1" reads as purchased; any other value, null included,
            // reads as rented.
            tvWay.setText(TextUtils.equals(returnPushInfoListBean.getFromType(),"1")?"购买":"租用");
            tvUse.setText(returnPushInfoListBean.getPurpose());
        }else {
            tvIdleResource.setText(returnPushInfoListBean.getCatalogName());
            llDevice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // finish runs after the base handling, so the back control always closes this screen.
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }
}
