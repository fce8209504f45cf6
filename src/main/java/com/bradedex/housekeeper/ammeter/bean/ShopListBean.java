/*
 * Holds one house entry that may arrive under either of two key spellings, houseName/houseCode or
 * housesName/housesCode, each mapped by its own SerializedName field; the getters merge them so
 * callers see one name and one code.
 */
package com.bradedex.housekeeper.ammeter.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShopListBean {

    /**
     * housesCode : 1234
     * housesName : 3区1
     * projectId : 1
     */

    @SerializedName("houseName")
    private String houseName;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("housesName")
    private String housesName;
    @SerializedName("houseCode")
    private String houseCode;
    @SerializedName("housesCode")
    private String housesCode;
    @SerializedName("projectId")
    private String projectId;

    /**
     * Falls back to housesName when houseName is null or empty; for example, data with only
     * housesName "3区1" returns "3区1", and if both are empty the housesName value, possibly null,
     * is returned.
     */
    public String getHouseName() {
        if (TextUtils.isEmpty(houseName)) return housesName;
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseCode() {
        if (TextUtils.isEmpty(houseCode)) return housesCode;
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
