/*
 * Connects the Bluetooth card reader ("连接设备") for the patrol and decoration screens. Opened with
 * "label_activity" (1 patrol, 2 add a point, 3 replace a point, 4 decoration point replace) and,
 * from the decoration screens, "type" "decorate" (and "showRight": the decoration menu's link shows
 * "更换点位" at its top, which opens the decoration point replace choice). The "patrol_link" button scans
 * for the reader and connects it; once it is connected the reader searches for cards and the screen
 * opens the next one (the patrol screen for label 1, the reader's add or replace form for 2 or 3, the
 * decoration point replace for 4) and stays below it holding the reader: every card is broadcast
 * with its "UID" as www.bradedex.com.ble.info (patrol, add, replace) and www.jinke.com.ble.info
 * (decoration point replace), as the guard patrol's NfcBluetoothLinkActivity does.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.ui.activity.PointReplaceActivity;
import com.bradedex.housekeeper.decoration.ui.activity.PointReplaceChooseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.BleManager.ScannerCallback;
import com.dk.bleNfc.BleNfcDeviceService;
import com.dk.bleNfc.DeviceManager.BleNfcDevice;
import com.dk.bleNfc.DeviceManager.DeviceManagerCallback;
import com.dk.bleNfc.Exception.DeviceNoResponseException;
import com.dk.bleNfc.Tool.StringTool;

import java.util.Locale;

public class PatrolLinkActivity extends AppCompatActivity {
    private static final int REQUEST_ENABLE_BT = 1;
    private static final long SCAN_TIME = 10000;

    private TextView linkState;
    private BleNfcDeviceService service;
    private BleNfcDevice device;
    private Scanner scanner;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((BleNfcDeviceService.LocalBinder) binder).getService();
            device = service.bleNfcDevice;
            scanner = service.scanner;
            service.setScannerCallback(scannerCallback);
            service.setDeviceManagerCallback(deviceCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private final ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void onReceiveScanDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            if (scanner != null && scanner.isScanning()) {
                scanner.stopScan();
                linkState.setText("正在连接读卡器…");
                device.requestConnectBleDevice(bluetoothDevice.getAddress());
            }
        }

        @Override
        public void onScanDeviceStopped() {
            if (device == null || device.isConnection() != BleNfcDevice.STATE_CONNECTED) {
                linkState.setText("未找到读卡器，请打开读卡器后重试");
            }
        }
    };

    private final DeviceManagerCallback deviceCallback = new DeviceManagerCallback() {
        @Override
        public void onReceiveConnectBtDevice(boolean success) {
            if (!success) {
                linkState.setText("连接读卡器失败，请重试");
                return;
            }
            linkState.setText("读卡器已连接");
            ToastUtil.toast(PatrolLinkActivity.this, "设备连接成功");
            try {
                device.startAutoSearchCard((byte) 20, (byte) 2);
            } catch (DeviceNoResponseException e) {
                Log.e("PatrolLink", "寻卡失败", e);
                linkState.setText("读卡器寻卡失败，请重试");
                return;
            }
            next();
        }

        @Override
        public void onReceiveRfnSearchCard(boolean success, int cardType, byte[] cardSn, byte[] cardAtr) {
            if (!success || cardType == 0 || cardSn == null) {
                return;
            }
            // upper-case hex, the form the phone's NFC reading gives and points are bound to
            String uid = StringTool.byteHexToSting(cardSn).toUpperCase(Locale.ROOT);
            for (String action : new String[]{"www.bradedex.com.ble.info", "www.jinke.com.ble.info"}) {
                sendBroadcast(new Intent(action).setPackage(getPackageName()).putExtra("UID", uid));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_link);
        linkState = findViewById(R.id.link_state);
        findViewById(R.id.patrol_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                link();
            }
        });
        if (getIntent().getIntExtra("showRight", 0) == 1) {
            View right = findViewById(R.id.tv_right);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(v -> startActivity(new Intent(this, PointReplaceChooseActivity.class)));
        }
        bindService(new Intent(this, BleNfcDeviceService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void link() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            linkState.setText("没有检测到蓝牙模块");
            return;
        }
        if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        if (service == null) {
            linkState.setText("读卡服务未就绪，请稍后重试");
            return;
        }
        if (device.isConnection() == BleNfcDevice.STATE_CONNECTED) {
            deviceCallback.onReceiveConnectBtDevice(true);
            return;
        }
        linkState.setText("正在搜索读卡器…");
        scanner.startScan(SCAN_TIME);
    }

    private void next() {
        int label = getIntent().getIntExtra("label_activity", 0);
        if (label == 1) {
            // the patrol goes on with the reader's cards
            startActivity(new Intent(this, PatrolBeganActivity.class).putExtra("isNfc", "0"));
        } else if (label == 2 || label == 3) {
            // adding or replacing a point with the reader's cards
            startActivity(new Intent(this, label == 2 ? PatrolAddActivity.class : PatrolReplaceActivity.class)
                    .putExtra("type", getIntent().getStringExtra("type")));
        } else if (label == 4) {
            // the decoration point replace with the reader's cards
            startActivity(new Intent(this, PointReplaceActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                link();
            } else {
                linkState.setText("没有打开蓝牙，请打开蓝牙再试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            service.setScannerCallback(null);
            service.setDeviceManagerCallback(null);
        }
        unbindService(connection);
        super.onDestroy();
    }
}
