/*
 * Progress of a file download (start, percent, finished with the file's path, failed).
 */
package com.bradedex.housekeeper.exam.utils;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFail(String error);
}
