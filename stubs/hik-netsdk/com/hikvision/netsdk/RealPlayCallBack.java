/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): receives a live stream; type 1 is the stream header, 2 the stream data. */
package com.hikvision.netsdk;

public interface RealPlayCallBack {
    void fRealDataCallBack(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize);
}
