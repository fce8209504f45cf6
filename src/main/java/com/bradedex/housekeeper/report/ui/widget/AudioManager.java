/*
 * Single shared recorder that writes MP3 files with random UUID names into one folder.
 * prepareAudio chooses the file, starts MP3Recorder and then tells the listener it is ready.
 * getVoiceLevel turns the recorder's volume into a level. release stops recording, and cancel also
 * deletes the file.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.media.MediaRecorder;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.util.UUID;

public class AudioManager {
    // 单例
    private static AudioManager mInstance;
    // 录音机
    private MediaRecorder mMediaRecorder;
    //语音录制
    private MP3Recorder mp3Recorder;
    // 语音存放路径
    private String mDir;
    //语音文件
    private String mCurrentFilePath;
    // 音频准不准备到位
    private boolean isPrepare;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * 双重检查
     */
    public static AudioManager getInstance(String path) {
        // Only the first call's path is used; every later call returns the same instance, whatever
        // path it passes.
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(path);
                }
            }
        }
        return mInstance;
    }

    // 定义流程回调接口
    public interface AudioStateListener {
        void wellPrepared();
    }

    // 定义监听
    public AudioStateListener mAudioStateListener;

    //设置监听回调
    public void setOnAudioStateListener(AudioStateListener audioStateListener) {
        mAudioStateListener = audioStateListener;
    }

    //准备录音
    public void prepareAudio() {
        try {
            // Reset first so that, if an exception is thrown before the flag is set again,
            // getVoiceLevel keeps returning 1.
            isPrepare = false;
            File dir = new File(mDir);
            if (!dir.exists())
                dir.mkdirs();

            String fileName = generateFileName();

            File file = new File(dir, fileName);

            mCurrentFilePath = file.getAbsolutePath();
            mp3Recorder = new MP3Recorder(new File(dir, fileName));
            mp3Recorder.start();
            Log.e("audio_rec", "准备完成");
            //准备成功
            isPrepare = true;
            //录音开启后才通知监听
            if (mAudioStateListener != null) {
                mAudioStateListener.wellPrepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("audio_rec", "准备" + e.getMessage());
        }
    }

    //随机生成音频文件名称
    private String generateFileName() {
        return UUID.randomUUID().toString() + ".mp3";
    }


    //返回音量等级
    public int getVoiceLevel(int maxLevel) {
        if (isPrepare) {
            try {
                // Integer arithmetic: with maxLevel 7 and volume 1000, 7*1000/2000+1 gives 4, and
                // volume 0 gives 1. Any exception from the recorder falls back to 1.
                return maxLevel * mp3Recorder.getVolume() / 2000 + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    // 释放资源
    public void release() {
        mp3Recorder.stop();
    }

    // 取消录音并删除录音文件
    public void cancel() {
        // Stops first, then deletes the file and clears the path, so getCurrentFilePath returns
        // null afterwards.
        release();
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath = null;

        }
    }

    //返回录音文件路径
    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
