/*
 * Records microphone audio to a timestamped file under the external-storage folder
 * jk/manageraudio, or hands recording to the system recorder app, and offers helpers to turn a
 * returned content Uri into a file path, copy a file, and read a file's length in seconds.
 * startRecord() and stopRecord() share the static recorder and filePath, so they must run in pairs
 * in that order. start creates or reuses the recorder and sets filePath; stop releases it and, if
 * stopping throws, deletes the file at that path. The Activity overload of startRecord sends
 * AUDIOCODE as the request code, and its result comes back to that Activity under that code.
 */
package com.bradedex.housekeeper.manager.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

public class AudioUtils {

    /**
     * Set by startRecord and read by stopRecord, so they only ever describe the most recent
     * recording.
     */
    private static String fileName;
    private static String filePath;
    public static int AUDIOCODE = 1001;

    private static MediaRecorder mMediaRecorder;

    /**
     * 功能:开始录音
     **/
    public static void startRecord() {
        // stopRecord sets this to null, so the next start builds a fresh recorder.
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            //1为麦克风，2为通话上行，3为通话下行；
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //录音文件保存的格式 0 输出格式默认, 1 三gpp媒体文件格式, 2 MPEG4媒体文件格式.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //录音文件保存的方式，编码格式 0 音频编码频道默认, 1 AMR窄带（AMR NB）音频只编码, 2 AMR宽（AMR WB）音频只编码, 3 AAC低复杂度（AAC LC）音频编码,  4 HE_AAC（高效AAC）愈合音频编码.
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //文件名
            fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".mp3";
            File dir = new File(Environment.getExternalStorageDirectory()+"/jk/manageraudio/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Names follow yyyyMMdd_HHmmss.mp3, so two starts in the same second produce the same
            // path.
            filePath = dir + File.separator + fileName;
            //设置录音文件保存路径
            mMediaRecorder.setOutputFile(filePath);
            // prepare must follow every setter and come before start; errors from either are
            // caught below, logged and the recorder reset, so the caller gets no signal that
            // recording did not begin.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            //开始录音
        } catch (IllegalStateException e) {
            mMediaRecorder.reset();
            Log.i("failed!", String.valueOf(e.getMessage()));
        } catch (IOException e) {
            mMediaRecorder.reset();
            Log.i("failed!", String.valueOf(e.getMessage()));
        }

    }

    /**
     * 功能:停止录音及释放资源
     **/
    public static void stopRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example right after start; the catch then resets and releases the recorder and
            // deletes the partial file.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        }
    }

    /*
     * 调用系统录音程序录音
     * */
    public static void startRecord(Activity context) {
        Intent intent = new Intent();
        // On API 24 and later, the read-URI grant flag is added to the intent.
        if (Build.VERSION.SDK_INT>=24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        context.startActivityForResult(intent, AUDIOCODE);
    }

    /*
    * 根据Uri获取录音文件的实际地址
    * */
    public static String getAudioFilePathFromUri(Uri uri, Activity context) {
        String displayName = "";
        // Queries all columns of the Uri's row and returns the DATA column of the first row, which
        // holds the file path.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            int index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            if (cursor.moveToFirst() && index >= 0) {
                displayName = cursor.getString(index);
            }
        } finally {
            cursor.close();
        }
        return displayName;
    }


    /**
     * Unlike the rest, this is an instance method. It copies voicePath to filePath in 1024-byte
     * chunks and returns true only if the copy and both closes succeed.
     */
    public boolean saveVoiceToSD(String filePath, String voicePath) {
        InputStream is = null;
        OutputStream os = null;
        boolean flag = false;
        try {
            is = new FileInputStream(voicePath);
            os = new FileOutputStream(filePath);
            byte[] buffer = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream; writing only length bytes keeps a short final read
            // from copying old buffer contents.
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            Log.d("TAG_Path", "保存录音完成。");
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("TAG_Path", "e:" + e.toString());
            flag = false;
        } finally {
            // A failed close turns the result to false, even after a complete copy.
            if (os != null) {
                try {
                    os.close();
                    Log.d("TAG_Path", "关闭输出流");
                } catch (IOException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            if (is != null) {
                try {
                    is.close();
                    Log.d("TAG_Path", "关闭输入流");
                } catch (IOException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
        }
        return flag;
    }

    public static int getDuration(String url){
        int duration=0;
        MediaPlayer mediaPlayer=new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();// 获取资源文件的播放时长，注意返回的类型int 的单位为ms
            // Integer division truncates to whole seconds: 2500 ms gives 2. If setDataSource or
            // prepare throws IOException, 0 is returned.
            duration = duration/1000;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }

        return duration;
    }
}
