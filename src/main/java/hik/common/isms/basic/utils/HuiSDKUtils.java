/*
 * Static accessors for the shared palette, spacing and font sizes. Colors and the margin are
 * looked up on each call through the application context from Utils.getApp. Font sizes are plain
 * constants read from ConstantFontValue. The neutral getters pair a level number with the numeric
 * suffix of their color resource, from hui_neutral_100 down to hui_neutral_4.
 */
package hik.common.isms.basic.utils;

import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.hik.huicommon.font.ConstantFontValue;

import hik.business.bbg.pephone.R;

public class HuiSDKUtils {
    public static int getNeutral_100(){
        // ContextCompat.getColor returns a resolved ARGB int, not a resource id, so callers can
        // pass the result straight to color setters.
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_100);

    }
    public static int getNeutral1_90(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_90);

    }
    public static int getNeutral2_70(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_70);

    }
    public static int getNeutral3_40(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_40);

    }
    public static int getNeutral4_30(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_30);

    }
    public static int getNeutral5_20(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_20);

    }
    public static int getNeutral6_12(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_12);

    }
    public static int getNeutral7_8(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_8);

    }
    public static int getNeutral8_6(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_6);

    }
    public static int getNeutral9_4(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_4);

    }
    /**
     * Unlike the other neutral getters, this one has no level number and reads hui_neutral_f.
     */
    public static int getNeutralf(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_neutral_f);

    }


    /**
     * The brand color and its hui_brand_pre and hui_brand_disable variants are each read from
     * their own resource.
     */
    public static int getBrand(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_brand);

    }
    public static int getBrandPre(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_brand_pre);

    }
    public static int getBrandDisable(){
        return ContextCompat.getColor(Utils.getApp(), R.color.hui_brand_disable);

    }

    /**
     * 间距
     *
     * @return
     */
    public static int getMarginDimension() {
        // getDimensionPixelSize converts the dimension to a whole pixel count for the current
        // screen density, ready for margin or padding setters.
        return Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hui_margin);
    }

    /**
     * 字体
     *
     * @return
     */

    public static float getLargeTitleSize(){//大标题
        // The font-size getters return the constants unchanged, with no context or resource
        // lookup.
        return ConstantFontValue.LARGE_TITLE;
    }
    public static float getMiddleTitleSize(){//中标题
        return ConstantFontValue.MIDDLE_TITLE;
    }
    public static float getSmallTitleSize(){//小标题
        return ConstantFontValue.SMALL_TITLE;
    }
    public static float getImportantInfoTitleSize(){//重要信息
        return ConstantFontValue.IMPORTANT_INFO_TITLE;
    }
    public static float getMajorTextSize(){//正文
        return ConstantFontValue.MAJOR_TEXT_TITLE;
    }
    public static float getMinorTextSize(){//辅助信息
        return ConstantFontValue.MINOR_TEXT_TITLE;
    }
    public static float getHelpInfoTextSize(){//辅助提示
        return ConstantFontValue.HELP_INFO_TITLE;
    }
    public static float getTipInfoTextSize(){//提示信息
        return ConstantFontValue.TIP_INFO_TITLE;
    }

}
