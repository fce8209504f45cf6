/*
 * The answer to an unqualified feedback's commit: whether it was kept.
 */
package com.bradedex.housekeeper.jzxj.bean;

public class SubmitBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
