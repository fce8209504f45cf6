/*
 * Gson-mapped page of device records: page size, page number, total count and the list of
 * DeviceInfo entries, plus a resource privilege and validate code, on top of whatever DHKeyParams
 * supplies.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import hik.common.isms.security.DHKeyParams;

import java.util.List;

public class DeviceInfoList extends DHKeyParams{
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("pageNo")
    private int mPageNo;
    /**
     * total is the server count across all pages, while mList holds only the current page, so
     * total can be larger than the list size.
     */
    @SerializedName("total")
    private int mTotal;
    /**
     * null when the JSON has no list key; callers should check before iterating.
     */
    @SerializedName("list")
    private List<DeviceInfo> mList;

    /**
     * resourcePrivilege and validateCode have no SerializedName tag, so any JSON key for them
     * follows the Gson naming policy applied to the field name; otherwise they are filled through
     * the setters.
     */
    private ResourcePrivilege resourcePrivilege;

    private String validateCode;

    public List<DeviceInfo> getList() {
        return mList;
    }

    public void setList(List<DeviceInfo> list) {
        mList = list;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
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
