/*
 * Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): the reader scanner, written from the
 * project's calls. There is no radio scan here: while scanning, the reader set in the system property
 * housekeeper.blenfc.address (default "DC:0D:30:00:00:01"; an empty value means no reader nearby) is
 * reported every 200 ms, with the signal strength of housekeeper.blenfc.rssi (default -60) and the
 * reader's advertisement (flags, manufacturer data 01 7f 54 50, and its name), on the main thread.
 */
package com.dk.bleNfc.BleManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;

public class Scanner {
    /** Address of the simulated reader when no setting is given. */
    public static final String DEFAULT_READER_ADDRESS = "DC:0D:30:00:00:01";
    static final String DEFAULT_READER_NAME = "BLE_NFC";
    private static final long INTERVAL = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile ScannerCallback callback;
    private volatile boolean scanning;
    private long stopAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            if (stopAt > 0 && System.currentTimeMillis() >= stopAt) {
                stopScan();
                return;
            }
            String address = readerAddress();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            ScannerCallback cb = callback;
            if (address != null && adapter != null && cb != null && BluetoothAdapter.checkBluetoothAddress(address)) {
                BluetoothDevice device = adapter.getRemoteDevice(address);
                cb.onReceiveScanDevice(device, rssi(), advertisement());
            }
            main.postDelayed(this, INTERVAL);
        }
    };

    public Scanner(Context context, ScannerCallback callback) {
        this.callback = callback;
    }

    public void setScannerCallback(ScannerCallback callback) {
        this.callback = callback;
    }

    /** Starts scanning; a timeout of 0 scans until stopScan. */
    public synchronized void startScan(long timeoutMillis) {
        if (scanning) {
            return;
        }
        scanning = true;
        stopAt = timeoutMillis > 0 ? System.currentTimeMillis() + timeoutMillis : 0;
        main.post(tick);
    }

    public synchronized void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        main.removeCallbacks(tick);
        main.post(new Runnable() {
            @Override
            public void run() {
                ScannerCallback cb = callback;
                if (cb != null) {
                    cb.onScanDeviceStopped();
                }
            }
        });
    }

    public boolean isScanning() {
        return scanning;
    }

    /** The simulated reader's address, or null when the setting says there is none. */
    public static String readerAddress() {
        String address = System.getProperty("housekeeper.blenfc.address", DEFAULT_READER_ADDRESS).trim();
        return address.length() == 0 ? null : address.toUpperCase();
    }

    private static int rssi() {
        try {
            return Integer.parseInt(System.getProperty("housekeeper.blenfc.rssi", "-60").trim());
        } catch (NumberFormatException e) {
            return -60;
        }
    }

    private static byte[] advertisement() {
        byte[] name = System.getProperty("housekeeper.blenfc.name", DEFAULT_READER_NAME).getBytes(Charset.forName("UTF-8"));
        byte[] record = new byte[3 + 6 + 2 + name.length];
        int i = 0;
        record[i++] = 2;            // flags
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = 5;            // manufacturer specific data
        record[i++] = (byte) 0xFF;
        record[i++] = 0x01;
        record[i++] = 0x7F;
        record[i++] = 0x54;
        record[i++] = 0x50;
        record[i++] = (byte) (name.length + 1);   // complete local name
        record[i++] = 0x09;
        System.arraycopy(name, 0, record, i, name.length);
        return record;
    }
}
