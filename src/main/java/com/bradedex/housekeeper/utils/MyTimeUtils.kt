/*
 * Converts between epoch timestamps, Calendar objects and formatted date strings, and answers
 * day-level comparisons. The parse helpers fall back to the current time when a string fails to
 * parse. Several methods take timestamps in seconds rather than milliseconds, so callers must pass
 * the unit each method expects. checkData chains getDateToString, getStringToDateTimerNew and
 * DateCompare. isFirstCheck keeps one click timestamp shared by the whole process.
 */
package com.bradedex.housekeeper.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MyTimeUtils {
    const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    val DATE_FORMAT_1 = "yyyy-MM-dd"
    val DATE_FORMAT_2 = "MM/dd"
    val DATE_FORMAT_3 = "HH:mm:ss"
    val DATE_FORMAT_4 = "yyyyMMdd"
    val DATE_FORMAT_5 = "yyyy.MM"
    val DATE_FORMAT_6 = "yyyy-MM"
    val DATE_FORMAT_7 = "yyyy年MM月"
    val DATE_FORMAT_8 = "yyyyMM"
    val DATE_FORMAT_9 = "yyyy"
    val DATE_FORMAT_10 = "yyyy-MM-dd HH:mm"
    val DATE_FORMAT_11 = "yyyy/MM/dd HH:mm"
    val DATE_FORMAT_12 = "HH:mm"
    val DATE_FORMAT_13 = "MM"
    val TIME_INTERVAL = 2000L

    fun getDateTimerToString(time: Long, dateFormat: String = DATE_FORMAT): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        return sdf.format(date)
    }
    fun isToday(time1: Long):Boolean{
        // Both sides are formatted as yyyy-MM-dd in the default time zone, so equality means the
        // same local calendar day.
        return getDateTimerToString(time1, DATE_FORMAT_1)==getDateTimerToString(System.currentTimeMillis(), DATE_FORMAT_1)
    }
    fun getStringToDateTimer(time: String, dateFormat: String = DATE_FORMAT): Long {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        var date = Date()
        // If parsing fails, date keeps its Date() value, so a bad string yields the current time
        // in milliseconds, not 0.
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.time ?: 0
    }
    fun getStringToDateTimerNew(time: String, dateFormat: String = DATE_FORMAT): Long {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        var date = Date()
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Same as getStringToDateTimer but returns whole seconds, dividing the milliseconds by
        // 1000.
        return date?.time?.div(1000) ?: 0
    }

    fun getStringToDateTimerToString(time: String, inputDateFormat: String, outDateFormat: String): String {
        return getDateTimerToString(
            getStringToDateTimer(time, inputDateFormat),
            outDateFormat
        )
    }

    fun getTimeCalender(time: Long): Calendar {
        val ca = Calendar.getInstance()
        ca.timeInMillis = time
        return ca
    }
    fun getDayofWeek(dateTime: String): String {
        val calendar = Calendar.getInstance()
        // An empty string means today. Any other input is read as yyyyMMdd, and an unparsable one
        // also falls back to the current moment.
        if (dateTime == "") {
            calendar.time = Date(System.currentTimeMillis())
        } else {
            val sdf = SimpleDateFormat(DATE_FORMAT_4, Locale.getDefault())
            var date = Date()
            try {
                date = sdf.parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            calendar.time = Date(date?.time ?: 0)
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }
    fun getDateToString(milSecond: Long, pattern: String): String {
        // Input is in seconds: zero or a negative value gives an empty string, and 1 formats the
        // instant one second after the epoch.
        if (milSecond < 1) {
            return ""
        }
        val date = Date(milSecond * 1000)//时间戳为10位需*1000，时间戳为13位的话不需乘1000
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }
    // date1-date2
    fun TimeCompare(
        date1: Long, date2: Long, x: Int
    ): Boolean {
        return try {
            // Integer division truncates toward zero, so a difference of 3.5 days counts as 3, and
            // with x = 3 the method returns false.
            val aa = date1 - date2
            L.e("两个相加=" + aa / (24 * 60 * 60 * 1000))
            if (aa / (24 * 60 * 60 * 1000) > x) {
                true
            } else false
        } catch (ex: ParseException) {
            false
        }
    }
    // date
    fun TimeCompare(
        date1: Long
    ): Boolean {
        return try {
            // The current time is taken in seconds, and the divisor is a day in seconds.
            // The quotient truncates toward zero, so the method returns true unless date1 - aa is
            // -86,400 or lower.
            val aa = System.currentTimeMillis() / 1000 //预留日期（当前时间）
            L.e("data1=" + date1)
            L.e("data2=" + aa)
            if ((date1 - aa) / (24 * 60 * 60) >= 0) {
                true
            } else false
        } catch (ex: ParseException) {
            false
        }
    }

    /**
     * One value is shared by every caller of isFirstCheck, so one accepted click blocks all others
     * for TIME_INTERVAL milliseconds.
     */
    private var mLastClickTime: Long = 0
    fun isFirstCheck(): Boolean {
        val tempSysTime = System.currentTimeMillis()
        // A rejected call does not update mLastClickTime, so the 2000 ms window counts from the
        // last accepted call. The initial 0 lets the first call pass.
        if (tempSysTime - mLastClickTime > TIME_INTERVAL) {//间隔时间超过上面设置的2秒才生效
            mLastClickTime = tempSysTime
            return true
        }
        return false
    }
     fun DateCompare(time: Date?):Boolean?{
        val ca = Calendar.getInstance()
        val currentYear = ca.get(Calendar.YEAR)
        val currentMonth = ca[Calendar.MONTH] + 1
        val currentDay = ca[Calendar.DAY_OF_MONTH]
        println("现在是："+currentYear+"-"+currentMonth+"-"+currentDay)
        ca.time = time
        val currentYear1 = ca.get(Calendar.YEAR)
        val currentMonth1 = ca[Calendar.MONTH] + 1
        val currentDay1 = ca[Calendar.DAY_OF_MONTH]
         println("时间是："+currentYear1+"-"+currentMonth1+"-"+currentDay1)
         // True only when time falls on a calendar day strictly before today: an earlier year, the
         // same year with an earlier month, or the same year and month with an earlier day.
         return if( (currentYear>=currentYear1)&&(currentYear!=currentYear1||currentMonth>=currentMonth1)&&(currentYear!=currentYear1||currentMonth!=currentMonth1||currentDay>currentDay1)){
             println("早于今天")
             true
         }else{
             println("不早于今天")
             false
         }

    }

    fun checkData(oldDate:Long): Boolean {
        // oldDate is in seconds, as getDateToString expects.
        val currentYear = MyTimeUtils.getDateToString(oldDate, MyTimeUtils.DATE_FORMAT_9)
        val currentMonth = MyTimeUtils.getDateToString(oldDate, MyTimeUtils.DATE_FORMAT_13)
        // Builds the 10th of the following month. Month 12 of year Y becomes (Y+1)-01-10, and
        // month 05 becomes Y-6-10, which the yyyy-MM-dd parser still reads as June.
        val newMonth = if ("12" == currentMonth) {
            "${(currentYear.toInt() + 1)}-" + "01-10"
        } else {
            "$currentYear-${(currentMonth.toInt() + 1)}-" + "10"
        }
        val dataTimer = MyTimeUtils.getStringToDateTimerNew(newMonth, MyTimeUtils.DATE_FORMAT_1)
        val date = Date()
        date.time = dataTimer * 1000
        // True once that 10th of the next month falls on a day earlier than today.
        return if (MyTimeUtils.DateCompare(date) == true) {
            L.e("早于今天")
            true
        } else {
            L.e("大于等于今天")
            false
        }
    }
}
