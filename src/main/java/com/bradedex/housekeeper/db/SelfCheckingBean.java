/*
 * A self-check (quality) record kept in the local database (xUtils, table self_checking) until its
 * files are uploaded: project, room, type and text of the finding, the local paths of its picture,
 * voice and video, the addresses the upload returned, and its state (0 = waiting, 1 = uploaded).
 */
package com.bradedex.housekeeper.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "self_checking")
public class SelfCheckingBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "userId")
    private String userId;

    @Column(name = "projectId")
    private String projectId;

    @Column(name = "roomId")
    private String roomId;

    @Column(name = "typeId")
    private String typeId;

    @Column(name = "content")
    private String content;

    @Column(name = "capturePath")
    private String capturePath;

    @Column(name = "voicePath")
    private String voicePath;

    @Column(name = "videoPath")
    private String videoPath;

    @Column(name = "fileUrl")
    private String fileUrl;

    @Column(name = "state")
    private int state;

    @Column(name = "createTime")
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCapturePath() {
        return capturePath;
    }

    public void setCapturePath(String capturePath) {
        this.capturePath = capturePath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
