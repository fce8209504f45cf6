/*
 * Stand-in for the Hik ISMS stream client's data callback (not served): type 1 header, 2 data,
 * 100 end of a playback.
 */
package hik.common.isms.hpsclient;

public interface HPSDataCallback {
    void onHPSStreamData(int sessionHandle, int dataType, byte[] data, int dataSize);

    void onHPSException(int sessionHandle, int type, int errorCode);
}
