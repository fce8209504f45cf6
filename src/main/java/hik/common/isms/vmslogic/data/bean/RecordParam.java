/*
 * Playback record parameters: a prefix and a list of RecordSegment entries parsed from JSON, plus
 * a token, resource privilege and validate code that callers attach afterwards.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

public class RecordParam {
    @SerializedName("prefix")
    private String mPrefix;
    /**
     * Declared as LinkedList, a concrete type, so Gson builds a LinkedList here; the getter and
     * setter expose the list itself, so changes through either are seen by all holders.
     */
    @SerializedName("list")
    private LinkedList<RecordSegment> mSegmentList;

    /**
     * mToken, resourcePrivilege and validateCode carry no SerializedName, so their JSON keys, if
     * any, follow the Gson naming policy on the field names; they are otherwise filled through the
     * setters.
     */
    private String mToken;

    private ResourcePrivilege resourcePrivilege;

    private String validateCode;

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public LinkedList<RecordSegment> getSegmentList() {
        return mSegmentList;
    }

    public void setSegmentList(LinkedList<RecordSegment> segmentList) {
        mSegmentList = segmentList;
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
