/* Stand-in for OkServer 1.x (com.lzy.okserver): a small working replacement written from the project's calls, downloading with OkGo/OkHttp 3. */
package com.lzy.okserver.download;

/** Gives the one shared DownloadManager. */
public class DownloadService {
    private static DownloadManager sManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (sManager == null) {
            sManager = new DownloadManager();
        }
        return sManager;
    }
}
