/*
 * Gson-mapped ezviz validate code response: an encryption flag and a safe watch key, on top of
 * whatever DHKeyParams supplies.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import hik.common.isms.security.DHKeyParams;

public class EzvizValidateCode extends DHKeyParams {
    @SerializedName("isEncrypt")
    private int isEncrypt;
    @SerializedName("ezvizSafeWatchKey")
    private String ezvizSafeWatchKey;

    public String getEzvizSafeWatchKey() {
        return ezvizSafeWatchKey;
    }

    public void setEzvizSafeWatchKey(String ezvizSafeWatchKey) {
        this.ezvizSafeWatchKey = ezvizSafeWatchKey;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }
}
