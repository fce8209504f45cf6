/*
 * Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): the reader, written from the project's
 * calls. Connecting succeeds for the reader address the Scanner reports (housekeeper.blenfc.address).
 * Once connected, automatic card search reports the card whose UID (hex) is set in the system property
 * housekeeper.blenfc.card (ATS in housekeeper.blenfc.ats, default empty): a card is reported once while it
 * stays on the reader, and again after it was taken away (property cleared) or changed. Battery voltage
 * comes from housekeeper.blenfc.battery (default 4.0 V). Callbacks come on the main thread; commands sent
 * while not connected throw DeviceNoResponseException.
 */
package com.dk.bleNfc.DeviceManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dk.bleNfc.BleManager.Scanner;
import com.dk.bleNfc.Exception.DeviceNoResponseException;

public class BleNfcDevice {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile DeviceManagerCallback callback;
    private volatile int connection = STATE_DISCONNECTED;
    private volatile boolean autoSearch;
    private volatile String connectedAddress;
    private String lastCard;
    private long searchInterval = 100;
    private int searchType = 1;

    private final Runnable search = new Runnable() {
        @Override
        public void run() {
            if (!autoSearch || connection != STATE_CONNECTED) {
                return;
            }
            String card = System.getProperty("housekeeper.blenfc.card", "").trim().replace(" ", "").replace(":", "");
            if (card.length() == 0) {
                lastCard = null;
            } else if (!card.equalsIgnoreCase(lastCard)) {
                byte[] uid = hex(card);
                if (uid != null) {
                    lastCard = card;
                    byte[] ats = hex(System.getProperty("housekeeper.blenfc.ats", "").trim());
                    DeviceManagerCallback cb = callback;
                    if (cb != null) {
                        cb.onReceiveRfnSearchCard(true, searchType, uid, ats == null ? new byte[0] : ats);
                    }
                }
            }
            if (autoSearch) {
                main.postDelayed(this, searchInterval);
            }
        }
    };

    public BleNfcDevice(Context context) {
    }

    public void setCallBack(DeviceManagerCallback callback) {
        this.callback = callback;
    }

    /** 0 disconnected, 1 connecting, 2 connected. */
    public int isConnection() {
        return connection;
    }

    public void requestConnectBleDevice(String address) {
        final boolean ok = address != null && address.equalsIgnoreCase(Scanner.readerAddress());
        if (ok) {
            connectedAddress = address.toUpperCase();
            connection = STATE_CONNECTED;
            lastCard = null;
        } else {
            connection = STATE_DISCONNECTED;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                DeviceManagerCallback cb = callback;
                if (cb != null) {
                    cb.onReceiveConnectBtDevice(ok);
                    cb.onReceiveConnectionStatus(ok);
                }
            }
        });
    }

    public void requestDisConnectDevice() {
        final boolean was = connection == STATE_CONNECTED;
        autoSearch = false;
        main.removeCallbacks(search);
        connection = STATE_DISCONNECTED;
        connectedAddress = null;
        lastCard = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                DeviceManagerCallback cb = callback;
                if (cb != null) {
                    cb.onReceiveDisConnectDevice(was);
                    cb.onReceiveConnectionStatus(false);
                }
            }
        });
    }

    public String getDeviceName() {
        return connectedAddress == null ? null : System.getProperty("housekeeper.blenfc.name", "BLE_NFC");
    }

    public byte getDeviceVersions() throws DeviceNoResponseException {
        check();
        try {
            return (byte) Integer.parseInt(System.getProperty("housekeeper.blenfc.version", "1").trim(), 16);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public double getDeviceBatteryVoltage() throws DeviceNoResponseException {
        check();
        try {
            return Double.parseDouble(System.getProperty("housekeeper.blenfc.battery", "4.0").trim());
        } catch (NumberFormatException e) {
            return 4.0;
        }
    }

    /** Fast transfer parameters; accepted while connected. */
    public boolean androidFastParams(boolean enable) throws DeviceNoResponseException {
        check();
        return true;
    }

    /**
     * Starts searching for cards: delay in 10 ms steps between searches (at least 1), and the card type
     * to report.
     */
    public boolean startAutoSearchCard(byte delay, byte cardType) throws DeviceNoResponseException {
        check();
        searchInterval = Math.max(1, delay & 0xFF) * 10L;
        searchType = cardType == 0 ? 1 : cardType & 0xFF;
        autoSearch = true;
        main.removeCallbacks(search);
        main.post(search);
        return true;
    }

    public boolean isAutoSearchCard() {
        return autoSearch;
    }

    public boolean stoptAutoSearchCard() throws DeviceNoResponseException {
        check();
        autoSearch = false;
        main.removeCallbacks(search);
        return true;
    }

    /** Switches the antenna off: stops searching and forgets the card on the reader. */
    public boolean closeRf() throws DeviceNoResponseException {
        check();
        autoSearch = false;
        main.removeCallbacks(search);
        main.post(new Runnable() {
            @Override
            public void run() {
                lastCard = null;
                DeviceManagerCallback cb = callback;
                if (cb != null) {
                    cb.onReceiveRfmClose(true);
                }
            }
        });
        return true;
    }

    private void check() throws DeviceNoResponseException {
        if (connection != STATE_CONNECTED) {
            throw new DeviceNoResponseException("device not connected");
        }
    }

    private static byte[] hex(String text) {
        if (text == null || text.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(text.charAt(i * 2), 16);
            int lo = Character.digit(text.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
