/*
 * Lets the user pick LED devices of their project and publish a text message to them. On start it
 * asks LedReleasePresenter for the device list, which arrives in getLedDeviceNext and is stored in
 * list. The device dialog edits the checked flags on that list, and the names of the checked
 * devices fill tvDevice. submit validates the form, joins the checked device ids and hands the
 * parameters to the presenter, which answers through publishLedMessageNext or onSubmitError.
 */
package com.bradedex.housekeeper.led.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.bradedex.housekeeper.led.bean.PushBean;
import com.bradedex.housekeeper.led.presenter.LedReleasePresenter;
import com.bradedex.housekeeper.led.ui.dialog.LedDialogUtils;
import com.bradedex.housekeeper.led.view.LedReleaseView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class LedReleaseActivity extends BaseActivity<LedReleaseView, LedReleasePresenter> implements LedReleaseView {

    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Devices of the project with their checked flags; null until getLedDeviceNext runs, and
     * replaced by whatever list the dialog returns.
     */
    private List<ChooseLedBean> list;

    @Override
    public LedReleasePresenter initPresenter() {
        return new LedReleasePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("LED大屏发布");
        showBackwardView("", true);
        showForwardView("发布历史", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // Status 4 is set while devices load; getLedDeviceNext sets 0 and onError sets 3, and a
        // reload from there sets 4 again and repeats the request.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingLayout.setStatus(4);
                presenter.getLedDevice(CommonlyUtils.getUserInfo(LedReleaseActivity.this).getLeftOrgId());
            }
        });
        presenter.getLedDevice(CommonlyUtils.getUserInfo(this).getLeftOrgId());

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current content length over 200, for example 35 characters
                // give "35/200", and empty content gives "0/200".
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvNum.setText(etContent.getText().toString().length() + "/200");
                } else {
                    tvNum.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Opens the history without finishing this screen, so going back returns to the form.
        startActivity(new Intent(this, LedHistoryActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_led_release;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getLedDeviceNext(List<ChooseLedBean> data) {
        // Keeps the device list for the chooser dialog and for submit; nothing is written to
        // tvDevice here, so no device starts out selected.
        list = data;
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }

    @Override
    public void publishLedMessageNext(PushBean data) {
        onShowToast("发布成功");
        // After a successful publish, the history screen opens on top and this form stays in the
        // back stack with its contents.
        startActivity(new Intent(this, LedHistoryActivity.class));
    }

    @Override
    public void onSubmitError(String data) {
        // Shows the error message passed on from the presenter's submit callback.
        onShowToast(data);
    }

    @OnClick({R.id.tv_device, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_device:
                // The dialog is given the stored list and reports the edited list back through
                // chooseLed.
                LedDialogUtils.getInstance().showFollowUpDialog(this, list, new LedDialogUtils.OnChooseLedInterFace() {
                    @Override
                    public void chooseLed(List<ChooseLedBean> dataBeanList) {
                        list = dataBeanList;
                        // Joins the names of the checked devices with commas and drops the
                        // trailing comma, so A and B checked give "A,B," and then "A,B".
                        StringBuilder sb = new StringBuilder();
                        for (ChooseLedBean bean : dataBeanList) {
                            if (bean.isChecked()) {
                                sb.append(bean.getEquipmentName() + ",");
                            }
                        }
                        // With nothing checked, tvDevice keeps its previous text, which submit
                        // then rechecks against the checked ids.
                        if (!TextUtils.isEmpty(sb.toString())) {
                            tvDevice.setText(sb.toString().substring(0,sb.toString().length()-1));
                        }
                    }
                });
                break;

            case R.id.tv_submit:
               submit();
                break;
        }
    }

    private void submit() {
        // A non-empty tvDevice stands for a device choice; the title is optional and only the
        // content is required.
        if (TextUtils.isEmpty(tvDevice.getText().toString())) {
            onShowToast("请选择设备");
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString())) {
            onShowToast("请输入内容");
            return;
        }

        // The map is complete before presenter.submit, which signs it as given.
        SortedMap<String, String> param = new TreeMap<>();
        param.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        param.put("title", etTitle.getText().toString());
        param.put("content", etContent.getText().toString());
        param.put("username", CommonlyUtils.getUserInfo(this).getName());
        StringBuilder sb = new StringBuilder();
        // Builds the comma-joined id list the same way as the device names, so ids 7 and 9 give
        // "7,9".
        for (ChooseLedBean bean : list) {
            if (bean.isChecked()) {
                sb.append(bean.getEquipmentID() + ",");
            }
        }
        // the device text may be left over from an earlier choice with nothing checked now
        if (sb.length() == 0) {
            onShowToast("请选择设备");
            return;
        }
        param.put("equipmentId", sb.toString().substring(0,sb.toString().length()-1));
        presenter.submit(param);
    }
}
