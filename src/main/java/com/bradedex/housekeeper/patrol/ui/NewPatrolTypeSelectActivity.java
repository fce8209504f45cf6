/*
 * Lets the user pick between the Bluetooth card-reader patrol mode and the phone's NFC mode, and
 * opens the next screen with a patrol_type extra. The Bluetooth path asks the system to turn
 * Bluetooth on and continues in onActivityResult. The NFC path sends the user to system NFC
 * settings when NFC is off, and the user must tap again after enabling it.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;

public class NewPatrolTypeSelectActivity extends BaseActivity {
    /**
     * Only matches the enable-Bluetooth request with its result in onActivityResult.
     */
    private static int BLUETOOTH_REQUEST_CODE = 1449;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_patrol_type_select;
    }

    @Override
    protected void initView() {
        setTitle("智能巡更");
        showBackwardView("", true);
    }

    @OnClick({R.id.ll_selectMachine, R.id.ll_selectNFC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selectMachine:
                initBluetooth();
                break;
            case R.id.ll_selectNFC:
                ChooseNFCModel();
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
        if (requestCode == BLUETOOTH_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // A RESULT_OK result still rechecks the adapter state before continuing.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                        return;
                    }
                    BluetoothAlreadyEnable();
                    break;
                // A cancelled request only shows a toast; other result codes are ignored.
                case Activity.RESULT_CANCELED:
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    break;
            }
        }
    }

    private void initBluetooth() {
        BluetoothAdapter bTAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth hardware.
        if (bTAdapter == null) {
            ToastUtils.showShort("没有检测到蓝牙模块");
        } else {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothAlreadyEnable();
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, BLUETOOTH_REQUEST_CODE);
            }
        }
    }

    private void BluetoothAlreadyEnable() {
        // The Bluetooth mode goes to NfcBluetoothLinkActivity first; the NFC mode below goes
        // straight to PatrolPointActivity.
        Intent intent = new Intent(NewPatrolTypeSelectActivity.this, NfcBluetoothLinkActivity.class);
        intent.putExtra("patrol_type", "patrol_bluetooth");
        startActivity(intent);
    }

    private void TestJump() {
        Intent intent = new Intent(NewPatrolTypeSelectActivity.this, PatrolPointActivity.class);
        intent.putExtra("patrol_type", "patrol_bluetooth");
        startActivity(intent);
    }

    private void ChooseNFCModel() {
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter != null) {
            // NFC is off, so the settings screen opens and this method returns without opening the
            // patrol list.
            if (!mNfcAdapter.isEnabled()) {
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);
                return;
            }
            //巡更点列表(nfc)
            Intent nfcModeIntent = new Intent(NewPatrolTypeSelectActivity.this, PatrolPointActivity.class);
            nfcModeIntent.putExtra("patrol_type", "patrol_nfc");
            startActivity(nfcModeIntent);
        } else {
            // Shown when the device has no NFC adapter; the message points the user to the reader
            // mode.
            Toast.makeText(NewPatrolTypeSelectActivity.this, "当前设备不支持NFC，请选择读卡器模式", Toast.LENGTH_SHORT).show();
        }
    }
}
