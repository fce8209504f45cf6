/*
 * Maps the menus/list response's total and list keys onto mTotal and mMenus.
 */
package hik.common.isms.upmservice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlatformMenusList {

    /**
     * Taken from the server, not counted from mMenus, so the two can disagree. A missing list key
     * leaves getMenus returning null.
     */
    @SerializedName("total")
    private int mTotal;

    @SerializedName("list")
    private List<String> mMenus;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<String> getMenus() {
        return mMenus;
    }

    public void setMenus(List<String> mMenus) {
        this.mMenus = mMenus;
    }
}
