/*
 * Returns a SpannableStringBuilder copy of a string carrying one ForegroundColorSpan. The coloured
 * range depends on the overload: the text after an ASCII or full-width colon, the text from a
 * given substring to the end, or the text between the first space and a slash. The colour comes in
 * as an int, as a hex string parsed by Color.parseColor, or as the fixed "#D71438".
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextSplitUtil {

    /**
     * 文字分割，冒号替换颜色
     */
    public static SpannableStringBuilder splitTextColor(String text,int color){
       return handleText(text,color);
    }

    /**
     * 文字分割，冒号替换颜色
     */
    public static SpannableStringBuilder splitTextColor(String text,String hexColor){
        return handleText(text,Color.parseColor(hexColor));
    }

    /**
     * 处理颜色
     */
    private static SpannableStringBuilder handleText(String text,int color){
        // Falls back to the full-width colon. If neither colon is found, index stays -1 and the
        // span starts at 0, colouring from the first character.
        int index = text.indexOf(":");
        if(index == -1 ){
            index = text.indexOf("：");
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The span ends at text.length(), so the last character is coloured too. Example: "状态:正常" has
        // the colon at 2, giving span 3..5, which colours "正常".
        sb.setSpan(foregroundColorSpan,index+1,text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 处理颜色
     */
    public static SpannableStringBuilder handleText(String text,String after){
        // The text must contain after; otherwise index is -1 and setSpan rejects a negative start.
        // The span runs to the end of the string.
        int index = text.indexOf(after);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D71438"));
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(foregroundColorSpan,index,text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 处理颜色
     */
    public static SpannableStringBuilder splitTextColor(String text){
        int index = text.indexOf(":");
        if(index == -1 ){
            index = text.indexOf("：");
        }
        ForegroundColorSpan wahteSpan = new ForegroundColorSpan(Color.parseColor("#D71438"));
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Like the int and hex overloads, this span runs to text.length(), so the final
        // character is coloured too.
        sb.setSpan(wahteSpan,index+1,text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     *  上午8:27-23:57/50%
     * @param color 色值
     */
    public static SpannableStringBuilder getSplitTextColor(String text,int color) {
        // Example: "上午 8:27-23:57/50%" has its space at 2 and its slash at 13, so characters
        // 3..12, "8:27-23:57", get the colour. The slash must come after the space, or the range
        // is invalid.
        int index = text.indexOf(" ");
        if(index == -1 ){
            index = text.indexOf("  ");
        }
        int last =  text.indexOf("/");
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(redColorSpan,index+1,last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
