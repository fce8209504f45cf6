/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk.HCNetSDK): a small working
 * replacement written from the project's calls. There is no device on this machine; a login reaches a
 * simulated device described by Java system properties:
 *   housekeeper.hik.password   when set, the only password a login accepts (error 1 otherwise)
 *   housekeeper.hik.channels   number of channels, starting at 1 (default 32)
 *   housekeeper.hik.stream     a recorded Hikvision stream file; a preview sends its first 40 bytes as the
 *                              stream header (type 1), then the rest in 8 KB pieces (type 2) every 40 ms,
 *                              from the start again at the end, until stopped (no file: error 7)
 *   housekeeper.hik.audioType  talk audio encoding reported (0 G722, 1 G711 mu-law, 2 G711 A-law; default 1)
 *   housekeeper.hik.voice      a file of encoded audio the device "speaks" in a voice talk, 160 bytes
 *                              every 20 ms (none: the device stays silent)
 * A file that can no longer be read ends the preview with an exception callback (0x8003). PTZ, preset
 * and cruise commands are checked against the handle and kept; voice data sent is counted.
 */
package com.hikvision.netsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HCNetSDK {
    public static final int NET_DVR_NOERROR = 0;
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_CHANNEL_ERROR = 4;
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_USERNOTEXIST = 47;

    /** Exception types reported to the ExceptionCallBack. */
    public static final int EXCEPTION_AUDIOEXCHANGE = 0x8001;
    public static final int EXCEPTION_PREVIEW = 0x8003;

    /** PTZ preset commands. */
    public static final int SET_PRESET = 8;
    public static final int CLE_PRESET = 9;
    public static final int GOTO_PRESET = 39;

    private static final int HEADER_SIZE = 40;
    private static final int CHUNK = 8 * 1024;
    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private volatile int lastError = NET_DVR_NOERROR;
    private volatile ExceptionCallBack exceptionCallBack;
    private int nextHandle = 1;
    private final Map<Integer, String> users = new HashMap<>();
    private final Map<Integer, Preview> previews = new HashMap<>();
    private final Map<Integer, Talk> talks = new HashMap<>();

    private HCNetSDK() {
    }

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean NET_DVR_Init() {
        return true;
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    private boolean fail(int error) {
        lastError = error;
        return false;
    }

    private int failId(int error) {
        lastError = error;
        return -1;
    }

    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        exceptionCallBack = callBack;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    private static int channels() {
        try {
            return Math.max(1, Integer.parseInt(System.getProperty("housekeeper.hik.channels", "32").trim()));
        } catch (NumberFormatException e) {
            return 32;
        }
    }

    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        if (ip == null || ip.trim().length() == 0 || port <= 0 || port > 65535 || user == null || user.length() == 0) {
            return failId(NET_DVR_PARAMETER_ERROR);
        }
        String wanted = System.getProperty("housekeeper.hik.password");
        if (wanted != null && !wanted.equals(password)) {
            return failId(NET_DVR_PASSWORD_ERROR);
        }
        int id = nextHandle++;
        users.put(id, ip + ":" + port);
        if (info != null) {
            int channels = channels();
            info.byChanNum = (byte) Math.min(channels, 255);
            info.byStartChan = 1;
            info.byAudioChanNum = 1;
            info.byDVRType = 1;
            byte[] serial = ("DS-STANDIN-" + ip).getBytes(Charset.forName("US-ASCII"));
            System.arraycopy(serial, 0, info.sSerialNumber, 0, Math.min(serial.length, info.sSerialNumber.length));
        }
        lastError = NET_DVR_NOERROR;
        return id;
    }

    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        if (users.remove(userId) == null) {
            return fail(NET_DVR_USERNOTEXIST);
        }
        for (Preview p : previews.values().toArray(new Preview[0])) {
            if (p.userId == userId) {
                NET_DVR_StopRealPlay(p.handle);
            }
        }
        for (Talk t : talks.values().toArray(new Talk[0])) {
            if (t.userId == userId) {
                NET_DVR_StopVoiceCom(t.handle);
            }
        }
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO info, RealPlayCallBack callBack) {
        if (!users.containsKey(userId)) {
            return failId(NET_DVR_USERNOTEXIST);
        }
        if (info == null) {
            return failId(NET_DVR_PARAMETER_ERROR);
        }
        if (info.lChannel < 1 || info.lChannel > channels()) {
            return failId(NET_DVR_CHANNEL_ERROR);
        }
        String path = System.getProperty("housekeeper.hik.stream");
        if (path == null || !new File(path).isFile()) {
            return failId(NET_DVR_NETWORK_FAIL_CONNECT);
        }
        Preview p = new Preview(nextHandle++, userId, new File(path), callBack);
        previews.put(p.handle, p);
        p.start();
        lastError = NET_DVR_NOERROR;
        return p.handle;
    }

    public boolean NET_DVR_StopRealPlay(int realHandle) {
        Preview p;
        synchronized (this) {
            p = previews.remove(realHandle);
        }
        if (p == null) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        p.running = false;
        p.interrupt();
        if (p != Thread.currentThread()) {
            try {
                p.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_PTZControlWithSpeed(int realHandle, int command, int stop, int speed) {
        Preview p = previews.get(realHandle);
        if (p == null) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        if (speed < 1 || speed > 7 || (stop != 0 && stop != 1)) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        p.ptzCommand = stop == 0 ? command : 0;
        p.ptzSpeed = speed;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_PTZSelZoomIn(int realHandle, NET_DVR_POINT_FRAME frame) {
        Preview p = previews.get(realHandle);
        if (p == null || frame == null) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        p.zoomFrame = new int[]{frame.xTop, frame.yTop, frame.xBottom, frame.yBottom};
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_PTZPreset(int realHandle, int command, int presetIndex) {
        Preview p = previews.get(realHandle);
        if (p == null || presetIndex < 1 || presetIndex > 255) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        switch (command) {
            case SET_PRESET:
                p.presets.add(presetIndex);
                break;
            case CLE_PRESET:
                p.presets.remove(presetIndex);
                break;
            case GOTO_PRESET:
                if (!p.presets.contains(presetIndex)) {
                    return fail(NET_DVR_PARAMETER_ERROR);
                }
                p.currentPreset = presetIndex;
                break;
            default:
                return fail(NET_DVR_PARAMETER_ERROR);
        }
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_PTZCruise(int realHandle, int command, byte route, byte point, short input) {
        Preview p = previews.get(realHandle);
        if (p == null || route < 1) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        p.cruiseCommand = command;
        p.cruiseRoute = route;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO audio) {
        if (!users.containsKey(userId)) {
            return fail(NET_DVR_USERNOTEXIST);
        }
        if (audio == null) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        int type;
        try {
            type = Integer.parseInt(System.getProperty("housekeeper.hik.audioType", "1").trim());
        } catch (NumberFormatException e) {
            type = 1;
        }
        audio.byAudioEncType = (byte) type;
        audio.byAudioSamplingRate = (byte) (type == 0 ? 1 : 0);
        audio.byAudioBitRate = 0;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public synchronized int NET_DVR_StartVoiceCom_MR_V30(int userId, int channel, VoiceDataCallBack callBack) {
        if (!users.containsKey(userId)) {
            return failId(NET_DVR_USERNOTEXIST);
        }
        if (channel < 1 || channel > channels()) {
            return failId(NET_DVR_CHANNEL_ERROR);
        }
        Talk t = new Talk(nextHandle++, userId, callBack);
        talks.put(t.handle, t);
        t.start();
        lastError = NET_DVR_NOERROR;
        return t.handle;
    }

    public boolean NET_DVR_VoiceComSendData(int voiceHandle, byte[] data, int size) {
        Talk t;
        synchronized (this) {
            t = talks.get(voiceHandle);
        }
        if (t == null || data == null || size < 0 || size > data.length) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        t.bytesSent += size;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    public boolean NET_DVR_StopVoiceCom(int voiceHandle) {
        Talk t;
        synchronized (this) {
            t = talks.remove(voiceHandle);
        }
        if (t == null) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        t.running = false;
        t.interrupt();
        lastError = NET_DVR_NOERROR;
        return true;
    }

    private void exception(int type, int userId, int handle) {
        ExceptionCallBack cb = exceptionCallBack;
        if (cb != null) {
            cb.fExceptionCallBack(type, userId, handle);
        }
    }

    /** A live preview: sends the stream file to the callback. */
    private final class Preview extends Thread {
        final int handle;
        final int userId;
        final File file;
        final RealPlayCallBack callBack;
        final Set<Integer> presets = new HashSet<>();
        volatile boolean running = true;
        int ptzCommand;
        int ptzSpeed;
        int[] zoomFrame;
        int currentPreset;
        int cruiseCommand;
        int cruiseRoute;

        Preview(int handle, int userId, File file, RealPlayCallBack callBack) {
            super("HCNetSDK-preview-" + handle);
            this.handle = handle;
            this.userId = userId;
            this.file = file;
            this.callBack = callBack;
            setDaemon(true);
        }

        @Override
        public void run() {
            boolean first = true;
            byte[] buf = new byte[CHUNK];
            while (running) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    if (first) {
                        byte[] header = new byte[HEADER_SIZE];
                        int n = readFully(in, header);
                        if (n <= 0) {
                            throw new IOException("empty stream file");
                        }
                        if (callBack != null) {
                            callBack.fRealDataCallBack(handle, 1, header, n);
                        }
                        first = false;
                    } else {
                        in.skip(HEADER_SIZE);
                    }
                    int n;
                    while (running && (n = in.read(buf)) > 0) {
                        if (callBack != null) {
                            byte[] piece = new byte[n];
                            System.arraycopy(buf, 0, piece, 0, n);
                            callBack.fRealDataCallBack(handle, 2, piece, n);
                        }
                        Thread.sleep(40);
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (IOException e) {
                    if (running) {
                        running = false;
                        exception(EXCEPTION_PREVIEW, userId, handle);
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
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int total = 0;
        int n;
        while (total < buf.length && (n = in.read(buf, total, buf.length - total)) > 0) {
            total += n;
        }
        return total;
    }

    /** A voice talk: plays the device's voice file to the callback and counts what is sent. */
    private final class Talk extends Thread {
        final int handle;
        final int userId;
        final VoiceDataCallBack callBack;
        volatile boolean running = true;
        volatile long bytesSent;

        Talk(int handle, int userId, VoiceDataCallBack callBack) {
            super("HCNetSDK-talk-" + handle);
            this.handle = handle;
            this.userId = userId;
            this.callBack = callBack;
            setDaemon(true);
        }

        @Override
        public void run() {
            String path = System.getProperty("housekeeper.hik.voice");
            if (path == null || callBack == null) {
                return;
            }
            byte[] frame = new byte[160];
            while (running) {
                InputStream in = null;
                try {
                    in = new FileInputStream(path);
                    int n;
                    while (running && (n = readFully(in, frame)) > 0) {
                        byte[] piece = new byte[n];
                        System.arraycopy(frame, 0, piece, 0, n);
                        callBack.fVoiceDataCallBack(handle, piece, n, 1);
                        Thread.sleep(20);
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (IOException e) {
                    if (running) {
                        running = false;
                        exception(EXCEPTION_AUDIOEXCHANGE, userId, handle);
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
    }
}
