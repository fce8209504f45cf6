/*
 * The device's fingerprint reader through Android's FingerprintManager: whether there is one, whether
 * fingers are enrolled, and an authentication that can be cancelled.
 */
package hik.business.bbg.appportal.login.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerPresent {

    private FingerprintManager manager;
    private CancellationSignal cancellationSignal;

    public FingerPresent(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isSupportFingerprint() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return isSupportFingerprint() && manager.hasEnrolledFingerprints();
    }

    public void startAuthenticate(FingerprintManager.AuthenticationCallback callback) {
        if (!hasEnrolledFingerprints()) {
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "指纹不可用");
            return;
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(null, cancellationSignal, 0, callback, null);
    }

    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void onDestroy() {
        cancelAuthenticate();
        manager = null;
    }
}
