/*
 * Serializable holder for one share picture string, read and written through a plain getter and
 * setter.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

public class ActivitiesShareBean implements Serializable {
    private String sharePic;

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }
}
