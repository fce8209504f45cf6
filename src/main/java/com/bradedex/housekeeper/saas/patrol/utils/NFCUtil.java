/*
 * Reads the phone's NFC for the patrol screens: whether the adapter can be used now, and the id of
 * the tag delivered with an NFC intent as upper-case hex (the code the patrol points are bound to).
 */
package com.bradedex.housekeeper.saas.patrol.utils;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

public class NFCUtil {

    /**
     * True when the device has an NFC adapter and it is switched on.
     */
    public static boolean ifNFCUse(NfcAdapter nfcAdapter) {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * The id of the tag in the intent as hex ("04A1B2C3"), or "" when the intent carries no tag.
     */
    public static String readNfcMsg(Intent intent) {
        if (intent == null) {
            return "";
        }
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                id = tag.getId();
            }
        }
        if (id == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
