/* Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): told about the reader's state and the cards it finds. */
package com.dk.bleNfc.DeviceManager;

public class DeviceManagerCallback {
    public void onReceiveConnectBtDevice(boolean blnIsConnectSuc) {
    }

    public void onReceiveDisConnectDevice(boolean blnIsDisConnectSuc) {
    }

    public void onReceiveConnectionStatus(boolean blnIsConnection) {
    }

    public void onReceiveInitCiphy(boolean blnIsInitSuc) {
    }

    public void onReceiveDeviceAuth(byte[] authData) {
    }

    public void onReceiveRfnSearchCard(boolean blnIsSus, int cardType, byte[] cardSn, byte[] cardAtr) {
    }

    public void onReceiveRfmSentApduCmd(byte[] responseApduCmd) {
    }

    public void onReceiveRfmClose(boolean blnIsCloseFinish) {
    }

    public void onReceiveButtonEnter(byte buttonEnter) {
    }
}
