/*
 * Gson-mapped ezviz settings: an access token, its expiry time and an app key, on top of whatever
 * DHKeyParams supplies.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import hik.common.isms.security.DHKeyParams;

public class EzvizConfig extends DHKeyParams {

    @SerializedName("ezvizToken")
    private String mEzvizToken;
    /**
     * Held as a long and stored exactly as received; nothing here compares it with the clock, so
     * expiry handling belongs to the caller.
     */
    @SerializedName("ezvizTokenExpireTime")
    private long mEzvizTokenExpireTime;
    /**
     * A missing key leaves the app key null; all three fields are plain storage with no checks.
     */
    @SerializedName("ezvizAppKey")
    private String mEzvizAppKey;

    public String getEzvizToken() {
        return mEzvizToken;
    }

    public void setEzvizToken(String ezvizToken) {
        mEzvizToken = ezvizToken;
    }

    public long getEzvizTokenExpireTime() {
        return mEzvizTokenExpireTime;
    }

    public void setEzvizTokenExpireTime(long ezvizTokenExpireTime) {
        mEzvizTokenExpireTime = ezvizTokenExpireTime;
    }

    public String getEzvizAppKey() {
        return mEzvizAppKey;
    }

    public void setEzvizAppKey(String ezvizAppKey) {
        mEzvizAppKey = ezvizAppKey;
    }
}
