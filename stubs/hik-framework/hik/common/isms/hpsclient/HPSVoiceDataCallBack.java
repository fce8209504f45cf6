/*
 * Stand-in for the Hik ISMS stream client's talk callback (not served).
 */
package hik.common.isms.hpsclient;

public interface HPSVoiceDataCallBack {
    void onHPSVoiceData(int sessionHandle, int dataType, byte[] data, int dataSize);

    void onHPSVoiceException(int sessionHandle, int type, int errorCode);
}
