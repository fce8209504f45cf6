/*
 * Preview stream parameters: the URL parsed from JSON, plus a token, resource privilege and
 * validate code that callers attach.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class PreviewParam {
    /**
     * Only the url field is tied to a JSON key by annotation.
     */
    @SerializedName("url")
    private String mUrl;

    /**
     * mToken, resourcePrivilege and validateCode carry no SerializedName, so their JSON keys, if
     * any, follow the Gson naming policy on the field names; mToken would otherwise come from
     * setToken.
     */
    private String mToken;

    private ResourcePrivilege resourcePrivilege;

    private String validateCode;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public ResourcePrivilege getResourcePrivilege() {
        return resourcePrivilege;
    }

    public void setResourcePrivilege(ResourcePrivilege resourcePrivilege) {
        this.resourcePrivilege = resourcePrivilege;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
