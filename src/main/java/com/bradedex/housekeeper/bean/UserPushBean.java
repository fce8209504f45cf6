/*
 * Answer of the push-switch request of the "mine" tab: the push state now stored for the user.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;

public class UserPushBean implements Serializable {
    /**
     * "1" = push on, "0" = push off.
     */
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
