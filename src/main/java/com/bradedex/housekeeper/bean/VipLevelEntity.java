/*
 * VIP level record whose text form appends 星 to levelName; e.g. levelName "3" shows as 3星, and an
 * unset name as null星.
 */
package com.bradedex.housekeeper.bean;

public class VipLevelEntity {

    public String createTime;
    public String levelId;
    public String levelName;
    public String levelValue;
    public String remark;
    public String updateTime;
    public String userId;
    public String userName;

    @Override
    public String toString() {
        return levelName + "星";
    }
}
