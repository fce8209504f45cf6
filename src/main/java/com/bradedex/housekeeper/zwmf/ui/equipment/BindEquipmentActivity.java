/*
 * Screen that binds a scanned code to a chosen piece of equipment. initView builds request
 * parameters from the intent's code and the user and project ids, then asks the presenter for
 * data; the presenter answers through getData or onError, which switch the loading layout. Tapping
 * the equipment row opens QueryDeviceActivity with the loaded list, and the picked item comes back
 * in onActivityResult, where it sets equipmentId. Confirm submits that id together with the loaded
 * bean's id and group flag, and bindSuccess then closes the screen.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.bradedex.housekeeper.zwmf.contract.BindEquipmentContract;
import com.bradedex.housekeeper.zwmf.presenter.BindEquipmentPresenter;
import com.bradedex.housekeeper.zwmf.ui.QueryDeviceActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BindEquipmentActivity extends BaseActivity<BindEquipmentContract.DataView, BindEquipmentPresenter> implements BindEquipmentContract.DataView {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.ll_equipment)
    LinearLayout llEquipment;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Load parameters, filled once in initView and reused unchanged by the reload listener.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Stays empty until an item comes back from the device picker, and confirm refuses to submit
     * while it is empty.
     */
    private String equipmentId;
    /**
     * Data loaded by getData; it supplies the device list for the picker and the codeId and
     * isGroup used for submission.
     */
    BindNameBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.ll_equipment, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_equipment:
                startActivityForResult(new Intent(this, QueryDeviceActivity.class).putExtra("list", (Serializable) bean.getList()), 1001);
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(equipmentId)) {
                    onShowToast("请选择设备");
                    return;
                }
                // A separate map is built here so the load parameters in map stay intact for
                // reloads.
                Map<String, String> map1 = new HashMap<>();
                map1.put("equipmentId", equipmentId);
                map1.put("codeId", bean.getId() + "");
                presenter.submit(map1, bean.getIsGroup());
                break;
        }
    }

    @Override
    public BindEquipmentPresenter initPresenter() {
        return new BindEquipmentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("绑定设备");
        showBackwardViewIco(R.drawable.back_image);
        map.put("code", getIntent().getStringExtra("code"));
        map.put("userId", MyApplication.getUserId_2());
        map.put("channel", "1");
        map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        // Status 4 is set while the request runs; getData switches it to 0 and onError to 3, and
        // from there the reload listener repeats the same request.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(map);
            }
        });
        presenter.getData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used for the equipment picker, so only a successful result from
        // that picker is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            BindNameBean.DataBean.ListBean item = (BindNameBean.DataBean.ListBean) data.getSerializableExtra("item");
            // Appending an empty string turns the id into the text that is later sent as
            // equipmentId.
            equipmentId = item.getEquipmentId() + "";
            tvEquipmentName.setText(item.getName());
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void getData(BindNameBean.DataBean list) {
        // Kept for later clicks: the picker reads its list, and confirm reads its id and group
        // flag.
        bean = list;
        tvCode.setText(bean.getCode());
        tvProjectName.setText(list.getProjectName());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }

    @Override
    public void bindError(String code, String msg) {

    }

    @Override
    public void bindSuccess() {
        onShowToast("绑定成功");
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_equipment;
    }
}
