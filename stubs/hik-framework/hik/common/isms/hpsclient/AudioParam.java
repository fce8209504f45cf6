/*
 * Stand-in for the Hik ISMS stream client's talk audio description (not served).
 */
package hik.common.isms.hpsclient;

public class AudioParam {
    /** 0 G722, 1 G711 mu-law, 2 G711 A-law. */
    public int encodeType;
    public int sampleRate;
    public int bitRate;
}
