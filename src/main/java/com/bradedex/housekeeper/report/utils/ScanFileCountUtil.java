/*
 * Collects the files beneath a root folder whose suffix is in one of the given categories
 * (FileConstant.CATEGORY_SUFFIX) and sends them as a list of FileBean in one Handler message
 * (msg.obj), the way ScanAudioUtil does for audio. Runs on the caller's (background) thread.
 */
package com.bradedex.housekeeper.report.utils;

import android.os.Handler;
import android.os.Message;

import com.bradedex.housekeeper.report.model.FileBean;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ScanFileCountUtil {
    private String mFilePath;
    private Map<String, Set<String>> mCategorySuffix;
    private Handler mHandler;

    /**
     * Walks the folder tree (hidden entries left out) and always sends exactly one message, with an
     * empty list when the root is missing or nothing matched.
     */
    public void scanCountFile() {
        List<FileBean> result = new ArrayList<>();
        if (mFilePath != null && new File(mFilePath).isDirectory()) {
            Deque<File> folders = new ArrayDeque<>();
            folders.add(new File(mFilePath));
            while (!folders.isEmpty()) {
                File[] files = folders.poll().listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    if (f.getName().startsWith(".")) {
                        continue;
                    }
                    if (f.isDirectory()) {
                        folders.add(f);
                    } else if (matches(f.getName())) {
                        FileBean bean = new FileBean();
                        bean.file = f;
                        result.add(bean);
                    }
                }
            }
        }
        Message msg = Message.obtain();
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    private boolean matches(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || mCategorySuffix == null) {
            return false;
        }
        String suffix = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (Set<String> suffixes : mCategorySuffix.values()) {
            if (suffixes.contains(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private String mFilePath;
        private Map<String, Set<String>> mCategorySuffix;
        private final Handler mHandler;

        public Builder(Handler handler) {
            mHandler = handler;
        }

        public Builder setFilePath(String filePath) {
            mFilePath = filePath;
            return this;
        }

        public Builder setCategorySuffix(Map<String, Set<String>> categorySuffix) {
            mCategorySuffix = categorySuffix;
            return this;
        }

        void applyConfig(ScanFileCountUtil util) {
            util.mFilePath = mFilePath;
            util.mCategorySuffix = mCategorySuffix;
            util.mHandler = mHandler;
        }

        public ScanFileCountUtil create() {
            ScanFileCountUtil util = new ScanFileCountUtil();
            applyConfig(util);
            return util;
        }
    }
}
