/*
 * Wraps one page of meter records. The paging counters sit beside the record list, and each record
 * is a ListBean filled by Gson from the keys named in @SerializedName. Only the list has a getter;
 * the counters are public fields read directly. ListBean has getters but no setters or
 * constructor, so its values come only from deserialization.
 */
package com.bradedex.housekeeper.energy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeterParentBean {
    /**
     * The counters are primitive ints, so keys missing from the JSON leave them at 0 instead of
     * null.
     */
    public int total;
    public int pageNum;
    public int pageSize;
    public int currentSize;
    public int pages;
    /**
     * Stays null when the response has no list key, so callers should check before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implementing Serializable lets a record go through Java serialization, for example as a
     * Bundle or Intent extra. That only works while every field is itself serializable.
     */
    public static class ListBean implements Serializable {

        @SerializedName("id")
        private long id;
        @SerializedName("projectId")
        private String projectId;
        @SerializedName("projectName")
        private String projectName;
        @SerializedName("name")
        private String name;
        @SerializedName("pid")
        private String pid;
        @SerializedName("idPath")
        private String idPath;
        @SerializedName("pType")
        private String pType;
        @SerializedName("type")
        private String type;
        @SerializedName("category")
        private String category;
        @SerializedName("deviceCode")
        private String deviceCode;
        @SerializedName("parentDeviceCode")
        private String parentDeviceCode;
        /**
         * Readings and the CT and PT values arrive as strings, so any arithmetic on them has to
         * parse them and handle null.
         */
        @SerializedName("readingData")
        private String readingData;
        @SerializedName("deviceCt")
        private String deviceCt;
        @SerializedName("devicePt")
        private String devicePt;
        @SerializedName("nature")
        private String nature;
        @SerializedName("rate")
        private String rate;
        /**
         * Declared as Object, so Gson fills it with whatever type the JSON value has: a String, a
         * Double, a Boolean, a list or a map. Callers must check the runtime type before casting.
         */
        @SerializedName("useTime")
        private Object useTime;
        @SerializedName("position")
        private String position;
        @SerializedName("supplyRange")
        private String supplyRange;
        @SerializedName("dataStatus")
        private String dataStatus;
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
        @SerializedName("meterAddress")
        private String meterAddress;
        @SerializedName("meterGateway")
        private String meterGateway;
        @SerializedName("meterPort")
        private String meterPort;
        @SerializedName("meterModel")
        private String meterModel;
        @SerializedName("meterType")
        private String meterType;
        /**
         * Kept as a plain string and returned as it is by getPassword.
         */
        @SerializedName("password")
        private String password;
        @SerializedName("isMutualInductance")
        private String isMutualInductance;
        /**
         * Unlike the int isWorkMeter on the adapter's beans, this one is a String, so comparisons
         * here must use string equality, not ==.
         */
        @SerializedName("isWorkMeter")
        private String isWorkMeter;
        @SerializedName("remarkOne")
        private String remarkOne;
        @SerializedName("remarkTwo")
        private String remarkTwo;

        public long getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public String getIdPath() {
            return idPath;
        }

        public String getpType() {
            return pType;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getParentDeviceCode() {
            return parentDeviceCode;
        }

        public String getReadingData() {
            return readingData;
        }

        public String getDeviceCt() {
            return deviceCt;
        }

        public String getDevicePt() {
            return devicePt;
        }

        public String getNature() {
            return nature;
        }

        public String getRate() {
            return rate;
        }

        /**
         * Returns the raw Gson value without any conversion.
         */
        public Object getUseTime() {
            return useTime;
        }

        public String getPosition() {
            return position;
        }

        public String getSupplyRange() {
            return supplyRange;
        }

        public String getDataStatus() {
            return dataStatus;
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

        public String getMeterAddress() {
            return meterAddress;
        }

        public String getMeterGateway() {
            return meterGateway;
        }

        public String getMeterPort() {
            return meterPort;
        }

        public String getMeterModel() {
            return meterModel;
        }

        public String getMeterType() {
            return meterType;
        }

        public String getPassword() {
            return password;
        }

        public String getIsMutualInductance() {
            return isMutualInductance;
        }

        public String getIsWorkMeter() {
            return isWorkMeter;
        }

        public String getRemarkOne() {
            return remarkOne;
        }

        public String getRemarkTwo() {
            return remarkTwo;
        }
    }
}
