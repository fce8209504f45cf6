/*
 * Formats dates for the equipment and member screens: a Date to a pattern, and a date string from
 * one pattern to another (the input is given back unchanged when it doesn't parse).
 */
package com.bradedex.housekeeper.saas.equipment.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2yyyy_MM_dd(Date date) {
        return date2String(date, "yyyy-MM-dd");
    }

    public static String date2yyyy_MM_dd_hh(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String stringDate2String(String text, String from, String to) {
        if (text == null) {
            return "";
        }
        try {
            return date2String(new SimpleDateFormat(from, Locale.CHINA).parse(text), to);
        } catch (ParseException e) {
            return text;
        }
    }
}
