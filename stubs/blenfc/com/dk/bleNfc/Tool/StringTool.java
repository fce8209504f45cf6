/* Stand-in for the DK BLE/NFC card reader SDK (com.dk.bleNfc): byte/hex text helpers, written from the project's calls. */
package com.dk.bleNfc.Tool;

public class StringTool {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Bytes as lower-case hex text without separators, e.g. {0x01, 0x7F} gives "017f"; null gives "". */
    public static String byteHexToSting(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
