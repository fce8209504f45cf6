/*
 * Answer of the platform authorisation (Appinterface/platformOauth): the openId that other
 * systems (quality system token, report authorisation) accept for the logged-in user.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class OpenIdBean implements Serializable {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
