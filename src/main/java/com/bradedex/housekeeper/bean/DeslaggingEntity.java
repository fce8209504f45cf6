/*
 * Plain data holder with eight public String fields and no methods; every field starts null and is
 * read or written directly.
 */
package com.bradedex.housekeeper.bean;

public class DeslaggingEntity {

    public String id;
    public String userInfo;
    public String statusInfo;
    public String houseInfo;
    public String requisitionNumber;
    public String createTime;
    public String visitDate;
    public String remark;
}
