/*
 * Gson-mapped group of QueryAddress entries under one multi-route id.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryMultiRouteAddress {
    @SerializedName("multiRouteId")
    private int multiRouteId;
    /**
     * Shares the JSON key address with QueryDASService but holds QueryAddress objects.
     */
    @SerializedName("address")
    private List<QueryAddress> mAddressList;

    public List<QueryAddress> getAddressList() {
        return mAddressList;
    }

    public void setAddressList(List<QueryAddress> addressList) {
        mAddressList = addressList;
    }

    public int getMultiRouteId() {
        return multiRouteId;
    }

    public void setMultiRouteId(int multiRouteId) {
        this.multiRouteId = multiRouteId;
    }
}
