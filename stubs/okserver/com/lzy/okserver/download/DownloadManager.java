/* Stand-in for OkServer 1.x (com.lzy.okserver): a small working replacement written from the project's calls, downloading with OkGo/OkHttp 3. */
package com.lzy.okserver.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the target folder: addTask queues a task and starts it; startAllTask starts
 * again every task that has not finished. A task's file is named after the last segment of its URL.
 */
public class DownloadManager {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final List<DownloadInfo> tasks = new ArrayList<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String targetFolder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    DownloadManager() {
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public synchronized List<DownloadInfo> getAllTask() {
        return new ArrayList<>(tasks);
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        for (DownloadInfo info : tasks) {
            if (info.getTaskKey().equals(taskKey)) {
                return info;
            }
        }
        return null;
    }

    /** Adds a task under this key (a key already known keeps its task) and starts it. */
    public void addTask(String taskKey, BaseRequest request, DownloadListener listener) {
        DownloadInfo info;
        synchronized (this) {
            info = getDownloadInfo(taskKey);
            if (info == null) {
                info = new DownloadInfo(taskKey, request, listener);
                tasks.add(info);
            }
        }
        start(info);
    }

    public void startAllTask() {
        for (DownloadInfo info : getAllTask()) {
            start(info);
        }
    }

    private void start(final DownloadInfo info) {
        synchronized (info) {
            int state = info.getState();
            if (state == FINISH || state == WAITING || state == DOWNLOADING) {
                return;
            }
            info.setState(WAITING);
        }
        threadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
    }

    private void download(final DownloadInfo info) {
        info.setState(DOWNLOADING);
        File folder = new File(targetFolder);
        folder.mkdirs();
        File target = new File(folder, fileName(info.getUrl()));
        info.setTargetPath(target.getAbsolutePath());
        try {
            Response response = info.getRequest().execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                long total = body.contentLength();
                long done = 0;
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        info.setLengths(done, total);
                    }
                } finally {
                    out.close();
                }
                info.setLengths(done, done);
            } finally {
                response.close();
            }
            info.setState(FINISH);
            tell(info, null, null);
        } catch (final Exception e) {
            target.delete();
            info.setState(ERROR);
            tell(info, e.getMessage(), e);
        }
    }

    private void tell(final DownloadInfo info, final String errorMsg, final Exception e) {
        final DownloadListener listener = info.listener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    listener.onProgress(info);
                    listener.onFinish(info);
                } else {
                    listener.onError(info, errorMsg, e);
                }
            }
        });
    }

    private static String fileName(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<String> segments = httpUrl.pathSegments();
            String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (!last.isEmpty()) {
                return last;
            }
        }
        return "download_" + Integer.toHexString(url.hashCode());
    }
}
