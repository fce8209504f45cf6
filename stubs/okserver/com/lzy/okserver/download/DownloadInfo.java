/* Stand-in for OkServer 1.x (com.lzy.okserver): a small working replacement written from the project's calls, downloading with OkGo/OkHttp 3. */
package com.lzy.okserver.download;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

/** One download task: its key, request, target file and state (DownloadManager.NONE .. ERROR). */
public class DownloadInfo {
    private final String taskKey;
    private final BaseRequest request;
    final DownloadListener listener;
    private volatile String targetPath;
    private volatile int state = DownloadManager.NONE;
    private volatile long totalLength;
    private volatile long downloadLength;

    DownloadInfo(String taskKey, BaseRequest request, DownloadListener listener) {
        this.taskKey = taskKey;
        this.request = request;
        this.listener = listener;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getUrl() {
        return request.getUrl();
    }

    BaseRequest getRequest() {
        return request;
    }

    public String getTargetPath() {
        return targetPath;
    }

    void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    void setLengths(long downloadLength, long totalLength) {
        this.downloadLength = downloadLength;
        this.totalLength = totalLength;
    }
}
