/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): the scanning view, a plain RelativeLayout written
 * from the project's calls. There is no camera here: while spotting, the view reads the code to hand over
 * from Java system properties, every 300 ms until one is found:
 *   housekeeper.scan.code    the text of the code, as is;
 *   housekeeper.scan.image   else, a picture file whose code the subclass decodes (ZXingView: ZXing).
 * A found code goes to Delegate.onScanQRCodeSuccess on the main thread and spotting stops, as after a
 * real read; startSpot starts it again.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final long INTERVAL = 300;

    protected Delegate mDelegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cameraOpen;
    private boolean spotting;
    private boolean rectShown;
    private boolean qrCodeStyle = true;
    private final TextView frame;

    private final Runnable spot = new Runnable() {
        @Override
        public void run() {
            if (!spotting || !cameraOpen) {
                return;
            }
            String result = readCode();
            if (result != null) {
                spotting = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
                return;
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        frame = new TextView(context);
        frame.setTextColor(Color.WHITE);
        frame.setGravity(Gravity.CENTER);
        frame.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(frame, lp);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the (simulated) back camera: preview only, no recognition yet. */
    public void startCamera() {
        cameraOpen = true;
        if (spotting) {
            handler.removeCallbacks(spot);
            handler.post(spot);
        }
    }

    /** Closes the camera and hides the scan frame. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
        if (!cameraOpen) {
            startCamera();
        }
        handler.removeCallbacks(spot);
        handler.post(spot);
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spot);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        rectShown = true;
        frame.setText(qrCodeStyle ? "将二维码放入框内" : "将条码放入框内");
        frame.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        rectShown = false;
        frame.setVisibility(GONE);
    }

    public void changeToScanQRCodeStyle() {
        qrCodeStyle = true;
        if (rectShown) {
            showScanRect();
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The code the settings give now, or null. */
    private String readCode() {
        String code = System.getProperty("housekeeper.scan.code");
        if (code != null && code.length() > 0) {
            return code;
        }
        String image = System.getProperty("housekeeper.scan.image");
        if (image != null && image.length() > 0) {
            return decodePicture(image);
        }
        return null;
    }

    /** Decodes the code in a picture file, or gives null. */
    protected abstract String decodePicture(String path);
}
