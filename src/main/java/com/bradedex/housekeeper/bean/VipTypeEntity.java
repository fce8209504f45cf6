/*
 * VIP type record that shows as typeName when turned into text, with the other fields holding
 * creator and updater details.
 */
package com.bradedex.housekeeper.bean;

public class VipTypeEntity {

    public String typeName;
    public String typeId;
    public String remark;
    public String updateTime;
    public String userId;
    public String userName;
    public String createTime;
    public String updateUserId;
    public String updateUserName;


    @Override
    public String toString() {
        return typeName;
    }
}
