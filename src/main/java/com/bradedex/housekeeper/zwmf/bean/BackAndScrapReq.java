/*
 * Carries an application's type, equipment id, user id, count and record id, all as public
 * strings.
 */
package com.bradedex.housekeeper.zwmf.bean;

public class BackAndScrapReq {
    public String applicationType;
    public String equipmentId; // 设备id
    public String userId; //用户id
    public String count; //数量
    public String id;
}
