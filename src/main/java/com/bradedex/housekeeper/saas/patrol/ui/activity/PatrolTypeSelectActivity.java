/*
 * Lets the user choose between a Bluetooth-linked device and NFC for patrol. The NFC choice opens
 * NFCLinkActivity and closes this screen. The device choice checks that the phone has a Bluetooth
 * adapter, asks the system to enable it if it is off, and opens PatrolLinkActivity with
 * label_activity 1 once it is on. The enable request comes back through onActivityResult under
 * request code 1313, which must match the code passed in initBluetooth.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;

public class PatrolTypeSelectActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_type_select;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        setTitle("智能巡更");
        showBackwardView("", true);
        getIntent().getIntExtra("label_activity", 1);
    }

    @OnClick({R.id.ll_selectMachine, R.id.ll_selectNFC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selectMachine:
                initBluetooth();
                break;
            case R.id.ll_selectNFC:
                // Only this branch calls finish, so after the Bluetooth path the user can still
                // return to this screen.
                startActivity(new Intent(this, NFCLinkActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断请求码，是否是打开蓝牙的请求码
        if (requestCode == 1313) {
            // getDefaultAdapter is not null-checked here because this point is reached only after
            // initBluetooth confirmed an adapter. The enabled state is read again rather than
            // relying on RESULT_OK alone.
            switch (resultCode) {
                // 点击允许打开蓝牙
                case Activity.RESULT_OK:
                    // 判断蓝牙是否打开
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        Intent intent = new Intent(this, PatrolLinkActivity.class);
                        intent.putExtra("label_activity", 1);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    }
                    break;
                case Activity.RESULT_CANCELED: // 点击取消
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * getDefaultAdapter returns null on a device without Bluetooth, which is the case the toast
     * reports. An adapter that is already enabled goes straight to the link screen without a
     * request.
     */
    private void initBluetooth() {
        // 通过getDefaultAdapter方法判断手机是否有蓝牙模块
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            // 接着判断蓝牙否开启
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                Intent intent = new Intent(this, PatrolLinkActivity.class);
                intent.putExtra("label_activity", 1);
                startActivity(intent);
            } else {
                // 请求打开蓝牙，请求码为1313
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1313);
            }
        } else {
            ToastUtils.showShort("没有检测到蓝牙模块");
        }

    }

}
