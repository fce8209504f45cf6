/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): what to preview: channel, stream (0 main, 1 sub) and blocking. */
package com.hikvision.netsdk;

public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
    public int dwLinkMode;
    public int bBlocked;
}
