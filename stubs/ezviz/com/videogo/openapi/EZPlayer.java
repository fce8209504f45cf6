/*
 * Stand-in for the EZVIZ open SDK (com.videogo.openapi.EZPlayer): a small working replacement written
 * from the project's calls. The device's stream is the file named by the Java system property
 * housekeeper.ezviz.stream (else housekeeper.hik.stream): its first 40 bytes are the stream header, the
 * rest is fed every 40 ms in 8 KB pieces into a PlayM4 Player port (see Player for what is shown on the
 * surface). When housekeeper.ezviz.verifyCode is set, the player's verify code must match it.
 * The handler gets the SDK's messages: 102 / 103 live view started / failed, 133 live view stopped,
 * 205 / 206 playback started / failed, 201 playback reached its stop time, 221 playback stopped,
 * 113 / 114 voice talk started / failed; a failure carries an ErrorInfo as msg.obj (this stand-in's
 * codes: 400002 bad parameter, 400035 verify code wrong, 380001 stream not available).
 * OSD time: wall time of the frame in live view, record start time plus the time played in playback.
 */
package com.videogo.openapi;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class EZPlayer {
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    public static final int MSG_VOICETALK_SUCCESS = 113;
    public static final int MSG_VOICETALK_FAIL = 114;
    public static final int MSG_REALPLAY_STOP_SUCCESS = 133;
    public static final int MSG_REMOTEPLAYBACK_PLAY_FINISH = 201;
    public static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
    public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    public static final int MSG_REMOTEPLAYBACK_STOP_SUCCESS = 221;

    public static final int ERROR_PARAMETER = 400002;
    public static final int ERROR_VERIFY_CODE = 400035;
    public static final int ERROR_NO_STREAM = 380001;

    private static final int HEADER_SIZE = 40;
    private static final int CHUNK = 8 * 1024;
    private static final int BUFFER = 2 * 1024 * 1024;

    private final String deviceSerial;
    private final int cameraNo;
    private volatile Handler handler;
    private volatile SurfaceTexture surface;
    private String verifyCode;

    private volatile int port = -1;
    private volatile Feeder feeder;
    private volatile boolean playback;
    private volatile boolean talking;
    private volatile long streamFlow;
    private volatile Calendar playbackStart;
    private volatile Calendar playbackStop;
    /** Playback: record time (ms) at the frame stamp stampBase. */
    private volatile long playbackBase;
    private volatile int stampBase;
    private volatile Calendar osdTime;
    private OutputStream recordFile;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSurfaceEx(SurfaceTexture surface) {
        this.surface = surface;
        int p = port;
        if (p >= 0) {
            Player.getInstance().setVideoWindowEx(p, 0, surface);
        }
    }

    public boolean startRealPlay() {
        return start(false, null, null);
    }

    public boolean stopRealPlay() {
        stop();
        send(MSG_REALPLAY_STOP_SUCCESS, null);
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return file != null && start(true, file.getStartTime(), file.getStopTime());
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        return file != null && start(true, file.getStartTime(), file.getStopTime());
    }

    public boolean stopPlayback() {
        stop();
        send(MSG_REMOTEPLAYBACK_STOP_SUCCESS, null);
        return true;
    }

    /** Moves playback to a time between the record's start and stop. */
    public boolean seekPlayback(Calendar time) {
        Calendar start = playbackStart;
        Calendar stop = playbackStop;
        if (!playback || time == null || start == null || stop == null
                || time.before(start) || !time.before(stop)) {
            return false;
        }
        int p = port;
        if (p >= 0) {
            Player.getInstance().resetSourceBuffer(p);
        }
        playbackBase = time.getTimeInMillis();
        stampBase = lastStamp;
        osdTime = (Calendar) time.clone();
        return true;
    }

    public boolean pausePlayback() {
        int p = port;
        return playback && p >= 0 && Player.getInstance().pause(p, 1);
    }

    public boolean resumePlayback() {
        int p = port;
        return playback && p >= 0 && Player.getInstance().pause(p, 0);
    }

    public boolean startVoiceTalk() {
        if (feeder == null || playback) {
            send(MSG_VOICETALK_FAIL, new ErrorInfo(ERROR_PARAMETER, "no live view to talk on"));
            return false;
        }
        talking = true;
        send(MSG_VOICETALK_SUCCESS, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        boolean was = talking;
        talking = false;
        return was;
    }

    /** Bytes of stream received so far. */
    public long getStreamFlow() {
        return streamFlow;
    }

    public int getPlayPort() {
        return port;
    }

    public synchronized boolean startLocalRecordWithFile(String path) {
        if (feeder == null || path == null || recordFile != null) {
            return false;
        }
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            recordFile = new FileOutputStream(f);
            byte[] header = feeder.header;
            if (header != null) {
                recordFile.write(header);
            }
            return true;
        } catch (IOException e) {
            recordFile = null;
            return false;
        }
    }

    public synchronized boolean stopLocalRecord() {
        if (recordFile == null) {
            return false;
        }
        try {
            recordFile.close();
        } catch (IOException ignored) {
        }
        recordFile = null;
        return true;
    }

    private synchronized void record(byte[] data, int size) {
        if (recordFile != null) {
            try {
                recordFile.write(data, 0, size);
            } catch (IOException e) {
                try {
                    recordFile.close();
                } catch (IOException ignored) {
                }
                recordFile = null;
            }
        }
    }

    /** Time of the frame shown last, or null before the first frame. */
    public Calendar getOSDTime() {
        return osdTime;
    }

    public void release() {
        stop();
        handler = null;
        surface = null;
    }

    // ------------------------------------------------------------------

    private volatile int lastStamp;

    private synchronized boolean start(boolean isPlayback, Calendar start, Calendar stop) {
        if (feeder != null) {
            return false;
        }
        int fail = isPlayback ? MSG_REMOTEPLAYBACK_PLAY_FAIL : MSG_REALPLAY_PLAY_FAIL;
        if (isPlayback && (start == null || stop == null || !start.before(stop))) {
            send(fail, new ErrorInfo(ERROR_PARAMETER, "bad playback time span"));
            return false;
        }
        String wanted = System.getProperty("housekeeper.ezviz.verifyCode");
        if (wanted != null && !wanted.equals(verifyCode)) {
            send(fail, new ErrorInfo(ERROR_VERIFY_CODE, "verify code wrong"));
            return false;
        }
        String path = System.getProperty("housekeeper.ezviz.stream", System.getProperty("housekeeper.hik.stream"));
        if (path == null || !new File(path).isFile()) {
            send(fail, new ErrorInfo(ERROR_NO_STREAM, "stream of " + deviceSerial + "/" + cameraNo + " not available"));
            return false;
        }
        playback = isPlayback;
        playbackStart = start == null ? null : (Calendar) start.clone();
        playbackStop = stop == null ? null : (Calendar) stop.clone();
        playbackBase = start == null ? 0 : start.getTimeInMillis();
        stampBase = 0;
        lastStamp = 0;
        osdTime = null;
        streamFlow = 0;
        feeder = new Feeder(new File(path), isPlayback);
        feeder.start();
        return true;
    }

    private void stop() {
        Feeder f;
        synchronized (this) {
            f = feeder;
            feeder = null;
        }
        talking = false;
        stopLocalRecord();
        if (f != null) {
            f.running = false;
            f.interrupt();
            if (f != Thread.currentThread()) {
                try {
                    f.join(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        int p = port;
        port = -1;
        if (p >= 0) {
            Player player = Player.getInstance();
            player.stop(p);
            player.closeStream(p);
            player.freePort(p);
        }
    }

    private void send(int what, Object obj) {
        Handler h = handler;
        if (h != null) {
            Message.obtain(h, what, obj).sendToTarget();
        }
    }

    /** Reads the stream file into a player port. */
    private final class Feeder extends Thread {
        final File file;
        final boolean isPlayback;
        volatile boolean running = true;
        volatile byte[] header;
        private boolean firstFrame = true;

        Feeder(File file, boolean isPlayback) {
            super("EZPlayer-" + deviceSerial + "-" + cameraNo);
            this.file = file;
            this.isPlayback = isPlayback;
            setDaemon(true);
        }

        @Override
        public void run() {
            final int fail = isPlayback ? MSG_REMOTEPLAYBACK_PLAY_FAIL : MSG_REALPLAY_PLAY_FAIL;
            final Player player = Player.getInstance();
            byte[] buf = new byte[CHUNK];
            boolean opened = false;
            while (running) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    if (!opened) {
                        byte[] h = new byte[HEADER_SIZE];
                        int n = 0;
                        int r;
                        while (n < h.length && (r = in.read(h, n, h.length - n)) > 0) {
                            n += r;
                        }
                        if (n <= 0) {
                            throw new IOException("empty stream file");
                        }
                        header = h;
                        final int p = player.getPort();
                        if (p < 0 || !player.setStreamOpenMode(p, isPlayback ? Player.STREAME_FILE : Player.STREAME_REALTIME)
                                || !player.openStream(p, h, n, BUFFER)) {
                            if (p >= 0) {
                                player.freePort(p);
                            }
                            send(fail, new ErrorInfo(ERROR_NO_STREAM, "player port not available"));
                            running = false;
                            return;
                        }
                        player.setDisplayCB(p, new PlayerCallBack.PlayerDisplayCB() {
                            @Override
                            public void onDisplay(int port, byte[] data, int length, int width, int height, int stamp,
                                                  int type, int reserved) {
                                onFrame(stamp);
                            }
                        });
                        player.playEx(p, surface);
                        port = p;
                        opened = true;
                    } else {
                        in.skip(HEADER_SIZE);
                    }
                    int n;
                    while (running && (n = in.read(buf)) > 0) {
                        int p = port;
                        if (p < 0) {
                            return;
                        }
                        while (running && !player.inputData(p, buf, n)) {
                            Thread.sleep(20);
                        }
                        streamFlow += n;
                        record(buf, n);
                        Thread.sleep(40);
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (IOException e) {
                    if (running) {
                        running = false;
                        send(isPlayback ? MSG_REMOTEPLAYBACK_PLAY_FAIL : MSG_REALPLAY_PLAY_FAIL,
                                new ErrorInfo(ERROR_NO_STREAM, "stream broken: " + e.getMessage()));
                    }
                    return;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        private void onFrame(int stamp) {
            if (feeder != this || !running) {
                return;
            }
            lastStamp = stamp;
            Calendar now = Calendar.getInstance();
            if (isPlayback) {
                now.setTimeInMillis(playbackBase + (stamp - stampBase));
            }
            osdTime = now;
            if (firstFrame) {
                firstFrame = false;
                send(isPlayback ? MSG_REMOTEPLAYBACK_PLAY_SUCCUSS : MSG_REALPLAY_PLAY_SUCCESS, null);
            }
            Calendar stop = playbackStop;
            if (isPlayback && stop != null && !now.before(stop)) {
                running = false;
                send(MSG_REMOTEPLAYBACK_PLAY_FINISH, null);
            }
        }
    }
}
