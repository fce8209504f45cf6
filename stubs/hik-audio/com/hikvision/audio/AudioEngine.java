/*
 * Stand-in for the Hikvision audio engine (com.hikvision.audio): a small working replacement written
 * from the project's calls. It encodes "microphone" audio and decodes received audio for the G.711
 * codecs (1 A-law, 2 mu-law), computed here; G722 (3) and G726 (4) data is passed through as 16-bit PCM.
 * There is no microphone: recording reads 16-bit little-endian mono PCM at the record sample rate from
 * the file in the system property housekeeper.hik.mic (silence when none), in 20 ms frames, and hands
 * each encoded frame to the RecordDataCallBack. Received data (inputData) is decoded and played with an
 * AudioTrack at the volume set; the number of bytes played is kept.
 * Results: 0 for success, otherwise an error number.
 */
package com.hikvision.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioEngine {
    public static final int OK = 0;
    public static final int ERR_STATE = 1;
    public static final int ERR_PARAM = 2;
    public static final int ERR_DEVICE = 3;

    /** setAudioParam modes. */
    public static final int PARAM_MODE_RECORDE = 1;
    public static final int PARAM_MODE_PLAY = 2;
    /** setAudioCallBack type of the record data callback. */
    public static final int RECORDE_DATA_CALLBACK = 2;

    private final int mode;
    private boolean opened;
    private AudioCodecParam playParam;
    private AudioCodecParam recordParam;
    private AudioEngineCallBack.RecordDataCallBack recordCallBack;
    private AudioTrack track;
    private volatile boolean playing;
    private volatile boolean recording;
    private Thread recordThread;
    private long bytesPlayed;

    /** The engine's working mode, as given by the caller (kept, not interpreted). */
    public AudioEngine(int mode) {
        this.mode = mode;
    }

    public synchronized int open() {
        opened = true;
        return OK;
    }

    public synchronized int close() {
        stopRecord();
        stopPlay();
        opened = false;
        playParam = null;
        recordParam = null;
        recordCallBack = null;
        return OK;
    }

    public synchronized int setAudioParam(AudioCodecParam param, int paramMode) {
        if (!opened) {
            return ERR_STATE;
        }
        if (param == null || param.nCodecType < 1 || param.nCodecType > 4 || param.nSampleRate <= 0 || param.nChannel != 1) {
            return ERR_PARAM;
        }
        if (paramMode == PARAM_MODE_PLAY) {
            playParam = param;
        } else if (paramMode == PARAM_MODE_RECORDE) {
            recordParam = param;
        } else {
            return ERR_PARAM;
        }
        return OK;
    }

    public synchronized int setAudioCallBack(AudioEngineCallBack.RecordDataCallBack callBack, int type) {
        if (!opened) {
            return ERR_STATE;
        }
        if (type != RECORDE_DATA_CALLBACK) {
            return ERR_PARAM;
        }
        recordCallBack = callBack;
        return OK;
    }

    public synchronized int startPlay() {
        if (!opened || playParam == null) {
            return ERR_STATE;
        }
        try {
            int rate = playParam.nSampleRate;
            int min = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_VOICE_CALL, rate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, rate / 5), AudioTrack.MODE_STREAM);
            float volume = Math.max(0, Math.min(100, playParam.nVolume)) / 100f;
            track.setStereoVolume(volume, volume);
            track.play();
        } catch (RuntimeException e) {
            track = null;
        }
        playing = true;
        return OK;
    }

    public synchronized int stopPlay() {
        playing = false;
        if (track != null) {
            try {
                track.stop();
                track.release();
            } catch (RuntimeException ignored) {
            }
            track = null;
        }
        return OK;
    }

    /** Decodes received audio and plays it. */
    public int inputData(byte[] data, int size) {
        AudioTrack t;
        AudioCodecParam p;
        synchronized (this) {
            if (!playing) {
                return ERR_STATE;
            }
            t = track;
            p = playParam;
        }
        if (data == null || size < 0 || size > data.length) {
            return ERR_PARAM;
        }
        byte[] pcm = decode(p.nCodecType, data, size);
        if (t != null) {
            try {
                t.write(pcm, 0, pcm.length);
            } catch (RuntimeException ignored) {
            }
        }
        synchronized (this) {
            bytesPlayed += pcm.length;
        }
        return OK;
    }

    public synchronized long getBytesPlayed() {
        return bytesPlayed;
    }

    public synchronized int startRecord() {
        if (!opened || recordParam == null) {
            return ERR_STATE;
        }
        if (recording) {
            return OK;
        }
        recording = true;
        final AudioCodecParam p = recordParam;
        final AudioEngineCallBack.RecordDataCallBack cb = recordCallBack;
        recordThread = new Thread("AudioEngine-record") {
            @Override
            public void run() {
                record(p, cb);
            }
        };
        recordThread.setDaemon(true);
        recordThread.start();
        return OK;
    }

    public synchronized int stopRecord() {
        recording = false;
        if (recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
        return OK;
    }

    private void record(AudioCodecParam p, AudioEngineCallBack.RecordDataCallBack cb) {
        int samples = p.nSampleRate / 50;
        byte[] frame = new byte[samples * 2];
        String path = System.getProperty("housekeeper.hik.mic");
        InputStream in = null;
        try {
            if (path != null) {
                in = new FileInputStream(path);
            }
            while (recording) {
                int n = 0;
                if (in != null) {
                    int r;
                    while (n < frame.length && (r = in.read(frame, n, frame.length - n)) > 0) {
                        n += r;
                    }
                    if (n < frame.length) {
                        java.util.Arrays.fill(frame, n, frame.length, (byte) 0);
                        in.close();
                        in = new FileInputStream(path);
                    }
                } else {
                    java.util.Arrays.fill(frame, (byte) 0);
                }
                byte[] encoded = encode(p.nCodecType, frame);
                if (cb != null) {
                    cb.onRecordDataCallBack(encoded, encoded.length);
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException ignored) {
        } catch (IOException ignored) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static byte[] encode(int codec, byte[] pcm) {
        if (codec != 1 && codec != 2) {
            return pcm.clone();
        }
        byte[] out = new byte[pcm.length / 2];
        for (int i = 0; i < out.length; i++) {
            short s = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            out[i] = codec == 1 ? linearToALaw(s) : linearToULaw(s);
        }
        return out;
    }

    private static byte[] decode(int codec, byte[] data, int size) {
        if (codec != 1 && codec != 2) {
            byte[] copy = new byte[size];
            System.arraycopy(data, 0, copy, 0, size);
            return copy;
        }
        byte[] out = new byte[size * 2];
        for (int i = 0; i < size; i++) {
            short s = codec == 1 ? aLawToLinear(data[i]) : uLawToLinear(data[i]);
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }

    // G.711 (ITU-T) companding

    private static byte linearToULaw(short sample) {
        final int bias = 0x84;
        final int clip = 32635;
        int s = sample;
        int sign = (s >> 8) & 0x80;
        if (sign != 0) {
            s = -s;
        }
        if (s > clip) {
            s = clip;
        }
        s += bias;
        int exponent = 7;
        for (int mask = 0x4000; (s & mask) == 0 && exponent > 0; mask >>= 1) {
            exponent--;
        }
        int mantissa = (s >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }

    private static short uLawToLinear(byte value) {
        int u = ~value & 0xFF;
        int sign = u & 0x80;
        int exponent = (u >> 4) & 0x07;
        int mantissa = u & 0x0F;
        int s = ((mantissa << 3) + 0x84) << exponent;
        s -= 0x84;
        return (short) (sign != 0 ? -s : s);
    }

    private static byte linearToALaw(short sample) {
        int s = sample;
        int sign = (~s >> 8) & 0x80;
        if (sign == 0) {
            s = -s;
        }
        if (s > 32635) {
            s = 32635;
        }
        int compressed;
        if (s >= 256) {
            int exponent = 7;
            for (int mask = 0x4000; (s & mask) == 0 && exponent > 1; mask >>= 1) {
                exponent--;
            }
            int mantissa = (s >> (exponent + 3)) & 0x0F;
            compressed = (exponent << 4) | mantissa;
        } else {
            compressed = s >> 4;
        }
        return (byte) ((compressed ^ (sign ^ 0x55)) & 0xFF);
    }

    private static short aLawToLinear(byte value) {
        int a = (value ^ 0x55) & 0xFF;
        int sign = a & 0x80;
        int exponent = (a >> 4) & 0x07;
        int mantissa = a & 0x0F;
        int s;
        if (exponent == 0) {
            s = (mantissa << 4) + 8;
        } else {
            s = ((mantissa << 4) + 0x108) << (exponent - 1);
        }
        return (short) (sign != 0 ? s : -s);
    }
}
