/*
 * Connects the Bluetooth NFC card reader for the reader patrol mode. It binds the reader service,
 * scans for readers and connects to the strongest one found, then opens the patrol point list in
 * Bluetooth mode and stays below it in the back stack holding the connection: every card the reader
 * finds is broadcast with its UID (www.bradedex.com.ble.info for the point list,
 * www.jinke.com.ble.info for the device-link screen), and a lost connection is broadcast with LINK 0
 * on the matching ble.link actions. Leaving the point list comes back here, and back from here
 * disconnects the reader.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.BleManager.ScannerCallback;
import com.dk.bleNfc.BleNfcDeviceService;
import com.dk.bleNfc.DeviceManager.BleNfcDevice;
import com.dk.bleNfc.DeviceManager.DeviceManagerCallback;
import com.dk.bleNfc.Exception.DeviceNoResponseException;
import com.dk.bleNfc.Tool.StringTool;

public class NfcBluetoothLinkActivity extends BaseActivity {

    /**
     * How long one scan for readers lasts before the nearest one found is connected.
     */
    private static final long SCAN_TIME = 1000;

    private TextView tvLinkStatus;
    private TextView tvRelink;

    private String mPatrolType;
    private BleNfcDeviceService mBleNfcDeviceService;
    private BleNfcDevice bleNfcDevice;
    private Scanner mScanner;
    /**
     * The reader with the strongest signal seen during the current scan.
     */
    private BluetoothDevice mNearestBle;
    private int mNearestRssi = Integer.MIN_VALUE;
    /**
     * True once the point list has been opened for this connection, so a reconnect does not open
     * it a second time while it is still on top.
     */
    private boolean mListOpened;
    /**
     * True once bindService has been called, so the binding is released even if never connected.
     */
    private boolean mBound;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nfc_bluetooth_link;
    }

    @Override
    protected void initView() {
        setTitle("连接读卡器");
        showBackwardView("", true);
        mPatrolType = getIntent().getStringExtra("patrol_type");
        tvLinkStatus = findViewById(R.id.tv_link_status);
        tvRelink = findViewById(R.id.tv_relink);
        tvRelink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        tvRelink.setVisibility(View.GONE);
        tvLinkStatus.setText("正在搜索读卡器…");
        bindService(new Intent(this, BleNfcDeviceService.class), mServiceConnection, BIND_AUTO_CREATE);
        mBound = true;
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBleNfcDeviceService = ((BleNfcDeviceService.LocalBinder) service).getService();
            bleNfcDevice = mBleNfcDeviceService.bleNfcDevice;
            mScanner = mBleNfcDeviceService.scanner;
            mBleNfcDeviceService.setDeviceManagerCallback(deviceManagerCallback);
            mBleNfcDeviceService.setScannerCallback(scannerCallback);
            startScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBleNfcDeviceService = null;
        }
    };

    private void startScan() {
        if (mScanner == null) {
            return;
        }
        mNearestBle = null;
        mNearestRssi = Integer.MIN_VALUE;
        tvRelink.setVisibility(View.GONE);
        tvLinkStatus.setText("正在搜索读卡器…");
        mScanner.startScan(SCAN_TIME);
    }

    private final ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void onReceiveScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device != null && rssi > mNearestRssi) {
                mNearestBle = device;
                mNearestRssi = rssi;
            }
        }

        @Override
        public void onScanDeviceStopped() {
            if (mNearestBle == null) {
                tvLinkStatus.setText("未搜索到读卡器，请打开读卡器后重试");
                tvRelink.setVisibility(View.VISIBLE);
                return;
            }
            tvLinkStatus.setText("正在连接读卡器…");
            bleNfcDevice.requestConnectBleDevice(mNearestBle.getAddress());
        }
    };

    private final DeviceManagerCallback deviceManagerCallback = new DeviceManagerCallback() {
        @Override
        public void onReceiveConnectBtDevice(boolean blnIsConnectSuc) {
            if (!blnIsConnectSuc) {
                tvLinkStatus.setText("读卡器连接失败，请重试");
                tvRelink.setVisibility(View.VISIBLE);
                return;
            }
            tvLinkStatus.setText("读卡器已连接");
            try {
                bleNfcDevice.startAutoSearchCard((byte) 20, (byte) 2);
            } catch (DeviceNoResponseException e) {
                Log.e("NfcBluetoothLink", "寻卡失败", e);
            }
            if (!mListOpened) {
                mListOpened = true;
                Intent intent = new Intent(NfcBluetoothLinkActivity.this, PatrolPointActivity.class);
                intent.putExtra("patrol_type", mPatrolType == null ? "patrol_bluetooth" : mPatrolType);
                startActivity(intent);
            }
        }

        @Override
        public void onReceiveDisConnectDevice(boolean blnIsDisConnectSuc) {
            mListOpened = false;
            tvLinkStatus.setText("读卡器已断开");
            tvRelink.setVisibility(View.VISIBLE);
            sendLinkState(0);
        }

        @Override
        public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] cardSn, byte[] cardAtr) {
            if (!blnIsSus || cardType == 0 || cardSn == null) {
                return;
            }
            // Upper-case hex, the form the phone's NFC reading (NFCUtil) gives and points are bound to.
            String uid = StringTool.byteHexToSting(cardSn).toUpperCase(Locale.ROOT);
            Log.i("===>", "读卡器感应到卡片 " + uid);
            sendCard(uid);
        }
    };

    private void sendCard(String uid) {
        for (String action : new String[]{"www.bradedex.com.ble.info", "www.jinke.com.ble.info"}) {
            Intent intent = new Intent(action);
            intent.setPackage(getPackageName());
            intent.putExtra("UID", uid);
            sendBroadcast(intent);
        }
    }

    private void sendLinkState(int state) {
        for (String action : new String[]{"www.bradedex.com.ble.link", "www.jinke.com.ble.link"}) {
            Intent intent = new Intent(action);
            intent.setPackage(getPackageName());
            intent.putExtra("LINK", state);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mScanner != null && mScanner.isScanning()) {
            mScanner.stopScan();
        }
        if (bleNfcDevice != null && bleNfcDevice.isConnection() == BleNfcDevice.STATE_CONNECTED) {
            bleNfcDevice.requestDisConnectDevice();
        }
        if (mBound) {
            mBound = false;
            unbindService(mServiceConnection);
        }
        super.onDestroy();
    }
}
