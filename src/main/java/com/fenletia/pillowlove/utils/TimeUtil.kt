/*
 * Converts between local date-time strings in a full pattern or a date-only pattern, Date objects
 * and epoch milliseconds, and turns dates into relative, human-readable labels. Two lazily built
 * formatters are shared across many methods, while others build their own SimpleDateFormat on each
 * call. The labeling methods (dateFormatTime, markFormat, niceFormat, enterInvMessage) parse or
 * take a Date, then test it against the current clock through the private day checks in a fixed
 * order, so the first matching case decides the label. Parsers such as getDate, niceFormat and
 * isOverTime try the full pattern first and fall back to the date-only one. Calendar and formatter
 * calls here use the default time zone and locale.
 */
package com.fenletia.pillowlove.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {
    /**
     * Built on first use and then shared by every method of the object that refers to it; parses
     * and prints the full date-time pattern.
     */
    private val allSimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    /**
     * Date-only counterpart, used as the fallback parser when a string has no time part.
     */
    private val noTimeSimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    /**
     * 获取当前时间字符串
     */
    fun currentString(): String {
        return allSimpleDateFormat.format(Calendar.getInstance().time)
    }

    /**
     * 获取当前时间
     */
    fun currentDate(): Date {
        return Calendar.getInstance().time
    }

    /**
     * 时间转换为完整格式字符串
     */
    fun getAllTimeString(date: Date): String {
        return allSimpleDateFormat.format(date)
    }

    fun getAllTimeString(dateLong: Long): String {
        return allSimpleDateFormat.format(Date(dateLong))
    }

    /**
     * 获得前/后几天零点(00:00:00)的毫秒值
     */
    fun getDayTimeFromTime(fromTime: Long, dayOffset: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = fromTime
        // Negative dayOffset moves back; Calendar.add carries across month and year ends, so the first
        // of a month with -1 lands on the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)//增加dayOffset天
        return try {
            // Formats the shifted day without time, appends "00:00:00" and re-parses it, which
            // cuts the value down to local midnight; dayOffset = -1 gives the start of yesterday. A
            // ParseException gives 0.
            allSimpleDateFormat.parse("${SimpleDateFormat("yyyy-MM-dd").format(calendar.time)} 00:00:00")!!.time
        } catch (e: ParseException) {
            // Prints the stack trace and returns 0, so callers get the epoch instead of an
            // exception.
            e.printStackTrace()
            0
        }

    }

    /**
     * 获得前/后几天零点(00:00:00)的毫秒值
     */
    fun getDayTimeFromNow(dayOffset: Int): Long {
        // Same result as getDayTimeFromTime started from the current clock, with formatters built
        // per call instead of the shared ones.
        val allSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset)//增加dayOffset天
        val noTimeSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            allSimpleDateFormat.parse("${noTimeSimpleDateFormat.format(calendar.time)} 00:00:00")!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1, and month and day under 10 get a leading zero,
     * so month index 2 and day 7 end the string in "-03-07".
     */
    fun dateToString(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month_s = if (month >= 10) "$month" else "0$month"
        val day_s = if (day >= 10) "$day" else "0$day"
        return "${calendar.get(Calendar.YEAR)}-$month_s-$day_s"
    }

    fun stringToLong(value: String): Long {
        // Text that does not match the full pattern makes parse throw ParseException, which is not
        // caught here and reaches the caller.
        return allSimpleDateFormat.parse(value)?.time ?: 0
    }

    fun birthToLong(value: String): Long {
        // Date-only text parses to local midnight of that day in epoch milliseconds; bad input
        // throws as in stringToLong.
        return SimpleDateFormat("yyyy-MM-dd").parse(value)?.time ?: 0
    }

    /**
     * 两个时间相差分钟数
     */
    fun timeDiffMinutes(time1: String, time2: String): Long? {
        // Returns time2 minus time1, negative when time2 is earlier; the division truncates toward
        // zero, so a gap of 5,399,999 ms gives 89. Any parse failure yields null.
        return try {
            val date1 = allSimpleDateFormat.parse(time1)!!
            val date2 = allSimpleDateFormat.parse(time2)!!
            (date2.time - date1.time) / (60 * 1000)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 时间和当前时间相差天数
     */
    fun timeDiffNowDays(time: String): Long? {
        // Counts whole 24-hour spans from the parsed time up to now, truncated, so 47 hours ago
        // gives 1 and a future time gives zero or less; unparsable input yields null.
        return try {
            val date1 = allSimpleDateFormat.parse(time)!!
            val calendar = Calendar.getInstance()
            val date2 = calendar.time
            (date2.time - date1.time) / (24 * 60 * 60 * 1000)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 两个时间相差天数
     */
    fun timeDiffDays(time1: String, time2: String): Long? {
        // Same truncated count of whole 24-hour spans as timeDiffNowDays, measured from time1 to
        // time2.
        return try {
            val date1 = allSimpleDateFormat.parse(time1)!!
            val date2 = allSimpleDateFormat.parse(time2)!!
            (date2.time - date1.time) / (24 * 60 * 60 * 1000)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 把日期描述成如: 刚刚 ; 1分钟前 ; XX:XX ; 昨天 XX:XX ; 周二 XX:XX ; 12-12 XX:XX ; 非本年 yyyy-MM-dd XX:XX
     */
    fun dateFormatTime(date: Date): String {
        val time = date.time
        var result: String
        // Cases are tried in order and the first match wins, so a date from yesterday that also
        // lies in this week gets the yesterday label, not a weekday.
        if (isThisYear(date)) {
            val timeFormat = SimpleDateFormat("HH:mm")
            if (isToday(date)) {
                // minutesAgo truncates, so 59.9 minutes ago counts as 59 and gets the minutes
                // label; a later time today gives zero or a negative count and lands in the first
                // fixed label.
                val minutes = minutesAgo(time)
                result = if (minutes < 60) {
                    if (minutes <= 1) "刚刚" else "$minutes" + "分钟前"
                } else {
                    timeFormat.format(date)
                }
            } else if (isYesterday(date)) {
                result = "昨天 " + timeFormat.format(date)
            } else if (isThisWeek(date)) {
                // Date.day is the day of week, 0 for Sunday through 6 for Saturday, so each value
                // maps to one weekday label.
                var week: String? = if (date.day == 1) "周一" else null
                week = if (date.day == 2) "周二" else week
                week = if (date.day == 3) "周三" else week
                week = if (date.day == 4) "周四" else week
                week = if (date.day == 5) "周五" else week
                week = if (date.day == 6) "周六" else week
                week = if (date.day == 0) "周日" else week
                result = week + " " + timeFormat.format(date)
            } else {
                result = SimpleDateFormat("MM-dd HH:mm").format(date)
            }
        } else {
            result = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }
        return result
    }

    /**
     * 把日期传换string描述
     */
    fun formatTime(formatTime: String): String {
        // A blank string reaches dateFormatTime as Date(0), the epoch, and is printed with its
        // year; text matching neither pattern throws.
        val date = getDate(formatTime)
        return dateFormatTime(date)
    }

    fun markFormat(formatTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // This default stays for dates this year older than the day before yesterday and for
            // every date from another year; any parse failure returns the unknown label instead.
            var res = "三天前"
            val date = format.parse(formatTime)!!
            val isYear = isThisYear(date)
            if (isYear) {
                val timeFormat = SimpleDateFormat("HH:mm")
                when {
                    isToday(date) -> {
                        val minutes = minutesAgo(date.time)
                        res = if (minutes < 60) {
                            if (minutes <= 1) "刚刚" else "$minutes" + "分钟前"
                        } else {
                            timeFormat.format(date)
                        }
                    }
                    isYesterday(date) -> res = "昨天 " + timeFormat.format(date)
                    isTheDayBeforeYesterday(date) -> res = "前天" + timeFormat.format(date)
                }
            }
            res
        } catch (e: Exception) {
            "未知"
        }

    }

    /**
     * 把日期传换string描述
     */
    fun formatTimeBefore(formatTime: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // A null input becomes an empty string, which fails to parse and so returns the
            // unknown label.
            dateFormatTime(format.parse(formatTime ?: "")!!)
        } catch (e: Exception) {
            "未知"
        }
    }

    fun formatTimeToFormatJustMin(formatTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            // Reprints a full-pattern value without its seconds, so a value ending in 08:05:59
            // ends in 08:05; unparsable input gives the unknown label.
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(format.parse(formatTime)!!)
        } catch (e: Exception) {
            "未知"
        }
    }

    /**
     * 把毫秒描述传换string描述
     */
    fun longFormatTime(time: String): String {
        val date = Date()
        // The string must be decimal epoch milliseconds; otherwise toLong throws
        // NumberFormatException, which is not caught.
        date.time = time.toLong()
        return dateFormatTime(date)
    }

    /**
     * 多少分钟前
     */
    fun minutesAgo(time: Long): Int {
        val now = System.currentTimeMillis()
        // Truncating integer division: 119,999 ms ago gives 1, and a future time gives zero or
        // less.
        return ((now - time) / (60 * 1000)).toInt()
    }

    private fun isToday(date: Date): Boolean {
        val now = Date()
        // Compares the deprecated Date year, month and day-of-month getters, which read the
        // default time zone.
        return date.year == now.year && date.month == now.month && date.date == now.date
    }

    /**
     * 昨天
     */
    private fun isYesterday(date: Date): Boolean {
        val now = Date()
        return date.year == now.year && date.month == now.month && date.date + 1 == now.date
    }

    /**
     * 前天
     */
    private fun isTheDayBeforeYesterday(date: Date): Boolean {
        val now = Date()
        return date.year == now.year && date.month == now.month && date.date + 2 == now.date
    }

    /**
     * 明天
     */
    private fun isTomorrowDay(date: Date): Boolean {
        val now = Date()
        return date.year == now.year && date.month == now.month && date.date - 1 == now.date
    }

    /**
     * 后天
     */
    private fun isAfterTomorrowDay(date: Date): Boolean {
        val now = Date()
        return date.year == now.year && date.month == now.month && date.date - 2 == now.date
    }

    private fun isThisWeek(date: Date): Boolean {
        return isSameWeekWithToday(date)
    }

    /**
     * 本周
     */
    fun isSameWeekWithToday(date: Date): Boolean {
        val todayCal = Calendar.getInstance()
        val thatDayCal = Calendar.getInstance()
        val now = Date()
        todayCal.time = now
        thatDayCal.time = date
        // Week numbers come from the default locale's Calendar, so where a week starts depends on
        // that locale; the callers in this object run it only after isThisYear has matched.
        return todayCal.get(Calendar.WEEK_OF_YEAR) == thatDayCal.get(Calendar.WEEK_OF_YEAR)
    }

    /**
     * 本年
     */
    fun isThisYear(date: Date): Boolean {
        // Date.year counts from 1900, but both sides carry the same offset, so the comparison
        // holds.
        return date.year == Date().year
    }

    fun calenderToString(calendar: Calendar): String {
        return allSimpleDateFormat.format(calendar.time)
    }

    fun niceFormat(srcStr: String): String {
        var result: String
        val date: Date?
        date = try {
            allSimpleDateFormat.parse(srcStr)
        } catch (e: Exception) {
            //try to parse again
            noTimeSimpleDateFormat.parse(srcStr)
        }
        if (null != date) {
            when {
                isThisYear(date) -> {
                    val timeFormat = SimpleDateFormat("HH:mm")
                    // Today, tomorrow and the day after get a prefix with HH:mm appended below;
                    // other dates this year return month-day and time directly.
                    result = when {
                        isToday(date) -> "今天 "
                        isTomorrowDay(date) -> "明天 "
                        isAfterTomorrowDay(date) -> "后天 "
                        isThisWeek(date) -> {
                            var week: String? = if (date.day == 1) "周一" else null
                            week = if (date.day == 2) "周二" else week
                            week = if (date.day == 3) "周三" else week
                            week = if (date.day == 4) "周四" else week
                            week = if (date.day == 5) "周五" else week
                            week = if (date.day == 6) "周六" else week
                            week = if (date.day == 0) "周日" else week
                            "$week "
                        }
                        else -> //12-12
                            return SimpleDateFormat("MM-dd HH:mm").format(date)
                    }
                    // Reached only by the prefix and weekday cases, since the month-day case has
                    // already returned.
                    result += timeFormat.format(date)
                }
                else -> result = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
            }
            return result
        }
        return "未知"
    }

    /**
     * 生成对邀约感兴趣的消息
     */
    fun enterInvMessage(oriTime: String, type: Int, money: String, address: String): String {
        val simple = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val intiTimeFormat = SimpleDateFormat("MM月dd日")

        var res = "我对你发布的邀约感兴趣，聊聊具体的吧"
        // Parse errors throw here and are not caught; the default message in res is kept only when
        // parse returns null.
        val date = simple.parse(oriTime)
        if (null != date) {
            val time = when {
                isToday(date) -> "今天"
                isTomorrowDay(date) -> "明天"
                isAfterTomorrowDay(date) -> "后天"
                else -> intiTimeFormat.format(date)
            }
            // Hour buckets are before 11, 11 to 13, 14 to 16, and 17 on; 13:05 falls in the second
            // bucket and prints as 13:05 with the minute zero-padded.
            val timeType = if (date.hours < 11) "上午" else
                if (date.hours < 14) "中午" else
                    if (date.hours < 17) "下午" else "晚上"
            val typeStr = when (type) {
                1 -> "拼房"
                2 -> "泡吧"
                3 -> "逛景点"
                4 -> "逛学校"
                5 -> "吃饭"
                else -> "玩"
            }
            // Stripping ".00" turns "150.00" into "150"; a result of exactly "0" shows the
            // unlimited label instead of an amount.
            val moneyStr = money.replace(".00", "")
            res =
                "我对你发布的邀约(${time}${timeType}${date.hours}:${if (date.minutes < 10) "0" + date.minutes else date.minutes}想找人一起在${address}${typeStr},预算${if (moneyStr == "0") "不限" else moneyStr + "元"})感兴趣,聊聊具体的吧"
        }
        return res
    }

    /**
     * 判断是否是今天的
     */
    fun timeIsToday(time: String): Boolean {
        val noTimeSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Exact string equality with today's yyyy-MM-dd, so a value carrying a time part never
        // matches.
        return noTimeSimpleDateFormat.format(Date()) == time
    }

    fun timeHowDay(time: String?): String {
        var result: String
        if(time.isNullOrEmpty()) return "未知"
        // Non-empty text that does not match the full pattern throws from parse.
        val date = allSimpleDateFormat.parse(time)
        result = if (date != null) {
            val cal: Calendar = Calendar.getInstance()
            if (isThisYear(date)) {
                // nowDay must be read before cal is set to the parsed date. With today at day 100
                // and the date at day 103 the result is 3 plus the days-ahead suffix; 0 is today,
                // and past days or more than 9 ahead show the first 10 characters, the date part.
                val nowDay = cal.get(Calendar.DAY_OF_YEAR)
                cal.time = date
                val howDay = cal.get(Calendar.DAY_OF_YEAR) - nowDay
                when {
                    howDay == 0 -> "今天"
                    1 <= howDay && 9 >= howDay -> "$howDay" + "天后"
                    else -> time.substring(0, 10)
                }
            } else {
                time.substring(0, 10)
            }
        } else {
            "未知"
        }
        return result
    }

    fun isOverTime(time: String?): Boolean {
        // Null or empty counts as not overdue.
        if(time.isNullOrEmpty()) return false
        val date = try {
            allSimpleDateFormat.parse(time) ?: return false
        } catch (e: Exception) {
            // A date-only value parses to local midnight, so that day counts as over from its
            // start; a failure of this second parse throws.
            noTimeSimpleDateFormat.parse(time) ?: return false
        }

        val now = Calendar.getInstance()
        return now.time.after(date)
    }

    //"mm:ss"
    fun getDurationMin(time1: Long, time2: Long): String {
        // Works in whole truncated seconds: 125,000 ms gives 125 s, split into 2 minutes and 5
        // seconds, printed "02:05". Minutes are not capped at 59, so 90 minutes prints "90:00".
        val second = (time2 - time1) / 1000
        val result: String
        result = when {
            second < 10 -> "00:0$second"
            second < 60 -> "00:$second"
            else -> {
                val min = second / 60
                val sec = second - 60 * min
                "${if (min < 10) "0$min" else "$min"}:${if (sec < 10) "0$sec" else "$sec"}"
            }
        }
        return result
    }

    fun getDate(timeStr: String): Date {
        // Blank input maps to the epoch Date(0) instead of throwing; non-blank text matching
        // neither pattern throws.
        if(timeStr.isBlank()) return Date(0)
        return try {
            allSimpleDateFormat.parse(timeStr)!!
        } catch (e: Exception) {
            noTimeSimpleDateFormat.parse(timeStr)!!
        }
    }

    fun getAge(birth: String):Int {
        // Blank birth gives 0; other text goes through getDate's two-pattern parsing.
        if(birth.isBlank()) return 0
        return getAge(getDate(birth))
    }

    /**
     * Counts whole years: with the year fields 30 apart, a birthday on the 12th of the current
     * month and today the 10th give 29, and on the 12th itself 30.
     */
    fun getAge(birth: Date):Int {
        //获取当前日期
        val calendar = Calendar.getInstance()
        //判断出生日期是否晚于当前日期
        if (calendar.before(birth)){
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        } else {
            // Today's fields are read before calendar is reused for the birth date, so this order
            // must stay.
            val nowYear = calendar[Calendar.YEAR]
            val nowMonth = calendar[Calendar.MONTH]
            val nowDay = calendar[Calendar.DAY_OF_MONTH]

            calendar.time = birth
            val birthYear = calendar[Calendar.YEAR]
            val birthMonth = calendar[Calendar.MONTH]
            val birthDay = calendar[Calendar.DAY_OF_MONTH]

            //计算年龄
            var age = nowYear - birthYear
            //当前月份小于出生月份或者(当前月份等于出生月份但当前日期小于出生日期)，则年龄需要-1
            if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDay < birthDay)) age--
            return age

        }
    }
}
