/* Stand-in for Luban (top.zibin.luban): a small working replacement written from the project's calls. */
package top.zibin.luban;

import java.io.File;

/** Hears one compression: it starts, then ends with the smaller file or an error (on the main thread). */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
