/*
 * Converts between epoch values, pattern strings and Calendar objects with SimpleDateFormat in the
 * default locale, and adds day-of-week, day-difference and calendar-day comparisons. checkData
 * chains getDateToString, getStringToDateTimerNew and DateCompare, so its input and intermediate
 * values are in seconds, while most other helpers take milliseconds. isFirstCheck keeps the last
 * accepted click time in a shared field.
 */
package www.bradedex.com.library.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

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
    /**
     * Last time, in milliseconds, that isFirstCheck accepted; it starts at 0 so the first call
     * passes.
     */
    private var mLastClickTime: Long = 0
    val TIME_INTERVAL: Long = 2000


    /**
     * 转换时间格式
     */
    fun getDateTimerToString(time: Long, dateFormat: String = DATE_FORMAT): String {
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(
            Date(time)
        )
    }

    fun isToday(time1: Long): Boolean {
        // Both sides are reduced to yyyy-MM-dd strings in the default time zone, so any time
        // within the current calendar day matches, not just the last 24 hours.
        return getDateTimerToString(time1, DATE_FORMAT_1) == getDateTimerToString(
            System.currentTimeMillis(),
            DATE_FORMAT_1
        )
    }

    fun getStringToDateTimer(time: String, dateFormat: String = DATE_FORMAT): Long {
        val simpleDateFormat = SimpleDateFormat(
            dateFormat,
            Locale.getDefault()
        )
        // Seeded with the current time, so an unparseable string yields now rather than 0.
        var date2: Date? = Date()
        try {
            date2 = simpleDateFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date2?.time ?:0
    }

    fun getStringToDateTimerNew(time: String, dateFormat: String = DATE_FORMAT): Long {
        val simpleDateFormat = SimpleDateFormat(
            dateFormat,
            Locale.getDefault()
        )
        var date2: Date? = Date()
        try {
            date2 = simpleDateFormat.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Same parsing as getStringToDateTimer but truncated to whole seconds, e.g. 1500 ms gives
        // 1.
        return (date2?.time ?: 0)/1000
    }



    fun getStringToDateTimerToString(
        time: String,
        inputDateFormat: String,
        outDateFormat: String
    ): String {
        // Parses with the input pattern, then reformats with the output pattern, so an unparseable
        // input ends up formatting the current time.
        return getDateTimerToString(
            getStringToDateTimer(time, inputDateFormat),
            outDateFormat
        )
    }

    fun getTimeCalender(time: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar
    }


    fun getDayofWeek(dateTime: String): String {
        val c = Calendar.getInstance()
        // An empty string means today; any other value must be yyyyMMdd, and a parse failure
        // leaves date at the current time.
        if (dateTime == "") { //默认当天
            c.time = Date(System.currentTimeMillis())
        } else {
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            var date = Date()
            try {
                date = sdf.parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            c.time = Date(date.time)
        }
        // Calendar numbers the days from SUNDAY = 1, so the mapping goes through the named
        // constants rather than arithmetic.
        val dayForWeek: String = when (c[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            Calendar.SUNDAY -> "星期日"
            else -> ""
        }
        return dayForWeek
    }


    /**
     * 根据秒值返回时间字符串
     */
    fun getDateToString(milSecond: Long, pattern: String): String {
        // The input is treated as seconds and multiplied by 1000; values below 1 give an empty
        // string instead of the epoch.
        if (milSecond < 1) return ""
        val date = Date(milSecond * 1000)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    /**
     * 时间比较
     */
    fun TimeCompare(date1: Long, date2: Long, x: Int): Boolean {
        try {
            // Whole days come from truncating integer division: a 3.5-day gap gives 3, which
            // returns true for x = 2 but false for x = 3.
            val aa = date1 - date2
            val ss: Long = 1000*60*60*24
            L.ee("两个相加="+aa/ss)
            if ((aa/ss)>x) return true
        } catch (e: ParseException) {
        }
        return false
    }

    /**
     * 时间比较
     */
    fun TimeCompare(date1: Long): Boolean {

        // Current time in seconds, subtracted from date1 below.
        val time= System.currentTimeMillis()/1000

        try {
            val aa=date1 - time
            L.ee("data1="+date1)
            L.ee("data2="+time)
            if ((aa/(60*60*24))>=0) return true
        } catch (e: ParseException) {
        }
        return false
    }

    fun isFirstCheck(): Boolean {
        val time = System.currentTimeMillis()
        // Calls within 2000 ms of the last accepted one are rejected and do not move
        // mLastClickTime, so the window is always measured from the last accepted click.
        if (time - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = time
            return true
        }
        L.ee("重复点击")
        return false
    }

    //按年、月、日将参数中的时间与当前时间比较，参数时间早于今天时返回true
    fun DateCompare(time:Date): Boolean? {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        println("现在是：" + year + "-" + month + "-" + day)
        calendar.time = time
        val year2 = calendar[Calendar.YEAR]
        val month2 = calendar[Calendar.MONTH] + 1
        val day2 = calendar[Calendar.DAY_OF_MONTH]
        println("时间是：$year2-$month2-$day2")
        // The nested checks compare year, then month, then day. With the same year and month, a
        // today of day 5 against an argument of day 5 gives false, while day 4 gives true. Any
        // later year or later month falls through to false.
        if (year >= year2) {
            if (year != year2 || month >= month2) {
                if (year == year2 && month == month2) {
                    if (day <= day2) {
                        println("不早于今天")
                        return false
                    }
                }
                println("早于今天")
                return true
            }
        }
        println("不早于今天")
        return false
    }



    fun checkData(oldDate: Long):Boolean{
        var stringData=""
        val toString = getDateToString(oldDate, DATE_FORMAT_9)
        val toString1 = getDateToString(oldDate, DATE_FORMAT_13)
        // Builds the 10th of the month after oldDate. December rolls over to January 10 of the
        // next year; otherwise the month is incremented without zero padding, so month 05 gives
        // year-6-10.
        if ("12"==toString1){
            stringData=(toString.toInt()+1).toString()+"-01-10"
        }else{
            stringData=toString+"-"+(toString1.toInt()+1) +"-10"
        }

        val parse = getStringToDateTimerNew(stringData, DATE_FORMAT_1)

        val time=Date()
        // Converted back from seconds to milliseconds for DateCompare, so the result is true when
        // that 10th falls on a calendar day before today.
        time.time=(parse)*1000;
        val dateCompare = DateCompare(time) == true
        if (dateCompare){
            L.ee("早于今天")
        }else{
            L.ee("大于等于今天")
        }
        return dateCompare
    }

}
