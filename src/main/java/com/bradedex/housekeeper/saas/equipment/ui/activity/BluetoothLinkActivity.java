/*
 * Links the Bluetooth card reader and reads one patrol point card. The "patrol_link" button turns
 * Bluetooth on (asking the user) or scans for the reader, connects it and starts the card search.
 * The card's UID is the point id:
 * - opened for a result with "outLinePointEvents" (the points that have a job, with their plan):
 *   returns "pointId" (empty when the card is none of those points) and the matching "planId", or
 *   the "planId" it was given;
 * - opened from the decoration web pages ("type" decoration, "data" the page's point JSON): posts a
 *   PointListEvent ("isList" true) or a PointEvent on EventBus with the point id and closes.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.event.PointEvent;
import com.bradedex.housekeeper.event.PointListEvent;
import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.BleManager.ScannerCallback;
import com.dk.bleNfc.BleNfcDeviceService;
import com.dk.bleNfc.DeviceManager.BleNfcDevice;
import com.dk.bleNfc.DeviceManager.DeviceManagerCallback;
import com.dk.bleNfc.Exception.DeviceNoResponseException;
import com.dk.bleNfc.Tool.StringTool;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BluetoothLinkActivity extends AppCompatActivity {
    private static final int REQUEST_ENABLE_BT = 1;
    private static final long SCAN_TIME = 10000;

    private Unbinder unbinder;
    private TextView linkState;
    private BleNfcDeviceService service;
    private BleNfcDevice device;
    private Scanner scanner;
    private boolean delivered;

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
                showState("正在连接读卡器…");
                device.requestConnectBleDevice(bluetoothDevice.getAddress());
            }
        }

        @Override
        public void onScanDeviceStopped() {
            if (device == null || device.isConnection() != BleNfcDevice.STATE_CONNECTED) {
                showState("未找到读卡器，请打开读卡器后重试");
            }
        }
    };

    private final DeviceManagerCallback deviceCallback = new DeviceManagerCallback() {
        @Override
        public void onReceiveConnectBtDevice(boolean success) {
            if (!success) {
                showState("连接读卡器失败，请重试");
                return;
            }
            try {
                device.startAutoSearchCard((byte) 20, (byte) 1);
                showState("读卡器已连接，请将读卡器靠近点位卡");
            } catch (DeviceNoResponseException e) {
                showState("读卡器无响应，请重试");
            }
        }

        @Override
        public void onReceiveRfnSearchCard(boolean success, int cardType, byte[] cardSn, byte[] cardAtr) {
            if (success && cardSn != null && cardSn.length > 0) {
                // upper-case hex, the form the phone's NFC reading gives and points are bound to
                onCardRead(StringTool.byteHexToSting(cardSn).toUpperCase(Locale.ROOT));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_link);
        unbinder = ButterKnife.bind(this);
        linkState = findViewById(R.id.link_state);
        bindService(new Intent(this, BleNfcDeviceService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void buttonOnClock(View view) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showState("本机不支持蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        startLink();
    }

    private void startLink() {
        if (service == null) {
            showState("读卡服务未就绪，请稍后重试");
            return;
        }
        if (device.isConnection() == BleNfcDevice.STATE_CONNECTED) {
            deviceCallback.onReceiveConnectBtDevice(true);
            return;
        }
        showState("正在搜索读卡器…");
        scanner.startScan(SCAN_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                startLink();
            } else {
                showState("没有打开蓝牙，请打开蓝牙再试");
            }
        }
    }

    /**
     * Hands the card's point id to whoever opened this screen, once.
     */
    private void onCardRead(String pointId) {
        if (delivered) {
            return;
        }
        delivered = true;
        Intent in = getIntent();
        if (in.hasExtra("outLinePointEvents")) {
            List<PointEvent> events = (List<PointEvent>) in.getSerializableExtra("outLinePointEvents");
            String found = "";
            String planId = in.getStringExtra("planId");
            if (events != null) {
                for (PointEvent event : events) {
                    if (hasPoint(event.getPointId(), pointId)) {
                        found = pointId;
                        if (TextUtils.isEmpty(planId)) {
                            planId = event.getPlanId();
                        }
                    }
                }
            }
            Intent result = new Intent();
            result.putExtra("pointId", found);
            result.putExtra("planId", planId);
            setResult(RESULT_OK, result);
        } else {
            String data = in.getStringExtra("data");
            PointEvent point = null;
            if (!TextUtils.isEmpty(data)) {
                try {
                    point = new Gson().fromJson(data, PointEvent.class);
                } catch (RuntimeException e) {
                    point = null;
                }
            }
            if (point == null) {
                point = new PointEvent();
            }
            point.setPointId(pointId);
            if (in.getBooleanExtra("isList", false)) {
                PointListEvent list = new Gson().fromJson(new Gson().toJson(point), PointListEvent.class);
                EventBus.getDefault().post(list);
            } else {
                EventBus.getDefault().post(point);
            }
        }
        finish();
    }

    private static boolean hasPoint(String pointIds, String pointId) {
        if (TextUtils.isEmpty(pointIds)) {
            return false;
        }
        for (String id : pointIds.split(",")) {
            if (id.trim().equalsIgnoreCase(pointId)) {
                return true;
            }
        }
        return false;
    }

    private void showState(String text) {
        if (linkState != null) {
            linkState.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (device != null && device.isAutoSearchCard()) {
            try {
                device.stoptAutoSearchCard();
            } catch (DeviceNoResponseException ignored) {
            }
        }
        unbindService(connection);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
