/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;

public class AppendixInfoInfoVoListBean implements Serializable {
    private String appendixId;
    private String appendixName;

    public String getAppendixId() {
        return appendixId;
    }

    public String getAppendixName() {
        return appendixName;
    }
}
