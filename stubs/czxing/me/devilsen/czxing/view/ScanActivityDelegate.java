/* Stand-in for the czxing scanner (me.devilsen.czxing): holds the delegate a scan result is given to. */
package me.devilsen.czxing.view;

import android.app.Activity;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanActivityDelegate {

    public interface OnScanDelegate {
        void onScanResult(Activity activity, String result, BarcodeFormat format);
    }

    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();

    private OnScanDelegate scanDelegate;

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    public void setScanResultDelegate(OnScanDelegate delegate) {
        this.scanDelegate = delegate;
    }

    public OnScanDelegate getScanDelegate() {
        return scanDelegate;
    }
}
