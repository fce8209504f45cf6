/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): the device's talk audio encoding (0 G722, 1 G711 mu-law, 2 G711 A-law). */
package com.hikvision.netsdk;

public class NET_DVR_COMPRESSION_AUDIO {
    public byte byAudioEncType;
    public byte byAudioSamplingRate;
    public byte byAudioBitRate;
}
