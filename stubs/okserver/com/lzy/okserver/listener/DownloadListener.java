/* Stand-in for OkServer 1.x (com.lzy.okserver): a small working replacement written from the project's calls, downloading with OkGo/OkHttp 3. */
package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/** Told on the main thread how one download goes. */
public abstract class DownloadListener {
    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
