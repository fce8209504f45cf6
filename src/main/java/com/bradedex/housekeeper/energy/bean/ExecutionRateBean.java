/*
 * A read-only record filled by Gson, which maps each JSON key named in @SerializedName onto the
 * matching private field. There are no setters or constructor, so the values come only from
 * deserialization. Its field layout is the same as UseNatureBean's.
 */
package com.bradedex.housekeeper.energy.bean;

import com.google.gson.annotations.SerializedName;

public class ExecutionRateBean {

    @SerializedName("id")
    private long id;
    @SerializedName("sid")
    private String sid;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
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
