/*
 * Stand-in for the WeBank cloud OCR SDK (com.webank.mbank.ocr): a small working replacement written from
 * the project's calls. There is no camera or OCR service here. init checks the login parameters the
 * caller gives (every InputData field must be filled, else onLoginFailed("-20000", ...)); a scan of the
 * portrait side then reads the card from Java system properties:
 *   housekeeper.ocr.cardNum   (required: the ID number; an 18-digit number gives birth and sex)
 *   housekeeper.ocr.name      (required)
 *   housekeeper.ocr.nation    (default 汉)
 *   housekeeper.ocr.address   (default empty)
 *   housekeeper.ocr.sex / housekeeper.ocr.birth (yyyyMMdd)  (override what the number gives)
 * and reports onFinish("0", ocrId) with the result kept for getResultReturn, or onFinish("-1", reason)
 * when no card is given. Callbacks come on the main thread.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;
import java.util.UUID;

public class WbCloudOcrSDK {

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    /** The login parameters: order number, app id and version, nonce, user id, sign, ip and gps. */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final String ip;
        public final String gps;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, String ip, String gps) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.ip = ip;
            this.gps = gps;
        }
    }

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;
    private boolean loggedIn;
    private EXIDCardResult resultReturn;

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        final String missing = missing(input);
        if (missing == null) {
            inputData = (InputData) input;
            loggedIn = true;
        } else {
            loggedIn = false;
        }
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (missing == null) {
                    listener.onLoginSuccess();
                } else {
                    listener.onLoginFailed("-20000", "传入参数有误：" + missing);
                }
            }
        });
    }

    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        final String code;
        final String msg;
        if (!loggedIn) {
            code = "-1";
            msg = "not logged in";
        } else if (mode != WBOCRTYPEMODE.WBOCRSDKTypeFrontSide) {
            code = "-1";
            msg = "only the portrait side can be read";
        } else {
            EXIDCardResult result = readCard();
            if (result == null) {
                code = "-1";
                msg = "no ID card (set housekeeper.ocr.cardNum and housekeeper.ocr.name)";
            } else {
                resultReturn = result;
                code = "0";
                msg = result.ocrId;
            }
        }
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(code, msg);
                }
            });
        }
    }

    /** The card read by the last successful scan, or null. */
    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    private EXIDCardResult readCard() {
        String number = property("housekeeper.ocr.cardNum", null);
        String name = property("housekeeper.ocr.name", null);
        if (number == null || name == null) {
            return null;
        }
        number = number.toUpperCase();
        EXIDCardResult r = new EXIDCardResult();
        r.type = "1";
        r.orderNo = inputData.orderNo;
        r.ocrId = UUID.randomUUID().toString().replace("-", "");
        r.name = name;
        r.cardNum = number;
        r.nation = property("housekeeper.ocr.nation", "汉");
        r.address = property("housekeeper.ocr.address", "");
        String birth = "";
        String sex = "";
        if (number.length() == 18) {
            birth = number.substring(6, 14);
            sex = (number.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        } else if (number.length() == 15) {
            birth = "19" + number.substring(6, 12);
            sex = (number.charAt(14) - '0') % 2 == 1 ? "男" : "女";
        }
        r.birth = property("housekeeper.ocr.birth", birth);
        r.sex = property("housekeeper.ocr.sex", sex);
        return r;
    }

    private static String property(String key, String fallback) {
        String value = System.getProperty(key);
        return value == null || value.trim().length() == 0 ? fallback : value.trim();
    }

    private static String missing(Object input) {
        if (!(input instanceof InputData)) {
            return "inputData";
        }
        InputData d = (InputData) input;
        if (empty(d.orderNo)) return "orderNo";
        if (empty(d.openApiAppId)) return "appId";
        if (empty(d.openApiAppVersion)) return "openApiAppVersion";
        if (empty(d.openApiNonce)) return "nonce";
        if (empty(d.openApiUserId)) return "userId";
        if (empty(d.openApiSign)) return "sign";
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }
}
