/* Stand-in for the Hikvision audio engine (com.hikvision.audio): callbacks of the engine. */
package com.hikvision.audio;

public class AudioEngineCallBack {
    /** Receives encoded microphone audio. */
    public interface RecordDataCallBack {
        void onRecordDataCallBack(byte[] audioData, int dataSize);
    }
}
