/*
 * Reads a new tag for a point being edited (UpdatePointActivity, request 0X1519): the clock-in
 * reader screen, whose phone-NFC read hands the tag's code back as the "nfcCode" result that the
 * edit screen takes.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.content.Intent;

import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;

public class PointModelActivity extends ClockModeActivity {

    @Override
    public void onNewIntent(Intent intent) {
        if (mNfcAdapter != null && NFCUtil.ifNFCUse(mNfcAdapter)) {
            Intent data = new Intent();
            data.putExtra("nfcCode", NFCUtil.readNfcMsg(intent));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
