/*
 * The answer to a module check's commit (api/app/task/item/deal/commit): whether it was kept.
 */
package com.bradedex.housekeeper.jzxj.bean;

public class CommitBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
