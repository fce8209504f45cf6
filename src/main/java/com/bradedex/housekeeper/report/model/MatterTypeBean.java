/*
 * Base reply extended with a flow name and code, which the sample shows can be identical.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

public class MatterTypeBean extends MyBaseBean {

    /**
     * flowName : wjkj-abs-0002-0010
     * flowCode : wjkj-abs-0002-0010
     */

    public String flowName;
    public String flowCode;

}
