/* Stand-in for the ess file picker (com.ess.filepicker): a small working replacement written from the project's calls. */
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a file picker for an activity or fragment. There is no browsing screen here: the picker
 * hands back the files set with {@link #setPickedFiles} (by a test, or whatever stands for the
 * user), those with one of the asked extensions and up to the maximum count, to the caller's
 * onActivityResult with the request code given, as a parcelable list under
 * {@link #RESULT_EXTRA} ("extra_result_selection").
 */
public final class FilePicker {
    public static final String RESULT_EXTRA = "extra_result_selection";
    private static final List<String> PICKED = new ArrayList<>();

    private final Activity activity;
    private final Fragment fragment;

    private FilePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity, null);
    }

    public static FilePicker from(Fragment fragment) {
        return new FilePicker(fragment.getActivity(), fragment);
    }

    /** Sets the paths of the files the next pickers hand back; null or empty means cancel. */
    public static synchronized void setPickedFiles(List<String> paths) {
        PICKED.clear();
        if (paths != null) {
            PICKED.addAll(paths);
        }
    }

    static synchronized List<String> pickedFiles() {
        return new ArrayList<>(PICKED);
    }

    /** Chooses files by their type (extension). */
    public SelectCreator chooseForMimeType() {
        return new SelectCreator(this);
    }

    /** The options of one pick, ending in start(). */
    public static final class SelectCreator {
        private final FilePicker picker;
        private int maxCount = 10;
        private String[] fileTypes = new String[0];
        private int requestCode;

        SelectCreator(FilePicker picker) {
            this.picker = picker;
        }

        public SelectCreator setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public SelectCreator setFileTypes(String... fileTypes) {
            this.fileTypes = fileTypes == null ? new String[0] : fileTypes;
            return this;
        }

        public SelectCreator requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Delivers the picked files (or a cancel) to the caller's onActivityResult, on the main thread. */
        public void start() {
            final ArrayList<EssFile> result = new ArrayList<>();
            for (String path : pickedFiles()) {
                if (result.size() >= maxCount) {
                    break;
                }
                if (path != null && accepts(path)) {
                    EssFile f = new EssFile(path);
                    String ext = MimeTypeMap.getFileExtensionFromUrl(new File(path).getName());
                    if (ext != null) {
                        f.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()));
                    }
                    result.add(f);
                }
            }
            final int code = requestCode;
            new Handler(Looper.getMainLooper()).post(() -> {
                int resultCode = result.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
                Intent data = result.isEmpty() ? null : new Intent().putParcelableArrayListExtra(RESULT_EXTRA, result);
                if (picker.fragment != null) {
                    picker.fragment.onActivityResult(code, resultCode, data);
                } else if (picker.activity != null) {
                    try {
                        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(picker.activity, code, resultCode, data);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot deliver the picker's result", e);
                    }
                }
            });
        }

        private boolean accepts(String path) {
            if (fileTypes.length == 0) {
                return true;
            }
            String name = new File(path).getName().toLowerCase();
            for (String type : fileTypes) {
                if (type != null && name.endsWith("." + type.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
    }
}
