/*
 * Downloads a file with OkHttp into saveDir/fileName (folders created as needed), reporting
 * progress in percent, the saved file, or the failure. Callbacks come on OkHttp's background
 * thread, so callers switch to the UI thread themselves.
 */
package com.bradedex.cjcy.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtil {

    public interface OnDownloadListener {
        /** The file is complete. */
        void onDownloadSuccess(File file);

        /** Percent downloaded (0-100). */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private static DownloadUtil instance;
    private final OkHttpClient client;

    private DownloadUtil() {
        client = new OkHttpClient();
    }

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /** Starts downloading url to saveDir/fileName (the URL's last path part when fileName is empty). */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists() && !dir.mkdirs()) {
                    listener.onDownloadFailed(new IOException("cannot create " + saveDir));
                    response.close();
                    return;
                }
                String name = fileName;
                if (name == null || name.length() == 0) {
                    name = url.substring(url.lastIndexOf('/') + 1);
                    int q = name.indexOf('?');
                    if (q >= 0) {
                        name = name.substring(0, q);
                    }
                }
                File file = new File(dir, name);
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    int last = -1;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            int progress = (int) (sum * 100 / total);
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    out.flush();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
