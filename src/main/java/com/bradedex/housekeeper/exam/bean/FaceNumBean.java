/*
 * Plain holder of two int face values. Both read as 0 until set, and nothing here checks their
 * range.
 */
package com.bradedex.housekeeper.exam.bean;

public class FaceNumBean {
    private int isExistFace;//是否有人脸（1是，0否）
    private int uptFaceTimes;//人脸上传次数

    public int getUptFaceTimes() {
        return uptFaceTimes;
    }

    public void setUptFaceTimes(int uptFaceTimes) {
        this.uptFaceTimes = uptFaceTimes;
    }

    public int getIsExistFace() {
        return isExistFace;
    }

    public void setIsExistFace(int isExistFace) {
        this.isExistFace = isExistFace;
    }
}
