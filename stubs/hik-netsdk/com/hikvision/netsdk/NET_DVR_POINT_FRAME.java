/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): the picture area a PTZ zoom-in goes to. */
package com.hikvision.netsdk;

public class NET_DVR_POINT_FRAME {
    public int xTop;
    public int yTop;
    public int xBottom;
    public int yBottom;
    public int bCounter;
}
