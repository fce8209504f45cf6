/* Stand-in for Hikvision HUI common (com.hik.huicommon): the font sizes of the HUI theme, in sp. */
package com.hik.huicommon.font;

public class FontObject {
    public float getLargeTitle() {
        return ConstantFontValue.LARGE_TITLE;
    }

    public float getMiddleTitle() {
        return ConstantFontValue.MIDDLE_TITLE;
    }

    public float getSmallTitle() {
        return ConstantFontValue.SMALL_TITLE;
    }

    public float getImportantInfoTitle() {
        return ConstantFontValue.IMPORTANT_INFO_TITLE;
    }

    public float getMajorTextTitle() {
        return ConstantFontValue.MAJOR_TEXT_TITLE;
    }

    public float getMinorTextTitle() {
        return ConstantFontValue.MINOR_TEXT_TITLE;
    }

    public float getHelpInfoTitle() {
        return ConstantFontValue.HELP_INFO_TITLE;
    }

    public float getTipInfoTitle() {
        return ConstantFontValue.TIP_INFO_TITLE;
    }
}
