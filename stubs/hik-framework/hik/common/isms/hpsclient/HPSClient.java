/*
 * Stand-in for the Hik ISMS stream client (hik.common.isms.hpsclient, not served): the platform's
 * media gateway can't be had, so a session streams the recorded Hikvision stream file named by the
 * Java system property housekeeper.hik.stream, like the HCNetSDK stand-in: its first 40 bytes as
 * the header (type 1), then 8 KB pieces (type 2) every 40 ms (divided by the rate); a live view
 * starts the file again at its end, a playback ends with type 100. No URL or no file: error
 * 0x17 (the stream can't be opened). Talk sessions report G.711 mu-law and count the data sent.
 */
package hik.common.isms.hpsclient;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class HPSClient {
    public static final int ERROR_SESSION = 0x01;
    public static final int ERROR_STATE = 0x02;
    public static final int ERROR_OPEN_STREAM = 0x17;
    private static final int HEADER_SIZE = 40;
    private static final int CHUNK = 8192;

    private static final HPSClient INSTANCE = new HPSClient();

    private final Map<Integer, Session> sessions = new HashMap<>();
    private final Map<Integer, Integer> errors = new HashMap<>();
    private int nextHandle = 1;

    public static HPSClient getIns() {
        return INSTANCE;
    }

    private static final class Session extends Thread {
        final int handle;
        HPSDataCallback callback;
        boolean live;
        volatile boolean running;
        volatile boolean paused;
        volatile float rate = 1;
        long voiceBytes;

        Session(int handle) {
            super("HPSClient-" + handle);
            this.handle = handle;
            setDaemon(true);
        }

        @Override
        public void run() {
            String path = System.getProperty("housekeeper.hik.stream");
            boolean first = true;
            byte[] buf = new byte[CHUNK];
            while (running) {
                try (InputStream in = new FileInputStream(path)) {
                    if (first) {
                        byte[] header = new byte[HEADER_SIZE];
                        int n = read(in, header);
                        callback.onHPSStreamData(handle, 1, header, n);
                        first = false;
                    } else {
                        in.skip(HEADER_SIZE);
                    }
                    int n;
                    while (running && (n = read(in, buf)) > 0) {
                        while (paused && running) {
                            Thread.sleep(40);
                        }
                        byte[] piece = new byte[n];
                        System.arraycopy(buf, 0, piece, 0, n);
                        callback.onHPSStreamData(handle, 2, piece, n);
                        Thread.sleep(Math.max(5, (long) (40 / Math.max(0.25f, rate))));
                    }
                    if (!live) {
                        if (running) {
                            callback.onHPSStreamData(handle, 100, new byte[0], 0);
                        }
                        return;
                    }
                } catch (IOException e) {
                    if (running) {
                        callback.onHPSException(handle, 1, ERROR_OPEN_STREAM);
                    }
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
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

    public synchronized int createSession() {
        int handle = nextHandle++;
        sessions.put(handle, new Session(handle));
        return handle;
    }

    public synchronized int getLastError(int handle) {
        Integer error = errors.get(handle);
        return error == null ? 0 : error;
    }

    private boolean fail(int handle, int error) {
        errors.put(handle, error);
        return false;
    }

    private synchronized boolean start(int handle, HPSDataCallback callback, String url, boolean live) {
        Session session = sessions.get(handle);
        if (session == null) {
            return fail(handle, ERROR_SESSION);
        }
        if (session.running || callback == null) {
            return fail(handle, ERROR_STATE);
        }
        String path = System.getProperty("housekeeper.hik.stream");
        if (url == null || url.isEmpty() || path == null || !new java.io.File(path).canRead()) {
            return fail(handle, ERROR_OPEN_STREAM);
        }
        session.callback = callback;
        session.live = live;
        session.running = true;
        session.start();
        return true;
    }

    public boolean startRealPlay(int handle, HPSDataCallback callback, String url, String param) {
        return start(handle, callback, url, true);
    }

    public boolean playbackByTime(int handle, HPSDataCallback callback, String url, String param,
                                  AbsTime start, AbsTime end) {
        if (start == null || end == null) {
            return fail(handle, ERROR_STATE);
        }
        return start(handle, callback, url, false);
    }

    public boolean playbackByTimeEx(int handle, HPSDataCallback callback, String url, String param,
                                    String start, String end) {
        if (start == null || end == null) {
            return fail(handle, ERROR_STATE);
        }
        return start(handle, callback, url, false);
    }

    public synchronized boolean pause(int handle) {
        Session session = sessions.get(handle);
        if (session == null || !session.running) {
            return fail(handle, ERROR_STATE);
        }
        session.paused = true;
        return true;
    }

    public synchronized boolean resume(int handle) {
        Session session = sessions.get(handle);
        if (session == null || !session.running) {
            return fail(handle, ERROR_STATE);
        }
        session.paused = false;
        return true;
    }

    public synchronized boolean changeRate(int handle, float rate) {
        Session session = sessions.get(handle);
        if (session == null || !session.running) {
            return fail(handle, ERROR_STATE);
        }
        session.rate = rate;
        return true;
    }

    public synchronized boolean stop(int handle) {
        Session session = sessions.get(handle);
        if (session == null) {
            return fail(handle, ERROR_SESSION);
        }
        session.running = false;
        session.interrupt();
        return true;
    }

    public synchronized boolean destroySession(int handle) {
        Session session = sessions.remove(handle);
        if (session == null) {
            return fail(handle, ERROR_SESSION);
        }
        session.running = false;
        session.interrupt();
        return true;
    }

    public synchronized boolean startVoiceTalk(int handle, HPSVoiceDataCallBack callback, String url, String param) {
        Session session = sessions.get(handle);
        if (session == null) {
            return fail(handle, ERROR_SESSION);
        }
        if (url == null || url.isEmpty()) {
            return fail(handle, ERROR_OPEN_STREAM);
        }
        session.running = true;
        return true;
    }

    public synchronized boolean getAudioInfo(int handle, AudioParam param) {
        Session session = sessions.get(handle);
        if (session == null || !session.running) {
            return fail(handle, ERROR_STATE);
        }
        param.encodeType = 1;
        param.sampleRate = 8000;
        param.bitRate = 64000;
        return true;
    }

    public synchronized boolean sendVoiceData(int handle, byte[] data, int size) {
        Session session = sessions.get(handle);
        if (session == null || !session.running) {
            return fail(handle, ERROR_STATE);
        }
        session.voiceBytes += size;
        return true;
    }
}
