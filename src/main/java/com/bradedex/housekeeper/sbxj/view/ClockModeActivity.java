/*
 * Checks that the tag a worker reads matches an expected point id, using either the phone's own
 * NFC reader or a Bluetooth NFC reader device, and reports the outcome to the calling activity.
 * initView reads the expected id and the mode from the launching intent, builds the progress
 * dialog and binds BleNfcDeviceService. The submit click then either waits for a phone NFC intent
 * or starts Bluetooth enabling, scanning and connecting. Scan callbacks keep the strongest
 * matching device, a successful connection starts automatic card search on a background thread,
 * and the card callback compares the UID. Both paths end with setResult(RESULT_OK) carrying
 * status, message and code, then finish.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.BleManager.ScannerCallback;
import com.dk.bleNfc.BleNfcDeviceService;
import com.dk.bleNfc.DeviceManager.BleNfcDevice;
import com.dk.bleNfc.DeviceManager.DeviceManagerCallback;
import com.dk.bleNfc.Exception.DeviceNoResponseException;
import com.dk.bleNfc.Tool.StringTool;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.base.BaseNfcActivity;
import com.bradedex.housekeeper.manoeuvre.constract.ResourceContract;
import com.bradedex.housekeeper.manoeuvre.presenter.ResourcePresenter;
import com.bradedex.housekeeper.saas.equipment.utils.LogUtil;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * NFC / 蓝牙设备打卡校验页面
 */
public class ClockModeActivity extends BaseNfcActivity<ResourceContract.DataView, ResourcePresenter> {

