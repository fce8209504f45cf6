/* Stand-in for Hikvision HUI common (com.hik.huicommon): hands out the theme's colour and font objects. */
package com.hik.huicommon;

import android.content.Context;

import com.hik.huicommon.color.ColorObject;
import com.hik.huicommon.font.FontObject;

public class HuiCommonSDK {
    private static final HuiCommonSDK INSTANCE = new HuiCommonSDK();

    private final ColorObject colorObject = new ColorObject();
    private final FontObject fontObject = new FontObject();

    public static HuiCommonSDK getInstance() {
        return INSTANCE;
    }

    public ColorObject getColorObject(Context context) {
        return colorObject;
    }

    public FontObject getFontObject(Context context) {
        return fontObject;
    }
}
