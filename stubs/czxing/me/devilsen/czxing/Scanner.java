/*
 * Stand-in for the czxing scanner (me.devilsen.czxing): a small working replacement written from the
 * project's calls. The builder keeps the look it is given (colours, texts, flash-light icons); there is no
 * camera here, so start() reads the code to hand over from Java system properties:
 *   housekeeper.scan.code    the text of the code, as is;
 *   housekeeper.scan.image   else, a picture file whose QR/bar code is decoded with ZXing.
 * The result goes to the OnScanDelegate on the main thread, with the calling activity; when neither
 * setting gives a code, nothing is reported (as when the user leaves the scan screen).
 */
package me.devilsen.czxing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;

public class Scanner {
    private static final String TAG = "Scanner";

    private final Context context;
    private int maskColor;
    private int borderColor;
    private int borderSize;
    private int cornerColor;
    private List<Integer> scanLineColors = new ArrayList<>();
    private int scanMode;
    private String title;
    private boolean showAlbum = true;
    private String scanNoticeText;
    private String flashLightOnText;
    private String flashLightOffText;
    private int flashLightOnDrawable;
    private int flashLightOffDrawable;
    private boolean flashLightInvisible;
    private boolean openCVDetect = true;
    private ScanActivityDelegate.OnScanDelegate delegate;

    private Scanner(Context context) {
        this.context = context;
    }

    public static Scanner with(Context context) {
        return new Scanner(context);
    }

    public Scanner setMaskColor(int color) {
        maskColor = color;
        return this;
    }

    public Scanner setBorderColor(int color) {
        borderColor = color;
        return this;
    }

    public Scanner setBorderSize(int size) {
        borderSize = size;
        return this;
    }

    public Scanner setCornerColor(int color) {
        cornerColor = color;
        return this;
    }

    public Scanner setScanLineColors(List<Integer> colors) {
        scanLineColors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(colors);
        return this;
    }

    /** 0: codes anywhere in the picture; 1: only inside the frame; 2: whole screen, no frame. */
    public Scanner setScanMode(int mode) {
        scanMode = mode;
        return this;
    }

    public Scanner setTitle(String title) {
        this.title = title;
        return this;
    }

    public Scanner showAlbum(boolean show) {
        showAlbum = show;
        return this;
    }

    public Scanner setScanNoticeText(String text) {
        scanNoticeText = text;
        return this;
    }

    public Scanner setFlashLightOnText(String text) {
        flashLightOnText = text;
        return this;
    }

    public Scanner setFlashLightOffText(String text) {
        flashLightOffText = text;
        return this;
    }

    public Scanner setFlashLightOnDrawable(int drawable) {
        flashLightOnDrawable = drawable;
        return this;
    }

    public Scanner setFlashLightOffDrawable(int drawable) {
        flashLightOffDrawable = drawable;
        return this;
    }

    public Scanner setFlashLightInvisible() {
        flashLightInvisible = true;
        return this;
    }

    public Scanner enableOpenCVDetect(boolean enable) {
        openCVDetect = enable;
        return this;
    }

    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** Runs the scan (see the top of this file) and gives the code to the delegate. */
    public void start() {
        ScanActivityDelegate.getInstance().setScanResultDelegate(delegate);
        final ScanResult result = scan();
        if (result == null) {
            Log.i(TAG, "no code: set housekeeper.scan.code or housekeeper.scan.image");
            return;
        }
        final Activity activity = activity(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ScanActivityDelegate.OnScanDelegate d = ScanActivityDelegate.getInstance().getScanDelegate();
                if (d != null) {
                    d.onScanResult(activity, result.text, result.format);
                }
            }
        });
    }

    private static final class ScanResult {
        final String text;
        final BarcodeFormat format;

        ScanResult(String text, BarcodeFormat format) {
            this.text = text;
            this.format = format;
        }
    }

    private static ScanResult scan() {
        String code = System.getProperty("housekeeper.scan.code");
        if (code != null && code.length() > 0) {
            return new ScanResult(code, BarcodeFormat.QR_CODE);
        }
        String image = System.getProperty("housekeeper.scan.image");
        if (image == null || image.length() == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image);
        if (bitmap == null) {
            Log.w(TAG, "cannot read picture " + image);
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result r = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            BarcodeFormat format;
            try {
                format = BarcodeFormat.valueOf(r.getBarcodeFormat().name());
            } catch (IllegalArgumentException e) {
                format = BarcodeFormat.NONE;
            }
            return new ScanResult(r.getText(), format);
        } catch (NotFoundException e) {
            Log.w(TAG, "no code in picture " + image);
            return null;
        }
    }

    private static Activity activity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
