/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
