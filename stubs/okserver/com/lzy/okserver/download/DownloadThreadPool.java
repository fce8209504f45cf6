/* Stand-in for OkServer 1.x (com.lzy.okserver): a small working replacement written from the project's calls, downloading with OkGo/OkHttp 3. */
package com.lzy.okserver.download;

import com.lzy.okserver.task.ExecutorWithListener;

/** Holds the executor that runs the downloads, three at a time. */
public class DownloadThreadPool {
    private final ExecutorWithListener executor = new ExecutorWithListener(3);

    public ExecutorWithListener getExecutor() {
        return executor;
    }
}
