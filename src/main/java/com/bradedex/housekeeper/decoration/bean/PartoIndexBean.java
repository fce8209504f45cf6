/*
 * Serializable summary of an inspection run: four figures kept as strings, the list of
 * PartoListBean points and a face-recognition flag. ScanListAdapter reads todayPercent as text
 * ending in '%', strips that sign and parses the rest as an integer for its progress ring. It
 * shows the other three figures as plain text.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class PartoIndexBean implements Serializable{
    /**
     * 巡检
     */

    private String todayPercent; //今日完成度
    private String overPercent; //整体完成度
    private String standBy; //待整改
    private String outTime; //超时
    /**
     * May be null; ScanListAdapter then counts zero rows.
     */
    private List<PartoListBean> partolList;
    private int isFaceTag;//是否进行面部识别, 1.进行 0.不进行

    public String getTodayPercent() {
        return todayPercent;
    }

    public void setTodayPercent(String todayPercent) {
        this.todayPercent = todayPercent;
    }

    public String getOverPercent() {
        return overPercent;
    }

    public void setOverPercent(String overPercent) {
        this.overPercent = overPercent;
    }

    public String getStandBy() {
        return standBy;
    }

    public void setStandBy(String standBy) {
        this.standBy = standBy;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public List<PartoListBean> getPartolList() {
        return partolList;
    }

    public void setPartolList(List<PartoListBean> partolList) {
        this.partolList = partolList;
    }

    public void setIsFaceTag(int isFaceTag) {
        this.isFaceTag = isFaceTag;
    }

    public int getIsFaceTag() {
        return isFaceTag;
    }
}
