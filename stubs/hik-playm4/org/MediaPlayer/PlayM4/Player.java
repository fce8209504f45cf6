/*
 * Stand-in for the Hikvision PlayM4 player (org.MediaPlayer.PlayM4.Player): a small working replacement
 * written from the project's calls. It cannot decode Hikvision streams; what it shows for a playing
 * stream is the picture in the file named by the Java system property housekeeper.hik.picture (any
 * image BitmapFactory reads; without it, a black frame of housekeeper.hik.size, default 1280x720).
 * A port takes the stream header (openStream) and the stream data (inputData, at most the buffer size
 * waiting); while it plays, every 40 ms (faster or slower with fast/slow, not while paused) a frame is
 * shown if data arrived since the last one: the picture is drawn on the port's SurfaceTexture (cropped
 * to the display region when one is set), the display callback is told, and the frame time advances.
 * getSystemTime gives the time the stream was opened plus the time played; getBMP gives the frame as a
 * 24-bit BMP; pre-recording hands the header and then every input piece to the pre-record callback.
 * Fisheye calls keep their parameters per fisheye sub-port (2..5). Every call returns false (or -1) on a
 * wrong port, order or parameter, with the reason in getLastError.
 */
package org.MediaPlayer.PlayM4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Player {
    public static final int PLAYM4_NOERROR = 0;
    public static final int PLAYM4_PARA_OVER = 1;
    public static final int PLAYM4_ORDER_ERROR = 2;
    public static final int PLAYM4_BUF_OVER = 11;
    public static final int PLAYM4_NOT_SUPPORT = 27;

    /** Stream open modes. */
    public static final int STREAME_REALTIME = 0;
    public static final int STREAME_FILE = 1;

    /** Data type given to the display callback: 32-bit ARGB pixels. */
    public static final int T_RGB32 = 7;

    public static final int MAX_PORT = 32;
    private static final long FRAME_MS = 40;

    public static class MPInteger {
        public int value;
    }

    public static class MPFloat {
        public float fValue;
    }

    public static class MPRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
        public int ms;
    }

    public static class PTZ_PARAM {
        public float ptzPositionX;
        public float ptzPositionY;
    }

    public static class CYCLE_PARAM {
        public float radiusLeft;
        public float radiusRight;
        public float radiusTop;
        public float radiusBottom;
    }

    public static class FISHEYE_PARAM {
        /** Which parts setParamFEC applies: 1 cycle, 2 zoom, 4 wide-scan offset, 8 PTZ position. */
        public int updateType;
        public float zoom;
        public float wideScanOffset;
        public PTZ_PARAM ptzParam;
        public CYCLE_PARAM cycleParam;
    }

    public static class SRTRANS_ELEMENT {
        public float fAxisX;
        public float fAxisY;
        public float fAxisZ;
        public float fValue;
    }

    public static class SRTRANS_PARAM {
        public SRTRANS_ELEMENT srtransElement;
        public int nTransCount;
    }

    private static final Player INSTANCE = new Player();

    private final Port[] ports = new Port[MAX_PORT];
    private volatile int soundPort = -1;

    private Player() {
    }

    public static Player getInstance() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ ports

    public synchronized int getPort() {
        for (int i = 0; i < MAX_PORT; i++) {
            if (ports[i] == null) {
                ports[i] = new Port(i);
                return i;
            }
        }
        return -1;
    }

    public boolean freePort(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        p.stopRender();
        synchronized (this) {
            ports[port] = null;
        }
        if (soundPort == port) {
            soundPort = -1;
        }
        return true;
    }

    private synchronized Port port(int port) {
        return port >= 0 && port < MAX_PORT ? ports[port] : null;
    }

    public int getLastError(int port) {
        Port p = port(port);
        return p == null ? PLAYM4_PARA_OVER : p.lastError;
    }

    private static boolean ok(Port p) {
        p.lastError = PLAYM4_NOERROR;
        return true;
    }

    private static boolean err(Port p, int error) {
        p.lastError = error;
        return false;
    }

    // ------------------------------------------------------------------ stream

    public boolean setStreamOpenMode(int port, int mode) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (mode != STREAME_REALTIME && mode != STREAME_FILE) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.streamMode = mode;
            return ok(p);
        }
    }

    public boolean setSecretKey(int port, int keyType, byte[] key, int keyBits) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (key == null || keyBits != 128) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.secretKey = key.clone();
            return ok(p);
        }
    }

    public boolean openStream(int port, byte[] header, int headerSize, int bufferSize) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (header == null || headerSize <= 0 || headerSize > header.length || bufferSize <= 0) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.header = new byte[headerSize];
            System.arraycopy(header, 0, p.header, 0, headerSize);
            p.bufferSize = bufferSize;
            p.open = true;
            p.openedAt = System.currentTimeMillis();
            p.playedMs = 0;
            p.pending = 0;
            p.framesShown = 0;
            return ok(p);
        }
    }

    public boolean closeStream(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        p.stopRender();
        synchronized (p) {
            if (!p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            p.open = false;
            p.header = null;
            p.pending = 0;
            return ok(p);
        }
    }

    public boolean inputData(int port, byte[] data, int size) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        PlayerCallBack.PlayerPreRecordCB preRecord;
        byte[] header = null;
        synchronized (p) {
            if (!p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (data == null || size < 0 || size > data.length) {
                return err(p, PLAYM4_PARA_OVER);
            }
            if (p.pending + size > p.bufferSize) {
                return err(p, PLAYM4_BUF_OVER);
            }
            p.pending += size;
            p.bytesIn += size;
            preRecord = p.preRecordFlag ? p.preRecordCB : null;
            if (preRecord != null && !p.preRecordHeaderSent) {
                header = p.header;
                p.preRecordHeaderSent = true;
            }
            ok(p);
        }
        if (preRecord != null) {
            if (header != null) {
                preRecord.onPreRecord(port, header.clone(), header.length);
            }
            byte[] copy = new byte[size];
            System.arraycopy(data, 0, copy, 0, size);
            preRecord.onPreRecord(port, copy, size);
        }
        return true;
    }

    public boolean resetSourceBuffer(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.pending = 0;
            return ok(p);
        }
    }

    public boolean skipErrorData(int port, int skip) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.skipErrorData = skip != 0;
            return ok(p);
        }
    }

    public boolean setHardDecode(int port, int hard) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.hardDecode = hard == 1;
            return ok(p);
        }
    }

    /** 1 when hardware decoding was asked for, 0 for software decoding. */
    public int getDecoderType(int port) {
        Port p = port(port);
        return p == null ? -1 : (p.hardDecode ? 1 : 0);
    }

    public boolean renderPrivateData(int port, int intelType, int enable) {
        return renderPrivateDataEx(port, intelType, 0, enable);
    }

    public boolean renderPrivateDataEx(int port, int intelType, int subType, int enable) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.privateData.put(intelType + ":" + subType, enable != 0);
            return ok(p);
        }
    }

    public boolean setOverlayPriInfoFlag(int port, int intelType, int enable, String fontPath) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.privateData.put("overlay:" + intelType, enable != 0);
            p.fontPath = fontPath;
            return ok(p);
        }
    }

    // ------------------------------------------------------------------ playing

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callBack) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.displayCB = callBack;
            return ok(p);
        }
    }

    public boolean playEx(int port, SurfaceTexture surface) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (surface != null) {
                p.windows.put(0, surface);
            }
            p.paused = false;
            p.startRender();
            return ok(p);
        }
    }

    public boolean stop(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        if (!p.isRendering()) {
            return err(p, PLAYM4_ORDER_ERROR);
        }
        p.stopRender();
        return ok(p);
    }

    /** pause 1 holds the picture, 0 goes on. */
    public boolean pause(int port, int pause) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.isRendering()) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            p.paused = pause == 1;
            return ok(p);
        }
    }

    /** Doubles the playing speed, up to 16 times. */
    public boolean fast(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.speed >= 4) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.speed++;
            return ok(p);
        }
    }

    /** Halves the playing speed, down to 1/16. */
    public boolean slow(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.speed <= -4) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.speed--;
            return ok(p);
        }
    }

    public boolean playSound(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        soundPort = port;
        return ok(p);
    }

    public boolean stopSound() {
        soundPort = -1;
        return true;
    }

    /** Sets (or, with null, removes) the surface of a display region. */
    public boolean setVideoWindowEx(int port, int region, SurfaceTexture surface) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (region < 0 || region > 5) {
                return err(p, PLAYM4_PARA_OVER);
            }
            if (surface == null) {
                p.windows.remove(region);
            } else {
                p.windows.put(region, surface);
            }
            return ok(p);
        }
    }

    /** Shows a fisheye sub-port on a surface. */
    public boolean setWndEx(int port, int fecPort, SurfaceTexture surface) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.fec.containsKey(fecPort)) {
                return err(p, PLAYM4_PARA_OVER);
            }
            if (surface == null) {
                p.windows.remove(fecPort);
            } else {
                p.windows.put(fecPort, surface);
            }
            return ok(p);
        }
    }

    /** Shows only rect of the picture (digital zoom); null or enable 0 shows all of it again. */
    public boolean setDisplayRegionEx(int port, int region, MPRect rect, SurfaceTexture surface, int enable) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (enable == 0 || rect == null) {
                p.displayRegion = null;
                return ok(p);
            }
            if (rect.left < 0 || rect.top < 0 || rect.right <= rect.left || rect.bottom <= rect.top) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.displayRegion = new Rect(rect.left, rect.top, rect.right, rect.bottom);
            if (surface != null) {
                p.windows.put(region, surface);
            }
            return ok(p);
        }
    }

    // ------------------------------------------------------------------ frames

    public boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.framesShown == 0) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (width == null || height == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            Frame f = Frame.current();
            width.value = f.width;
            height.value = f.height;
            return ok(p);
        }
    }

    /** The shown frame as a 24-bit BMP; with a too small buffer only the size needed is given. */
    public boolean getBMP(int port, byte[] buffer, int bufferSize, MPInteger size) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.framesShown == 0) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            byte[] bmp = Frame.current().bmp();
            if (size != null) {
                size.value = bmp.length;
            }
            if (buffer == null || bufferSize < bmp.length || buffer.length < bmp.length) {
                return err(p, PLAYM4_BUF_OVER);
            }
            System.arraycopy(bmp, 0, buffer, 0, bmp.length);
            return ok(p);
        }
    }

    public boolean getSystemTime(int port, MPSystemTime time) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.framesShown == 0) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            if (time == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(p.openedAt + p.playedMs);
            time.year = c.get(Calendar.YEAR);
            time.month = c.get(Calendar.MONTH) + 1;
            time.day = c.get(Calendar.DAY_OF_MONTH);
            time.hour = c.get(Calendar.HOUR_OF_DAY);
            time.min = c.get(Calendar.MINUTE);
            time.sec = c.get(Calendar.SECOND);
            time.ms = c.get(Calendar.MILLISECOND);
            return ok(p);
        }
    }

    // ------------------------------------------------------------------ pre-record

    public boolean setPreRecordFlag(int port, boolean flag) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.open && flag) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            p.preRecordFlag = flag;
            p.preRecordHeaderSent = false;
            return ok(p);
        }
    }

    public boolean setPreRecordCallBack(int port, PlayerCallBack.PlayerPreRecordCB callBack) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.preRecordCB = callBack;
            p.preRecordHeaderSent = false;
            return ok(p);
        }
    }

    // ------------------------------------------------------------------ fisheye

    public boolean enableFEC(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.open) {
                return err(p, PLAYM4_ORDER_ERROR);
            }
            p.fecEnabled = true;
            return ok(p);
        }
    }

    public boolean disableFEC(int port) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            for (Integer sub : p.fec.keySet()) {
                p.windows.remove(sub);
            }
            p.fec.clear();
            p.fecEnabled = false;
            return ok(p);
        }
    }

    /**
     * Opens a fisheye sub-port (2..5) for a mounting (placeType 1..3) and a correction mode
     * (correctType 0..7); -1 when FEC is not enabled (software decoding), the values are wrong or all
     * sub-ports are taken. With hardware decoding, placeType 0 closes the fisheye view.
     */
    public int getPortFEC(int port, int placeType, int correctType) {
        Port p = port(port);
        if (p == null) {
            return -1;
        }
        synchronized (p) {
            if (p.hardDecode && placeType == 0 && correctType == 0) {
                p.fec.clear();
                ok(p);
                return -1;
            }
            if (!p.hardDecode && !p.fecEnabled) {
                err(p, PLAYM4_ORDER_ERROR);
                return -1;
            }
            if (placeType < 1 || placeType > 3 || correctType < 0 || correctType > 7) {
                err(p, PLAYM4_PARA_OVER);
                return -1;
            }
            for (int sub = 2; sub <= 5; sub++) {
                if (!p.fec.containsKey(sub)) {
                    FISHEYE_PARAM param = new FISHEYE_PARAM();
                    param.zoom = 1f;
                    param.ptzParam = new PTZ_PARAM();
                    param.ptzParam.ptzPositionX = 0.5f;
                    param.ptzParam.ptzPositionY = 0.5f;
                    param.cycleParam = new CYCLE_PARAM();
                    param.cycleParam.radiusRight = 1f;
                    param.cycleParam.radiusBottom = 1f;
                    p.fec.put(sub, param);
                    ok(p);
                    return sub;
                }
            }
            err(p, PLAYM4_NOT_SUPPORT);
            return -1;
        }
    }

    public boolean delPortFEC(int port, int fecPort) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.fec.remove(fecPort) == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            p.windows.remove(fecPort);
            return ok(p);
        }
    }

    public boolean setParamFEC(int port, int fecPort, FISHEYE_PARAM param) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            FISHEYE_PARAM kept = p.fec.get(fecPort);
            if (kept == null || param == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            if ((param.updateType & 1) != 0 && param.cycleParam != null) {
                kept.cycleParam.radiusLeft = param.cycleParam.radiusLeft;
                kept.cycleParam.radiusRight = param.cycleParam.radiusRight;
                kept.cycleParam.radiusTop = param.cycleParam.radiusTop;
                kept.cycleParam.radiusBottom = param.cycleParam.radiusBottom;
            }
            if ((param.updateType & 2) != 0) {
                kept.zoom = param.zoom;
            }
            if ((param.updateType & 4) != 0) {
                kept.wideScanOffset = param.wideScanOffset;
            }
            if ((param.updateType & 8) != 0 && param.ptzParam != null) {
                kept.ptzParam.ptzPositionX = clamp01(param.ptzParam.ptzPositionX);
                kept.ptzParam.ptzPositionY = clamp01(param.ptzParam.ptzPositionY);
            }
            return ok(p);
        }
    }

    public boolean getParamFEC(int port, int fecPort, FISHEYE_PARAM param) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            FISHEYE_PARAM kept = p.fec.get(fecPort);
            if (kept == null || param == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            param.updateType = kept.updateType;
            param.zoom = kept.zoom;
            param.wideScanOffset = kept.wideScanOffset;
            if (param.ptzParam == null) {
                param.ptzParam = new PTZ_PARAM();
            }
            param.ptzParam.ptzPositionX = kept.ptzParam.ptzPositionX;
            param.ptzParam.ptzPositionY = kept.ptzParam.ptzPositionY;
            if (param.cycleParam == null) {
                param.cycleParam = new CYCLE_PARAM();
            }
            param.cycleParam.radiusLeft = kept.cycleParam.radiusLeft;
            param.cycleParam.radiusRight = kept.cycleParam.radiusRight;
            param.cycleParam.radiusTop = kept.cycleParam.radiusTop;
            param.cycleParam.radiusBottom = kept.cycleParam.radiusBottom;
            return ok(p);
        }
    }

    /**
     * Where a drag from down to move takes the PTZ view that was at origin: the view moves against the
     * drag, by the drag length divided by the zoom.
     */
    public boolean setPTZ2Window(int port, int fecPort, PTZ_PARAM origin, PTZ_PARAM down, PTZ_PARAM move,
                                 MPFloat x, MPFloat y) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            FISHEYE_PARAM kept = p.fec.get(fecPort);
            if (kept == null || origin == null || down == null || move == null || x == null || y == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            float zoom = kept.zoom > 0 ? kept.zoom : 1f;
            x.fValue = clamp01(origin.ptzPositionX + (down.ptzPositionX - move.ptzPositionX) / zoom);
            y.fValue = clamp01(origin.ptzPositionY + (down.ptzPositionY - move.ptzPositionY) / zoom);
            return ok(p);
        }
    }

    public boolean setFish3DRotate(int port, int fecPort, SRTRANS_PARAM param) {
        Port p = port(port);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (!p.fec.containsKey(fecPort) || param == null || param.srtransElement == null) {
                return err(p, PLAYM4_PARA_OVER);
            }
            SRTRANS_ELEMENT e = new SRTRANS_ELEMENT();
            e.fAxisX = param.srtransElement.fAxisX;
            e.fAxisY = param.srtransElement.fAxisY;
            e.fAxisZ = param.srtransElement.fAxisZ;
            e.fValue = param.srtransElement.fValue;
            p.rotation.put(fecPort, e);
            return ok(p);
        }
    }

    private static float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    // ------------------------------------------------------------------ internals

    /** The picture the player shows (see the top of this file). */
    static final class Frame {
        private static String cachedKey;
        private static Frame cached;

        final Bitmap bitmap;
        final int width;
        final int height;
        private byte[] argb;
        private byte[] bmp;

        private Frame(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }

        static synchronized Frame current() {
            String path = System.getProperty("housekeeper.hik.picture");
            String size = System.getProperty("housekeeper.hik.size", "1280x720");
            String key = path + "|" + size;
            if (cached != null && key.equals(cachedKey)) {
                return cached;
            }
            Bitmap b = path == null ? null : BitmapFactory.decodeFile(path);
            if (b != null) {
                cached = new Frame(b, b.getWidth(), b.getHeight());
            } else {
                int w = 1280;
                int h = 720;
                String[] parts = size.toLowerCase().split("x");
                try {
                    w = Math.max(1, Integer.parseInt(parts[0].trim()));
                    h = Math.max(1, Integer.parseInt(parts[1].trim()));
                } catch (RuntimeException ignored) {
                }
                cached = new Frame(null, w, h);
            }
            cachedKey = key;
            return cached;
        }

        synchronized byte[] argb() {
            if (argb == null) {
                argb = new byte[width * height * 4];
                if (bitmap != null) {
                    int[] row = new int[width];
                    for (int y = 0; y < height; y++) {
                        bitmap.getPixels(row, 0, width, 0, y, width, 1);
                        for (int x = 0; x < width; x++) {
                            int c = row[x];
                            int i = (y * width + x) * 4;
                            argb[i] = (byte) (c >>> 24);
                            argb[i + 1] = (byte) (c >> 16);
                            argb[i + 2] = (byte) (c >> 8);
                            argb[i + 3] = (byte) c;
                        }
                    }
                } else {
                    for (int i = 0; i < argb.length; i += 4) {
                        argb[i] = (byte) 0xFF;
                    }
                }
            }
            return argb;
        }

        /** 24-bit bottom-up BMP of the picture. */
        synchronized byte[] bmp() {
            if (bmp == null) {
                int rowSize = (width * 3 + 3) & ~3;
                int imageSize = rowSize * height;
                bmp = new byte[54 + imageSize];
                bmp[0] = 'B';
                bmp[1] = 'M';
                le32(bmp, 2, bmp.length);
                le32(bmp, 10, 54);
                le32(bmp, 14, 40);
                le32(bmp, 18, width);
                le32(bmp, 22, height);
                bmp[26] = 1;
                bmp[28] = 24;
                le32(bmp, 34, imageSize);
                le32(bmp, 38, 2835);
                le32(bmp, 42, 2835);
                if (bitmap != null) {
                    int[] row = new int[width];
                    for (int y = 0; y < height; y++) {
                        bitmap.getPixels(row, 0, width, 0, y, width, 1);
                        int base = 54 + (height - 1 - y) * rowSize;
                        for (int x = 0; x < width; x++) {
                            int c = row[x];
                            bmp[base + x * 3] = (byte) c;
                            bmp[base + x * 3 + 1] = (byte) (c >> 8);
                            bmp[base + x * 3 + 2] = (byte) (c >> 16);
                        }
                    }
                }
            }
            return bmp;
        }

        private static void le32(byte[] b, int off, int v) {
            b[off] = (byte) v;
            b[off + 1] = (byte) (v >> 8);
            b[off + 2] = (byte) (v >> 16);
            b[off + 3] = (byte) (v >> 24);
        }
    }

    private static final class Port {
        final int id;
        int lastError;
        int streamMode = STREAME_REALTIME;
        byte[] secretKey;
        boolean open;
        byte[] header;
        int bufferSize;
        long pending;
        long bytesIn;
        long bytesAtLastFrame;
        long openedAt;
        long playedMs;
        long framesShown;
        boolean paused;
        int speed;
        boolean hardDecode;
        boolean skipErrorData;
        String fontPath;
        final Map<String, Boolean> privateData = new HashMap<>();
        final Map<Integer, SurfaceTexture> windows = new HashMap<>();
        Rect displayRegion;
        PlayerCallBack.PlayerDisplayCB displayCB;
        boolean preRecordFlag;
        boolean preRecordHeaderSent;
        PlayerCallBack.PlayerPreRecordCB preRecordCB;
        boolean fecEnabled;
        final Map<Integer, FISHEYE_PARAM> fec = new HashMap<>();
        final Map<Integer, SRTRANS_ELEMENT> rotation = new HashMap<>();
        private Thread render;

        Port(int id) {
            this.id = id;
        }

        synchronized boolean isRendering() {
            return render != null;
        }

        synchronized void startRender() {
            if (render != null) {
                return;
            }
            render = new Thread("PlayM4-port-" + id) {
                @Override
                public void run() {
                    renderLoop(this);
                }
            };
            render.setDaemon(true);
            render.start();
        }

        void stopRender() {
            Thread t;
            synchronized (this) {
                t = render;
                render = null;
            }
            if (t != null) {
                t.interrupt();
                if (t != Thread.currentThread()) {
                    try {
                        t.join(500);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        private void renderLoop(Thread self) {
            while (true) {
                long sleep;
                PlayerCallBack.PlayerDisplayCB cb = null;
                Map<Integer, SurfaceTexture> targets = null;
                Rect region = null;
                int stamp = 0;
                synchronized (this) {
                    if (render != self) {
                        return;
                    }
                    double factor = Math.pow(2, speed);
                    sleep = Math.max(1, Math.round(FRAME_MS / factor));
                    if (!paused && bytesIn > bytesAtLastFrame) {
                        bytesAtLastFrame = bytesIn;
                        pending = 0;
                        if (framesShown > 0) {
                            playedMs += FRAME_MS;
                        }
                        framesShown++;
                        stamp = (int) playedMs;
                        cb = displayCB;
                        targets = new HashMap<>(windows);
                        region = displayRegion == null ? null : new Rect(displayRegion);
                    }
                }
                if (targets != null) {
                    Frame frame = Frame.current();
                    for (SurfaceTexture st : targets.values()) {
                        draw(st, frame, region);
                    }
                    if (cb != null) {
                        byte[] data = frame.argb();
                        cb.onDisplay(id, data, data.length, frame.width, frame.height, stamp, T_RGB32, 0);
                    }
                }
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private static void draw(SurfaceTexture st, Frame frame, Rect region) {
            Surface surface = null;
            try {
                surface = new Surface(st);
                Canvas canvas = surface.lockCanvas(null);
                if (canvas == null) {
                    return;
                }
                try {
                    canvas.drawColor(Color.BLACK);
                    if (frame.bitmap != null) {
                        Rect src = region != null ? region : new Rect(0, 0, frame.width, frame.height);
                        canvas.drawBitmap(frame.bitmap, src, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                    }
                } finally {
                    surface.unlockCanvasAndPost(canvas);
                }
            } catch (Throwable ignored) {
                // a surface that cannot be drawn on (released, or none on this machine) shows nothing
            } finally {
                if (surface != null) {
                    try {
                        surface.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
