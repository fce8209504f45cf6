/*
 * Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): the bound service holding the scanner and
 * the reader, written from the project's calls (see Scanner and BleNfcDevice for what they report). The
 * app's manifest must declare it.
 */
package com.dk.bleNfc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.BleManager.ScannerCallback;
import com.dk.bleNfc.DeviceManager.BleNfcDevice;
import com.dk.bleNfc.DeviceManager.DeviceManagerCallback;

public class BleNfcDeviceService extends Service {
    public BleNfcDevice bleNfcDevice;
    public Scanner scanner;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BleNfcDeviceService getService() {
            return BleNfcDeviceService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bleNfcDevice = new BleNfcDevice(this);
        scanner = new Scanner(this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (scanner != null && scanner.isScanning()) {
            scanner.stopScan();
        }
        if (bleNfcDevice != null && bleNfcDevice.isConnection() == BleNfcDevice.STATE_CONNECTED) {
            bleNfcDevice.requestDisConnectDevice();
        }
        return super.onUnbind(intent);
    }

    public void setScannerCallback(ScannerCallback callback) {
        scanner.setScannerCallback(callback);
    }

    public void setDeviceManagerCallback(DeviceManagerCallback callback) {
        bleNfcDevice.setCallBack(callback);
    }
}
