/* Stand-in for the Hikvision device network SDK (com.hikvision.netsdk): told about broken previews and voice talks. */
package com.hikvision.netsdk;

public interface ExceptionCallBack {
    void fExceptionCallBack(int iType, int iUserID, int iHandle);
}
