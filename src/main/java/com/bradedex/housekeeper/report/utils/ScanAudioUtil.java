/*
 * Collects audio files beneath a root folder and delivers them as a list of FileBean through a
 * Handler message. Builder copies the settings and creates a fresh synchronized result list and an
 * empty directory queue. scanCountFile then lists the root itself, records matching files, queues
 * each top-level folder and starts one worker per folder, each running countFile against the same
 * shared queue. The calling thread blocks until the pool has terminated, then sends the list as
 * msg.obj; the list is never cleared, so a second scan on one instance adds to the first.
 */
package com.bradedex.housekeeper.report.utils;

import android.os.Handler;
import android.os.Message;

import com.bradedex.housekeeper.report.model.FileBean;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 音频扫描类
 */
public class ScanAudioUtil {
    private String mFilePath;
    private Map<String, Set<String>> mCategorySuffix;
    private Handler mHandler = null;
    private List<FileBean> mCountResult;
    /**
     * Directories still to be listed: scanCountFile fills it with the top-level folders, countFile
     * adds nested folders, and every worker drains it.
     */
    private ConcurrentLinkedQueue<File> mFileConcurrentLinkedQueue;

    /**
     * Blocks the calling thread in one-second sleeps until all workers finish. Every exit path
     * sends exactly one message whose obj is the result list, which is empty when nothing matched.
     */
    public void scanCountFile() {
        if (mFilePath == null) {
            Message msg = Message.obtain();
            msg.obj = mCountResult;
            mHandler.sendMessage(msg);
            return;
        }
        File myPath = new File(mFilePath);
        // A path that doesn't exist or names a plain file yields the empty list without any
        // scanning.
        if (!myPath.exists() || myPath.isFile()) {
            Message msg = Message.obtain();
            msg.obj = mCountResult;
            mHandler.sendMessage(msg);
            return;
        }


        // Names starting with a dot are skipped, so hidden files and folders are never scanned.
        File[] files = myPath.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return !name.startsWith(".");
            }
        });
        // listFiles returns null for an unreadable folder; treating that as empty still reaches
        // the final message.
        if (files == null) {
            files = new File[0];
        }


        List<Runnable> tasks = new ArrayList<>();
        final Semaphore location = new Semaphore(100);
        // One task per top-level folder, but all tasks share one queue, so any task may list any
        // folder.
        for (File file : files) {
            if (file.isDirectory()) {
                mFileConcurrentLinkedQueue.offer(file);
                tasks.add(new Runnable() {
                    @Override
                    public void run() {
                        countFile();
                    }
                });
            } else {
                String name = file.getName();
                // The suffix is everything after the last dot, lowercased: "Song.MP3" gives "mp3"
                // and matches, "a.b.mp3" gives "mp3" and matches, and a name with no dot is
                // compared whole.
                int i = name.lastIndexOf(".");
                String suffix = name.substring(i + 1).toLowerCase();
                switch (suffix) {
                    case "wav":
                    case "mp3":
                    case "amr":
                    case "aac":
                    case "war":
                    case "wma":
                    case "aif":
                    case "midi":
                    case "mpeg":
                    case "flac":
                    case "m4a":
                    case "lamr": {
                        FileBean bean = new FileBean();
                        bean.file = file;
                        mCountResult.add(bean);
                    }break;
                }
            }
        }

        ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()); // 初始化线程池

        for (Runnable callable : tasks) {
            threadPool.submit(callable);
        }
        threadPool.shutdown();

        // Waiting for termination after shutdown ensures every worker has finished adding before
        // the list is sent; an interrupt is only printed and the wait continues.
        while (!threadPool.isTerminated()) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message msg = Message.obtain();
        msg.obj = mCountResult;
        mHandler.sendMessage(msg);
    }

    /**
     * Takes directories from the shared queue until it is empty, pushes subfolders back for any
     * worker to pick up and adds matching files, giving a breadth-first walk spread over threads.
     */
    private void countFile() {
        while (!mFileConcurrentLinkedQueue.isEmpty()) {
            File file = mFileConcurrentLinkedQueue.poll();
            // 其他线程可能已取走队列中最后一个目录
            if (file == null) {
                continue;
            }
            File[] files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    return !name.startsWith(".");
                }
            });
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    mFileConcurrentLinkedQueue.offer(f);
                } else {
                    String name = f.getName();
                    int i = name.lastIndexOf(".");
                    // Same last-dot suffix rule and extension list as in scanCountFile; changing
                    // one means changing the other.
                    String suffix = name.substring(i + 1).toLowerCase();
                    switch (suffix) {
                        case "wav":
                        case "mp3":
                        case "amr":
                        case "aac":
                        case "war":
                        case "wma":
                        case "aif":
                        case "midi":
                        case "mpeg":
                        case "flac":
                        case "m4a":
                        case "lamr": {
                            FileBean bean = new FileBean();
                            bean.file = f;
                            mCountResult.add(bean);
                        }break;
                    }
                }
            }
        }
    }

    public static class Builder {

        private String mFilePath;
        private Map<String, Set<String>> mCategorySuffix;
        private Handler mHandler;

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

        /**
         * Each create() call gets its own empty result list and queue, so instances never share
         * scan state.
         */
        private void applyConfig(ScanAudioUtil scanFileUtil) {
            scanFileUtil.mFilePath = mFilePath;
            scanFileUtil.mCategorySuffix = mCategorySuffix;
            scanFileUtil.mHandler = mHandler;
            // 多个线程会同时添加结果
            scanFileUtil.mCountResult = Collections.synchronizedList(new ArrayList<FileBean>());
            scanFileUtil.mFileConcurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        }

        public ScanAudioUtil create() {
            ScanAudioUtil scanFileUtil = new ScanAudioUtil();
            applyConfig(scanFileUtil);
            return scanFileUtil;
        }
    }
}
