/*
 * Holds the userType response: the user's type and public key.
 */
package hik.common.isms.upmservice.bean;

import com.google.gson.annotations.SerializedName;

public class UserAttr {
    /**
     * The values mUserType is compared against. Any other int from the server matches neither
     * constant.
     */
    public static final int USERTYPE_ORDINARY = 0;
    public static final int USERTYPE_AD = 1;

    @SerializedName("publicKey")
    private String mPublicKey;

    @SerializedName("userType")
    private int mUserType;

    public String getPublicKey() {
        return mPublicKey;
    }

    public void setPublicKey(String mPublicKey) {
        this.mPublicKey = mPublicKey;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int mUserType) {
        this.mUserType = mUserType;
    }
}