    /**
     * Keys under which the result intent carries the read code, the boolean match status and a
     * message; callers must read the result with these same keys.
     */
    public static String nfc_code = "NFC_CODE";       //返回信息
    public static String verification_status = "STATUS";  //返回信息
    public static String punch_in_msg = "MSG";
    /**
     * Request code handled in onActivityResult, where the last Bluetooth UID is returned under
     * "date" and nfc_code with STAND_BOOK as the result code.
     */
    public static final int STAND_BOOK = 9212;
    private ImageView equipment_on_ico;
    private Dialog linkLodedialog;
    /**
     * Mode from the "clockInModel" extra, defaulting to 0; only 0x101F and 0x100F make the submit
     * button do anything.
     */
    private int model;
    /**
     * Expected code from the "point_id" extra, compared with case-sensitive equals; if the extra
     * is missing it stays null and every read is reported as a mismatch.
     */
    private String nfccode;

    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter(this);
    }

    @OnClick(R.id.submit)
    protected void buttonOnClock(View v) {
        if (v.getId() == R.id.submit) {
            if (model == 0x101F) {//手机NFC
                tv_connect_tip.setText("感应中...");
                equipment_on_ico.setImageDrawable(getResources().getDrawable(R.drawable.manoeuvrenfc));
                linkLodedialog.show();
            } else if (model == 0x100F) {//蓝牙电子表盘
                tv_connect_tip.setText("正在连接...");
                equipment_on_ico.setImageDrawable(getResources().getDrawable(R.mipmap.icon_equipment));
                linkLodedialog.show();
                initBluetooth();
            }
        }
    }

    @BindView(R.id.nb_title_bar)
    NavigationBarView nbTitleBar;
    @BindView(R.id.img_nfc)
    ImageView imgNfc;
    @BindView(R.id.text_hintnfc)
    TextView textHintnfc;
    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.rl_connect_success)
    RelativeLayout rl_connect_success;


    @BindView(R.id.submit)
    TextView submit;

    @Override
    public void onNewIntent(Intent intent) {
        // A delivered intent is ignored unless the adapter exists and NFCUtil reports NFC usable.
        if( mNfcAdapter!=null && NFCUtil.ifNFCUse(mNfcAdapter)){
            final String nfc_number = NFCUtil.readNfcMsg(intent);
            Log.i("wjx",nfc_number+"点位信息");
            // Match and mismatch both finish with RESULT_OK, so the caller must inspect the STATUS
            // extra rather than the result code to tell them apart.
            if(nfc_number.equals(nfccode)){
                Log.i("wjx",nfc_number + "点位信息符合");
                ToastUtil.toast(ClockModeActivity.this,"校验成功");
                Intent intent1 = new Intent();
                intent1.putExtra(verification_status,true);
                intent1.putExtra(punch_in_msg,"点位成功");
                intent1.putExtra(nfc_code,nfc_number);
                setResult(RESULT_OK,intent1);
                finish();
            }else{
                ToastUtil.toast(ClockModeActivity.this,"");
                Intent intent1 = new Intent();
                intent1.putExtra(verification_status,false);
                intent1.putExtra(punch_in_msg,"当前点位信息和卡片信息不符");
                intent1.putExtra(nfc_code,nfc_number);
                setResult(RESULT_OK,intent1);
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Reads the expected code and mode before anything compares against them.
        nfccode = intent.getStringExtra("point_id");
        model = intent.getIntExtra("clockInModel", 0);
        // Only NFC mode replaces the title, hints and button text; other modes keep the layout's
        // defaults.
        if (model == 0x101F) {
            nbTitleBar.setCenterTitle("连接NFC");
            imgNfc.setImageDrawable(getResources().getDrawable(R.drawable.manoeuvrenfc));
            textHintnfc.setText("请确保手机NFC功能已开启");
            textHint.setText("可通过设置一开启NFC功能");
            submit.setText("继续");
        }
        MyApplication.getInstance().addActivity(this);
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
        // Must run here so linkLodedialog exists before any click, onPause or device callback
        // touches it.
        initScanner();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nfc_clock_in;
    }

    /**
     * Bound to the main looper so the connection callback can post its view changes onto the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView tv_connect_tip;

    @Override
    public void onResume() {
        super.onResume();
        if (mBleNfcDeviceService != null) {
            //设置扫描设备的回调
            mBleNfcDeviceService.setScannerCallback(scannerCallback);
            //设置搜索到的蓝牙设备状态回调
            mBleNfcDeviceService.setDeviceManagerCallback(deviceManagerCallback);
        }
    }

    private void initScanner() {
        // The dialog's own view supplies the tip text and icon that buttonOnClock changes per
        // mode; the window is placed at the top with a y offset from a dimension resource.
        View view = LayoutInflater.from(this).inflate(R.layout.link_load, null);
        tv_connect_tip = view.findViewById(R.id.tv_connect_tip);
        equipment_on_ico = view.findViewById(R.id.equipment_on_ico);
        linkLodedialog = new Dialog(this);
        // 去掉Dialog顶部的 "Dialog" title
        linkLodedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = linkLodedialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP); //可以设置显示的位置
        lp.y = (int) getResources().getDimension(R.dimen.base_dimen_278);//设置y坐标
        window.setAttributes(lp);
        linkLodedialog.setContentView(view);
        //注册dialog取消事件
        linkLodedialog.setOnCancelListener(onCancelListener);
        //获取离本机最近的蓝牙设备信号强度值
        lastRssi = -100;
        //获取离本机最近的蓝牙设备对象
        mNearestBle = null;
        //信号最强的蓝牙设备操作锁
        mNearestBleLock = new ReentrantLock();
        //绑定获取设备服务
        Intent gattServiceIntent = new Intent(this, BleNfcDeviceService.class);
        // bindService is asynchronous, so mScanner and bleNfcDevice stay null until
        // onServiceConnected runs; the Bluetooth path needs that to have happened before submit is
        // pressed.
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    public final static String BLE_INFO_BROADCAST_ACTION  = "www.bradedex.com.ble.info";
    public final static String BLE_LINK_BROADCAST_ACTION  = "www.bradedex.com.ble.link";
    public final static String BLE_INFO_UID               = "UID";
    public final static String BLE_LINK_UID               = "LINK";
    private Scanner mScanner;
    //信号最强的蓝牙设备信号强度值
    private int lastRssi;
    //信号最强的蓝牙设备
    private BluetoothDevice mNearestBle;
    //信号最强的蓝牙设备操作锁
    private Lock mNearestBleLock;

    public String bleInfoUid;

    private BleNfcDeviceService mBleNfcDeviceService;
    private BleNfcDevice bleNfcDevice;

    /**
     * Every dialog cancel, whether from the user, onPause, a connection success or a card read,
     * also stops a scan that is still running.
     */
    private DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mScanner.isScanning())
                mScanner.stopScan();
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Takes the service's own device and scanner objects, so this activity drives the same
            // instances the service holds.
            mBleNfcDeviceService = ((BleNfcDeviceService.LocalBinder) service).getService();

            bleNfcDevice = mBleNfcDeviceService.bleNfcDevice;
            mScanner = mBleNfcDeviceService.scanner;

            //设置搜索到的蓝牙设备状态回调
            mBleNfcDeviceService.setDeviceManagerCallback(deviceManagerCallback);
            //设置扫描设备的回调
            mBleNfcDeviceService.setScannerCallback(scannerCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the service field is cleared; bleNfcDevice and mScanner keep their references.
            mBleNfcDeviceService = null;
        }
    };


    //ScannerCallback 为扫描设备的回调类
    private ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void onReceiveScanDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            super.onReceiveScanDevice(bluetoothDevice, rssi, scanRecord);
            if (scanRecord != null && StringTool.byteHexToSting(scanRecord).contains("017f5450")) {
                LogUtil.loge("搜到设备 : " + bluetoothDevice.getName());
                LogUtil.loge("信号强度 : " + rssi);
                if (mNearestBle != null) {
                    if (rssi > lastRssi) {
                        // The lock keeps this write from interleaving with the search thread,
                        // which clears and reads mNearestBle under the same lock.
                        mNearestBleLock.lock();
                        try {
                            mNearestBle = bluetoothDevice;
                            lastRssi = rssi;
                        } finally {
                            mNearestBleLock.unlock();
                        }
                    }
                } else {
                    mNearestBleLock.lock();
                    try {
                        mNearestBle = bluetoothDevice;
                    } finally {
                        mNearestBleLock.unlock();
                    }
                    lastRssi = rssi;
                }
            }
        }

        @Override
        public void onScanDeviceStopped() {
            super.onScanDeviceStopped();
        }
    };


    private BroadcastReceiver bleIndoReceiver;

    /**
     * A false return is only logged, while a DeviceNoResponseException propagates to the
     * background caller, which prints it.
     */
    private void startAutoSearchCard() throws DeviceNoResponseException {
            if (!bleNfcDevice.startAutoSearchCard(
                    (byte) 20,
                    (byte) 2
            )) {
                LogUtil.loge("不支持自动寻卡 ");
            }
    }


    //DeviceManagerCallback 为设备状态及数据的回调类
    private DeviceManagerCallback deviceManagerCallback = new DeviceManagerCallback() {

        @Override
        public void onReceiveConnectBtDevice(boolean blnIsConnectSuc) {
            super.onReceiveConnectBtDevice(blnIsConnectSuc);
            if (blnIsConnectSuc) {
                if(handler!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            linkLodedialog.cancel();
                            rlNote.setVisibility(View.GONE);
                            submit.setVisibility(View.GONE);
                            rl_connect_success.setVisibility(View.VISIBLE);
                        }
                    });

                }
                LogUtil.loge("设备连接成功! ");
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(ClockModeActivity.this, R.raw.message_come);
                if (mNearestBle != null) {
                    LogUtil.loge("设备名称 : " + bleNfcDevice.getDeviceName());
                }
                LogUtil.loge("信号强度 : " + lastRssi);
                // The device queries run on a new thread; a DeviceNoResponseException stops the
                // remaining steps, including auto search, and is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bleNfcDevice == null) {
                                return;
                            }
                            LogUtil.loge("设备版本 : " + String.format("%02x", bleNfcDevice.getDeviceVersions()));

                            double ret = bleNfcDevice.getDeviceBatteryVoltage();
                            // The voltage only chooses which log line is written; nothing else
                            // depends on it.
                            if (ret < 3.61) {
                                LogUtil.loge("设备版本 : 设备电池电量低，请及时充电！ ----  " + ret);
                            } else {
                                LogUtil.loge("设备版本 : 设备电池电量充足！ ----  " + ret);
                            }

                            if (bleNfcDevice.androidFastParams(true)) {
                                LogUtil.loge("蓝牙快速传输参数设置成功!");
                            } else {
                                LogUtil.loge("不支持快速传输参数设置!");
                            }
                            //开启自动寻卡
                            LogUtil.loge("开启自动寻卡...");
                            startAutoSearchCard();
                        } catch (DeviceNoResponseException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // On failure only a toast is shown; the progress dialog is left as it is.
                ToastUtil.toast(ClockModeActivity.this, "设备连接失败");

            }
        }

        @Override
        public void onReceiveDisConnectDevice(boolean blnIsDisConnectSuc) {
            super.onReceiveDisConnectDevice(blnIsDisConnectSuc);
            LogUtil.loge("设备断开链接!");
            if (linkLodedialog.isShowing()) {
                linkLodedialog.cancel();
            }
            new AlertDialog.Builder(ClockModeActivity.this)
                    .setTitle("提示")
                    .setMessage("设备断开链接，请重试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        @Override
        public void onReceiveConnectionStatus(boolean blnIsConnection) {
            super.onReceiveConnectionStatus(blnIsConnection);
            LogUtil.loge("设备链接状态回调");
        }

        @Override
        public void onReceiveInitCiphy(boolean blnIsInitSuc) {
            super.onReceiveInitCiphy(blnIsInitSuc);
        }

        @Override
        public void onReceiveDeviceAuth(byte[] authData) {
            super.onReceiveDeviceAuth(authData);
        }

        @Override
        public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] cardSn, byte[] cardAtr) {
            super.onReceiveRfnSearchCard(blnIsSus, cardType, cardSn, cardAtr);
            // Only a successful search with a nonzero card type is handled. The UID is turned into
            // upper-case hex text, the form the phone's NFC reading gives and points are bound to,
            // and compared to nfccode.
            if (blnIsSus && cardType != 0) {
                if (linkLodedialog.isShowing()) {
                    linkLodedialog.cancel();
                }
                // mediaPlayer exists only after a successful connection callback has created it.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                LogUtil.loge("接收到激活卡片回调 : ");
                LogUtil.loge("UID : " + StringTool.byteHexToSting(cardSn));
                LogUtil.loge("ATS : " + StringTool.byteHexToSting(cardAtr));
                bleInfoUid = StringTool.byteHexToSting(cardSn).toUpperCase(java.util.Locale.ROOT);
                if(bleInfoUid.equals(nfccode)){
                    Intent intent = new Intent();
                    intent.putExtra(verification_status,true);
                    intent.putExtra(punch_in_msg,"点位成功");
                    intent.putExtra(nfc_code,bleInfoUid);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    ToastUtil.toast(ClockModeActivity.this,"");
                    Intent intent = new Intent();
                    intent.putExtra(verification_status,false);
                    intent.putExtra(punch_in_msg,"当前点位信息和卡片信息不符");
                    intent.putExtra(nfc_code,bleInfoUid);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                Log.i("wjx","uid:"+bleInfoUid);

                //继续监听新卡
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bleNfcDevice.isAutoSearchCard()) {
                                bleNfcDevice.stoptAutoSearchCard();
                                startAutoSearchCard();
                            } else {
                                bleNfcDevice.closeRf();
                            }
                        } catch (DeviceNoResponseException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onReceiveRfmSentApduCmd(byte[] responseApduCmd) {
            super.onReceiveRfmSentApduCmd(responseApduCmd);
            LogUtil.loge("接收到APDU回调 : " + StringTool.byteHexToSting(responseApduCmd));
        }

        @Override
        public void onReceiveRfmClose(boolean blnIsCloseFinish) {
            super.onReceiveRfmClose(blnIsCloseFinish);
        }

        @Override
        public void onReceiveButtonEnter(byte buttonEnter) {
            if (buttonEnter == 1) {
                LogUtil.loge("接收到按键短按回调");

            } else if (buttonEnter == 2) {
                LogUtil.loge("接收到按键长按回调");

            }
        }
    };


    private void searchNearestBleDevice() {
        LogUtil.loge("正在搜索设备....");
        // A search starts only when the scanner is idle and isConnection() returns 0.
        if (!mScanner.isScanning() && bleNfcDevice.isConnection() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        //启动扫描蓝牙设备
                        mScanner.startScan(0);
                        int timeOut = 0;

                        // Clearing the device and resetting lastRssi keeps results from an earlier
                        // scan from being reused.
                        mNearestBleLock.lock();
                        try {
                            mNearestBle = null;
                        } finally {
                            mNearestBleLock.unlock();
                        }
                        lastRssi = -100;

                        // The counter counts 1 ms sleeps, so up to 10000 rounds wait at least
                        // about 10 seconds for a first device, ending early if the scan stops or
                        // the connection state changes.
                        while ((mNearestBle == null) &&
                                (timeOut < 10000) &&
                                mScanner.isScanning() &&
                                bleNfcDevice.isConnection() == 0) {
                            timeOut = timeOut + 1;
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (mScanner.isScanning() && (bleNfcDevice.isConnection() == 0)) {
                            try {
                                // Scanning continues 500 ms past the first hit so the rssi
                                // comparison in scannerCallback can switch to a stronger device.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            mScanner.stopScan();

                            // The lock is held while reading and connecting, so a scan result
                            // cannot swap the device in between.
                            mNearestBleLock.lock();
                            try {
                                if (mNearestBle != null)
                                {
                                    mScanner.stopScan();
                                    LogUtil.loge("正在连接设备...");
                                    bleNfcDevice.requestConnectBleDevice(mNearestBle.getAddress());
                                }
                                else
                                {
                                    LogUtil.loge("未找到设备！");
                                    if (linkLodedialog.isShowing())
                                    {
                                        linkLodedialog.cancel();
                                    }
                                    if(mNearestBle == null||"".equals(mNearestBle.getAddress())){
                                        // The alert is built on the UI thread because this code
                                        // runs on the worker thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                new AlertDialog.Builder(ClockModeActivity.this)
                                                    .setTitle("提示")
                                                    .setMessage("没有找到相关打卡设备")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                            }
                                        });
                                    }
                                }
                            } finally {
                                mNearestBleLock.unlock();
                            }
                        } else {
                            mScanner.stopScan();
                        }
                    }
                }
            }).start();
        }
    }
    private static final int REQUEST_ENABLE_BT = 1313;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ENABLE_BT resumes the Bluetooth path started in initBluetooth; any request code
        // other than the two handled here finishes the activity without setting a result in this
        // method.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                switch (resultCode) {
                    case RESULT_OK:
                        // The adapter is checked again even on RESULT_OK before scanning.
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                        } else {
                            // When isConnection() returns 2 only a disconnect is requested; the
                            // disconnect callback then shows the retry alert, and scanning needs
                            // another submit.
                            if (bleNfcDevice.isConnection() == 2) {
                                bleNfcDevice.requestDisConnectDevice();
                            } else {
                                searchNearestBleDevice();
                                linkLodedialog.show();
                            }
                        }
                        break;
                    case RESULT_CANCELED:
                        ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                        break;
                    default:
                        break;
                }
                break;
            case STAND_BOOK:
                // A result is set only if a Bluetooth UID was read earlier; the activity finishes
                // either way.
                if (bleInfoUid != null) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("date", bleInfoUid);
                    intent1.putExtra(nfc_code,bleInfoUid);
                    setResult(STAND_BOOK, intent1);
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * No adapter shows a toast; a disabled adapter opens the system enable request and continues
     * in onActivityResult; an enabled one goes straight to the connect-or-scan choice.
     */
    private void initBluetooth() {
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                // 弹出对话框提示用户是后打开
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enabler, REQUEST_ENABLE_BT);
            } else {
                if (bleNfcDevice.isConnection() == 2) {
                    bleNfcDevice.requestDisConnectDevice();
                } else {
                    searchNearestBleDevice();
                    linkLodedialog.show();
                }
            }
        } else {
            ToastUtils.showShort("没有检测到蓝牙模块");
        }
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here also stops any running scan through onCancelListener.
        if(linkLodedialog.isShowing()) linkLodedialog.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call made in initScanner.
        unbindService(mServiceConnection);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
