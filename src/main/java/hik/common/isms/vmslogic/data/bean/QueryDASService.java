/*
 * Gson-mapped service entry: its index code, an optional multi-route address group, and a plain
 * list of DACAddress entries.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryDASService {
    @SerializedName("indexCode")
    private String mIndexCode;
    /**
     * Built from QueryAddress entries with QueryPort objects, while mAddressList below uses
     * DACAddress with int ports, so the two lists have different shapes.
     */
    @SerializedName("multiRouteAddress")
    private QueryMultiRouteAddress mMultiRouteAddress;
    /**
     * The JSON key is address even though the field is a list; null when the key is absent.
     */
    @SerializedName("address")
    private List<DACAddress> mAddressList;

    public String getIndexCode() {
        return mIndexCode;
    }

    public void setIndexCode(String indexCode) {
        mIndexCode = indexCode;
    }

    public QueryMultiRouteAddress getMultiRouteAddress() {
        return mMultiRouteAddress;
    }

    public void setMultiRouteAddress(QueryMultiRouteAddress multiRouteAddress) {
        mMultiRouteAddress = multiRouteAddress;
    }

    public List<DACAddress> getAddressList() {
        return mAddressList;
    }

    public void setAddressList(List<DACAddress> addressList) {
        mAddressList = addressList;
    }
}
