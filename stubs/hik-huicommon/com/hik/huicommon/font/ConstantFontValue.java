/* Stand-in for Hikvision HUI common (com.hik.huicommon): the HUI font sizes, in sp. */
package com.hik.huicommon.font;

public class ConstantFontValue {
    public static final float LARGE_TITLE = 20f;
    public static final float MIDDLE_TITLE = 18f;
    public static final float SMALL_TITLE = 17f;
    public static final float IMPORTANT_INFO_TITLE = 16f;
    public static final float MAJOR_TEXT_TITLE = 15f;
    public static final float MINOR_TEXT_TITLE = 14f;
    public static final float HELP_INFO_TITLE = 13f;
    public static final float TIP_INFO_TITLE = 12f;
}
