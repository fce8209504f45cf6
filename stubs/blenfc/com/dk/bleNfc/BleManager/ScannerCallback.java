/* Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): told about the readers a Scanner finds. */
package com.dk.bleNfc.BleManager;

import android.bluetooth.BluetoothDevice;

public class ScannerCallback {
    public void onReceiveScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onScanDeviceStopped() {
    }
}
