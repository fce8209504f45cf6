/*
 * Groups one patrol detail record with the list of check results answered for it. It is
 * Serializable, as are the two types it holds, so the whole group can be written with Java
 * serialization as long as the list it holds is serializable too.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class PatrolHistoryBean implements Serializable {
   private PatrolHistoryDetailBean details;
   private List<PatrolResultDetailBean> checkResult;

    public PatrolHistoryDetailBean getDetails() {
        return details;
    }

    public void setDetails(PatrolHistoryDetailBean details) {
        this.details = details;
    }

    public List<PatrolResultDetailBean> getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(List<PatrolResultDetailBean> checkResult) {
        this.checkResult = checkResult;
    }
}
