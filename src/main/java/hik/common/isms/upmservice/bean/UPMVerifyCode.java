/*
 * Holds the captcha id and its base64 image from verifyCodeImage. The static getBitmap turns that
 * image string into a displayable Bitmap.
 */
package hik.common.isms.upmservice.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class UPMVerifyCode {
    @SerializedName("verifyCodeId")
    private String mVerifyCodeId;

    @SerializedName("base64Image")
    private String mBase64Image;

    public String getVerifyCodeId() {
        return mVerifyCodeId;
    }

    public void setVerifyCodeId(String mVerifyCodeId) {
        this.mVerifyCodeId = mVerifyCodeId;
    }

    public String getBase64Image() {
        return mBase64Image;
    }

    public void setBase64Image(String mBase64Image) {
        this.mBase64Image = mBase64Image;
    }

    /**
     * Null or empty input returns null. Flag 0 is Base64.DEFAULT. Malformed base64 makes
     * Base64.decode throw IllegalArgumentException. Bytes that are not a decodable image make
     * decodeByteArray return null, so callers must check for null.
     */
    public static Bitmap getBitmap(String base64ImageString) {
        if (TextUtils.isEmpty(base64ImageString)) {
            return null;
        }
        byte[] imageByte = Base64.decode(base64ImageString, 0);
        return BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
    }
}
