/*
 * The scan of a folder for archives and documents (FileZipConstant.CATEGORY_SUFFIX): the same walk
 * and message as ScanFileCountUtil.
 */
package com.bradedex.housekeeper.report.utils;

import android.os.Handler;

public class ScanZipUtil extends ScanFileCountUtil {

    public static class Builder extends ScanFileCountUtil.Builder {

        public Builder(Handler handler) {
            super(handler);
        }

        @Override
        public ScanZipUtil create() {
            ScanZipUtil util = new ScanZipUtil();
            applyConfig(util);
            return util;
        }
    }
}
