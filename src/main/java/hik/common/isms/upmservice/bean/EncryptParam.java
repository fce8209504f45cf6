/*
 * Holds the encryptParam response. Gson fills the fields through their @SerializedName keys, so
 * the Java field names can be renamed freely, but the annotation strings must match the server's
 * JSON keys.
 */
package hik.common.isms.upmservice.bean;

import com.google.gson.annotations.SerializedName;

public class EncryptParam {
    @SerializedName("codeId")
    private String mCodeId;

    /**
     * Stored as an int, so a missing key leaves it 0, the field's default, rather than null.
     */
    @SerializedName("pwEncrypt")
    private int mPwEncrypt;

    @SerializedName("salt")
    private String mSalt;

    @SerializedName("vCode")
    private String mVCode;

    public String getCodeId() {
        return mCodeId;
    }

    public void setCodeId(String mCodeId) {
        this.mCodeId = mCodeId;
    }

    public int getPwEncrypt() {
        return mPwEncrypt;
    }

    public void setPwEncrypt(int mPwEncrypt) {
        this.mPwEncrypt = mPwEncrypt;
    }

    public String getSalt() {
        return mSalt;
    }

    public void setSalt(String mSalt) {
        this.mSalt = mSalt;
    }

    public String getVCode() {
        return mVCode;
    }

    public void setVCode(String mVCode) {
        this.mVCode = mVCode;
    }
}
