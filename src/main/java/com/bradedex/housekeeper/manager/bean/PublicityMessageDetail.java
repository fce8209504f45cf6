/*
 * Carries one row of a project's published figures: a content id, the project name, three rates, a
 * date and a row number, each read and written through a plain accessor pair.
 */
package com.bradedex.housekeeper.manager.bean;

public class PublicityMessageDetail {
    private String contentId;//内容id
    private String projectName;//项目名称
    private String communicationRate;//沟通率
    private String lawsuitRate;//诉讼率
    private String lettersRate;//函件率
    private String repTime;//日期
    private String rowNum;//序号

    /**
     * Every rate is held as a String, not a number. Any formatting the value arrives with is kept
     * as given, and arithmetic needs parsing first.
     */
    public String getCommunicationRate() {
        return communicationRate;
    }

    public void setCommunicationRate(String communicationRate) {
        this.communicationRate = communicationRate;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLawsuitRate() {
        return lawsuitRate;
    }

    public void setLawsuitRate(String lawsuitRate) {
        this.lawsuitRate = lawsuitRate;
    }

    public String getLettersRate() {
        return lettersRate;
    }

    public void setLettersRate(String lettersRate) {
        this.lettersRate = lettersRate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRepTime() {
        return repTime;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }

    /**
     * rowNum is also a String, so ordering by it is textual, and "10" sorts before "9".
     */
    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }
}
