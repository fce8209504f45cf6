/*
 * Displays one device-not-returned push message, taken from the "item" intent extra as a
 * ReturnPushInfoListBean. initView copies the project, the device, the person and post that took
 * it out, and the full device details into bound text views. Unlike the idle screen, the device
 * details are always filled. A missing intent or bean ends initView early with no title set. Back
 * finishes the activity, and no presenter is used.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;

public class DeviceNotReturnedReminderActivity extends BaseActivity {
    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;
    @BindView(R.id.tv_not_return_device)
    AppCompatTextView tvNotReturnDevice;
    @BindView(R.id.tv_not_return_time)
    AppCompatTextView tvNotReturnTime;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.tv_person)
    AppCompatTextView tvPerson;
    @BindView(R.id.tv_work)
    AppCompatTextView tvWork;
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
    private ReturnPushInfoListBean returnPushInfoListBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_not_return_remind;
    }

    @Override
    protected void initView() {
        if (getIntent() == null)
            return;
        returnPushInfoListBean = (ReturnPushInfoListBean) getIntent().getSerializableExtra("item");
        if (returnPushInfoListBean == null)
            return;
        LogUtils.eTag("ResIdleRemindActivity", returnPushInfoListBean.toString());

        setTitle("设备未归还提醒");
        showBackwardView(true);

        tvProjectName.setText(returnPushInfoListBean.getProjectName()); //项目名称
        tvNotReturnDevice.setText(returnPushInfoListBean.getTemplateName());
        // The idle day value is shown here as hours; for example, 5 reads "5小时".
        tvNotReturnTime.setText(returnPushInfoListBean.getIdleDay()+"小时");
        tvArea.setText(returnPushInfoListBean.getCompanyName()); //所属区域

        // The out name and out post identify who holds the device that has not been returned.
        tvPerson.setText(returnPushInfoListBean.getOutName());
        tvWork.setText(returnPushInfoListBean.getOutPost());

        tvItemInnerTitle.setText(returnPushInfoListBean.getTemplateName());
        tvNumbering.setText(returnPushInfoListBean.getSerialNumber());
        tvModel.setText(returnPushInfoListBean.getSpec());
        tvPrice.setText(returnPushInfoListBean.getPrice()+"元");
        tvBrand.setText(returnPushInfoListBean.getBrand());
        // A source type of "1" reads as purchased; anything else, null included, reads as rented.
        tvWay.setText(TextUtils.equals(returnPushInfoListBean.getFromType(),"1")?"购买":"租用");
        tvUse.setText(returnPushInfoListBean.getPurpose());
        
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
