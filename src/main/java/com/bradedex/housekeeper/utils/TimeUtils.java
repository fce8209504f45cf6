/*
 * Formats epoch milliseconds as date strings and converts between the compact 14-digit
 * "yyyyMMddHHmmss" form and dashed forms. The getTime family uses the shared static formatters.
 * The string converters build fresh formatters on each call and return an empty string for empty
 * or unparseable input.
 */
package com.bradedex.housekeeper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 负责时间格式化
 */
public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_HOUR_DATE = new SimpleDateFormat("HH:mm:ss");

    /**
     * Throws so the class can't be instantiated, even through reflection.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    public static String getTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String formateLongDateMinute(long d){
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(d);
        return sdf.format(date);
    }

    /**
     * Parses input in the compact "yyyyMMddHHmmss" form and rewrites it as "yyyy-MM-dd HH:mm",
     * dropping the seconds. Empty or unparseable input gives "".
     */
    public static String formateStringDateMiute(String d){
        if(StringUtils.isEmpty(d)){
            return "";
        }
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            d=sdf.format(sdf1.parse(d));
        } catch (ParseException e) {
            d="";
        }
        return d;
    }

    /**
     * Takes the same compact input as formateStringDateMiute but keeps only the "yyyy-MM-dd" date
     * part.
     */
    public static String formateStringDate(String d){
        if(StringUtils.isEmpty(d)){
            return "";
        }
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            d=sdf.format(sdf1.parse(d));
        } catch (ParseException e) {
            d="";
        }
        return d;
    }


    /**
     * Goes the other way: it parses "yyyy-MM-dd" and writes the 14-digit compact form. Because the
     * input has no time, the time digits always come out as 000000.
     */
    public static String formateString14(String d){
        if(StringUtils.isEmpty(d)){
            return "";
        }
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            d=sdf1.format(sdf.parse(d));
        } catch (ParseException e) {
            d="";
        }
        return d;
    }


    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }
    public static String getHourTime(long time) {
        return getTime(time, DATE_HOUR_DATE);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }
    public static String getCurrentTimeInString(long time) {
        return getTime(time);
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    /**
     * Returns null for null or empty input. If parsing fails, the exception is printed and null
     * is returned.
     */
    public static Calendar StrToDate(String s) {
        if (s == null || s.equals("")) return null;
        Calendar c = GregorianCalendar.getInstance();
        try {
            c.setTime(DEFAULT_DATE_FORMAT.parse(s));
        } catch (ParseException e) {
            System.out.println(e);
            return null;
        }
        return c;
    }

    /**
     * Returns 0 when the string doesn't match "yyyy-MM-dd HH:mm:ss". A 0 result therefore can't be
     * told apart from the epoch instant itself.
     */
    public static long StrToLong(String strDate){
        long diff = 0;
        try {
            diff = DEFAULT_DATE_FORMAT.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }


}
