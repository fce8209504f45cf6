/*
 * A read-only record filled by Gson from the JSON keys named in @SerializedName, with getters only
 * and no setters or constructor. Its field layout is the same as ExecutionRateBean's. Missing
 * string keys read as null, and a missing id reads as 0 because it is a primitive long.
 */
package com.bradedex.housekeeper.energy.bean;

import com.google.gson.annotations.SerializedName;

/**
 *      功能：用能性质
 */
public class UseNatureBean {

    @SerializedName("id")
    private long id;
    @SerializedName("sid")
    private String sid;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    /**
     * The value arrives as a string whatever its JSON type, so numeric use needs parsing.
     */
    @SerializedName("value")
    private String value;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createName")
    private String createName;
    @SerializedName("createId")
    private String createId;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateName")
    private String updateName;
    @SerializedName("updateId")
    private String updateId;
    @SerializedName("dataStatus")
    private String dataStatus;

    public long getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getDataStatus() {
        return dataStatus;
    }
}
