/* Stand-in for the Hikvision audio engine (com.hikvision.audio): codec settings (codec 1 G711 A-law, 2 G711 mu-law, 3 G722, 4 G726). */
package com.hikvision.audio;

public class AudioCodecParam {
    public int nCodecType;
    public int nBitWidth;
    public int nSampleRate;
    public int nChannel;
    public int nBitRate;
    public int nVolume;
}
