/*
 * Holds the details of one inspection check item as a serializable data object: scalar score and
 * report fields, a list of attachments and a list of completed reports, each list typed by its own
 * nested class. Every member is a plain field with a getter and setter, so values live only in the
 * object and nothing is checked or derived on the way in or out. Because the class implements
 * Serializable, any instance placed in the two lists is serialized with it, which is why both
 * nested classes implement Serializable as well.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.io.Serializable;
import java.util.List;

public class WorkCheckItemWorkEntity implements Serializable {

    /**
     * Primitive int fields default to 0 when never set, so an unset value cannot be told apart
     * from a received 0.
     */
    private int isShowModelWarn;
    private int scoreType;

    public int getIsShowModelWarn() {
        return isShowModelWarn;
    }

    public void setIsShowModelWarn(int isShowModelWarn) {
        this.isShowModelWarn = isShowModelWarn;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    // 巡查任务环节详情的实体类

    private String imgRequirement;

    public String getImgRequirement() {
        return imgRequirement;
    }

    public void setImgRequirement(String imgRequirement) {
        this.imgRequirement = imgRequirement;
    }
    /**
     * These boxed fields stay null until set; assigning a null getter result to an int or double
     * unboxes it and throws NullPointerException.
     */
    private Integer checkItemId;
    private Double checkItemTotalScore;
    private Double checkItemCompleteScore;
    private String checkItemReportContent;

    public Integer getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(Integer checkItemId) {
        this.checkItemId = checkItemId;
    }

    public Double getCheckItemTotalScore() {
        return checkItemTotalScore;
    }

    public void setCheckItemTotalScore(Double checkItemTotalScore) {
        this.checkItemTotalScore = checkItemTotalScore;
    }

    public Double getCheckItemCompleteScore() {
        return checkItemCompleteScore;
    }

    public void setCheckItemCompleteScore(Double checkItemCompleteScore) {
        this.checkItemCompleteScore = checkItemCompleteScore;
    }

    public String getCheckItemReportContent() {
        return checkItemReportContent;
    }

    public void setCheckItemReportContent(String checkItemReportContent) {
        this.checkItemReportContent = checkItemReportContent;
    }

    /**
     * Null until set, since no empty list is created here, so callers must check before iterating.
     */
    private List<FileAttachmentDao> fileAttachmentDaoList;

    public List<FileAttachmentDao> getFileAttachmentDaoList() {
        return fileAttachmentDaoList;
    }

    public void setFileAttachmentDaoList(List<FileAttachmentDao> fileAttachmentDaoList) {
        this.fileAttachmentDaoList = fileAttachmentDaoList;
    }

    /**
     * Declares only the three-argument constructor, so the compiler adds no no-argument one and
     * every construction in code must pass an id, a url and a type.
     */
    public static class FileAttachmentDao implements Serializable {
        public FileAttachmentDao(String imgId, String imgUrl, int type) {
            this.imgId = imgId;
            this.imgUrl = imgUrl;
            this.type = type;
        }

        /**
         * imgId : 附件id
         * imgUrl : 附件url
         */

        private String imgId;
        private String imgUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        // 附件类型
        private int type;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Like the attachment list, this stays null until set.
     */
    private List<CompleteReportWorkDao> completeReportWorkList;

    public List<CompleteReportWorkDao> getCompleteReportWorkList() {
        return completeReportWorkList;
    }

    public void setCompleteReportWorkList(List<CompleteReportWorkDao> completeReportWorkList) {
        this.completeReportWorkList = completeReportWorkList;
    }

    /**
     * The three report identifiers are independent of one another; nothing here requires any of
     * them to be set, and reportId is boxed, so it may be null.
     */
    public static class CompleteReportWorkDao implements Serializable {

        private Integer reportId;
        private String thirdReportId;
        private String reportNo;

        public Integer getReportId() {
            return reportId;
        }

        public void setReportId(Integer reportId) {
            this.reportId = reportId;
        }

        public String getThirdReportId() {
            return thirdReportId;
        }

        public void setThirdReportId(String thirdReportId) {
            this.thirdReportId = thirdReportId;
        }

        public String getReportNo() {
            return reportNo;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }
    }
}
