package hik.common.isms.player;

import android.graphics.SurfaceTexture;

import hik.common.isms.player.bean.JPEGData;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地录像播放：录像文件为码流头（40 字节）加码流数据，按文件流模式送入播放库；
 * 进度按已送入的字节数计算，总时长按 25 帧每秒、每帧一块数据估算
 */
public class ISMSMediaPlayer {
    private static final int HEADER_SIZE = 40;
    private static final int CHUNK = 8192;
    private static final int FRAME_MS = 40;

    private int mPort = -1;
    private SurfaceTexture mSurface;
    private volatile Thread mFeeder;
    private volatile boolean mPaused;
    private volatile long mFileLength;
    private volatile long mFedBytes;
    private volatile long mSeekTo = -1;
    private int mErrorCode;

    /**
     * 开始播放本地录像，结束时回调 FINISH，失败回调 FAILED
     */
    public synchronized boolean playVideo(final ISMSPlayerCallback.PlayStatusCallback callback, String path,
                                          SurfaceTexture surfaceTexture) {
        stopVideo();
        File file = path == null ? null : new File(path);
        if (file == null || file.length() <= HEADER_SIZE) {
            mErrorCode = ErrorCode.getPlayerErrorCode(Player.PLAYM4_PARA_OVER);
            callback.onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mErrorCode);
            return false;
        }
        byte[] header = new byte[HEADER_SIZE];
        final InputStream in;
        try {
            in = new FileInputStream(file);
            try {
                if (read(in, header) < HEADER_SIZE) {
                    throw new IOException("short header");
                }
            } catch (IOException e) {
                closeQuietly(in);
                throw e;
            }
        } catch (IOException e) {
            mErrorCode = ErrorCode.getPlayerErrorCode(Player.PLAYM4_PARA_OVER);
            callback.onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mErrorCode);
            return false;
        }
        Player player = Player.getInstance();
        mPort = player.getPort();
        mSurface = surfaceTexture;
        mFileLength = file.length() - HEADER_SIZE;
        mFedBytes = 0;
        mPaused = false;
        final int port = mPort;
        final boolean[] shown = {false};
        if (port < 0 || !player.setStreamOpenMode(port, Player.STREAME_FILE)
                || !player.openStream(port, header, HEADER_SIZE, 2 * 1024 * 1024)
                || !player.setDisplayCB(port, new PlayerCallBack.PlayerDisplayCB() {
                    @Override
                    public void onDisplay(int p, byte[] data, int size, int width, int height, int stamp, int type, int reserved) {
                        if (!shown[0]) {
                            shown[0] = true;
                            callback.onPlayerStatus(ISMSPlayerCallback.Status.SUCCESS, -1);
                        }
                    }
                })
                || !player.playEx(port, surfaceTexture)) {
            mErrorCode = ErrorCode.getPlayerErrorCode(port < 0 ? Player.PLAYM4_ORDER_ERROR : player.getLastError(port));
            closeQuietly(in);
            releasePort();
            callback.onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mErrorCode);
            return false;
        }
        Thread feeder = new Thread("ISMSMediaPlayer") {
            @Override
            public void run() {
                InputStream stream = in;
                byte[] buf = new byte[CHUNK];
                try {
                    while (mFeeder == this) {
                        if (mSeekTo >= 0) {
                            closeQuietly(stream);
                            stream = new FileInputStream(file);
                            stream.skip(HEADER_SIZE + mSeekTo);
                            mFedBytes = mSeekTo;
                            mSeekTo = -1;
                        }
                        if (mPaused) {
                            Thread.sleep(FRAME_MS);
                            continue;
                        }
                        int n = read(stream, buf);
                        if (n <= 0) {
                            callback.onPlayerStatus(ISMSPlayerCallback.Status.FINISH, -1);
                            return;
                        }
                        boolean fed = false;
                        while (!fed) {
                            synchronized (ISMSMediaPlayer.this) {
                                if (mFeeder != this) {
                                    return;
                                }
                                if (mSeekTo >= 0) {
                                    break;
                                }
                                fed = Player.getInstance().inputData(port, buf, n);
                            }
                            if (!fed) {
                                Thread.sleep(FRAME_MS);
                            }
                        }
                        if (!fed) {
                            continue;
                        }
                        mFedBytes += n;
                        Thread.sleep(FRAME_MS);
                    }
                } catch (IOException e) {
                    if (mFeeder == this) {
                        mErrorCode = ErrorCode.getPlayerErrorCode(Player.PLAYM4_PARA_OVER);
                        callback.onPlayerStatus(ISMSPlayerCallback.Status.FAILED, mErrorCode);
                    }
                } catch (InterruptedException e) {
                    // stopped
                } finally {
                    closeQuietly(stream);
                }
            }
        };
        feeder.setDaemon(true);
        mFeeder = feeder;
        feeder.start();
        return true;
    }

    private static int read(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        while (total < buf.length) {
            int n = in.read(buf, total, buf.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static void closeQuietly(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void releasePort() {
        if (mPort >= 0) {
            Player.getInstance().stop(mPort);
            Player.getInstance().closeStream(mPort);
            Player.getInstance().freePort(mPort);
            mPort = -1;
        }
    }

    public synchronized void stopVideo() {
        Thread feeder = mFeeder;
        mFeeder = null;
        if (feeder != null) {
            feeder.interrupt();
        }
        releasePort();
    }

    /**
     * 跳到 percent（0-100）处
     */
    public void setCurrentFrame(double percent) {
        long target = (long) (mFileLength * Math.max(0, Math.min(100, percent)) / 100);
        synchronized (this) {
            mSeekTo = target - target % CHUNK;
            if (mPort >= 0) {
                Player.getInstance().resetSourceBuffer(mPort);
            }
        }
    }

    /**
     * 总时长（秒）
     */
    public long getTotalTime() {
        return (mFileLength + CHUNK - 1) / CHUNK * FRAME_MS / 1000;
    }

    /**
     * 已播放时长（秒）
     */
    public int getPlayedTime() {
        return (int) (mFedBytes / CHUNK * FRAME_MS / 1000);
    }

    public boolean pause() {
        if (mPort < 0 || !Player.getInstance().pause(mPort, 1)) {
            return false;
        }
        mPaused = true;
        return true;
    }

    public boolean resume() {
        if (mPort < 0 || !Player.getInstance().pause(mPort, 0)) {
            return false;
        }
        mPaused = false;
        return true;
    }

    public boolean setVideoWindow(SurfaceTexture surface) {
        mSurface = surface;
        return mPort >= 0 && Player.getInstance().setVideoWindowEx(mPort, 0, surface);
    }

    public boolean openAudio(boolean open) {
        if (mPort < 0) {
            return false;
        }
        return open ? Player.getInstance().playSound(mPort) : Player.getInstance().stopSound();
    }

    public JPEGData getJPEGData() {
        if (mPort < 0) {
            return null;
        }
        Player.MPInteger width = new Player.MPInteger();
        Player.MPInteger height = new Player.MPInteger();
        if (!Player.getInstance().getPictureSize(mPort, width, height)) {
            return null;
        }
        int size = width.value * height.value * 4 + 54;
        byte[] buffer = new byte[size];
        Player.MPInteger got = new Player.MPInteger();
        if (!Player.getInstance().getBMP(mPort, buffer, size, got) || got.value <= 0) {
            return null;
        }
        JPEGData data = new JPEGData();
        data.mJpegBuffer = buffer;
        data.mJpegSize = got.value;
        data.mOriginalWidth = width.value;
        data.mOriginalHeight = height.value;
        return data;
    }

    public int getLastError() {
        return mErrorCode;
    }
}
