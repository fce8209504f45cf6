/* Stand-in for the Hikvision PlayM4 player (org.MediaPlayer.PlayM4): the player's callbacks. */
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {

    /** Told about each frame shown: port, frame data and size, picture size, time stamp (ms), data type. */
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] data, int dataLength, int width, int height, int stamp, int type, int reserved);
    }

    /** Receives the stream to be saved while pre-recording is on: port, data, size. */
    public interface PlayerPreRecordCB {
        void onPreRecord(int port, byte[] data, int dataLength);
    }
}
