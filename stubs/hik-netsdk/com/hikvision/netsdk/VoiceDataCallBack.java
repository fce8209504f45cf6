/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): receives the device's audio in a voice talk. */
package com.hikvision.netsdk;

public interface VoiceDataCallBack {
    void fVoiceDataCallBack(int iVoiceComHandle, byte[] pRecvDataBuffer, int iDataSize, int iAudioFlag);
}
