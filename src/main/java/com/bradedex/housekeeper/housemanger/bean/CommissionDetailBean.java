/*
 * Holds a remaining commission and a list of entries in public fields, with no accessors or
 * checks.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class CommissionDetailBean {
    public String remainingCommission;
    public List<ListDataBean> listData;

    public static class ListDataBean{
        public String createName;//创建人名称
        public String money;//佣金金额
        public String times;//时间
    }
}
