package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;

import okhttp3.MultipartBody;

/**
 * Presence requests: upload the on-site photo (its UploadImgEntity comes back through onSuccess),
 * then record it against the task (the answer comes back through onUploadSuccess).
 */
public interface ConfirmationOfPresenceBiz {

    void uploadImg(MultipartBody.Part photo, OnRequestListener listener);

    void getWorkPresentFile(int workProjectTaskId, String fileId, OnFileRequestListener listener);
}
