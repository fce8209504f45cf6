package hik.business.bbg.hipublic.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean containChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
