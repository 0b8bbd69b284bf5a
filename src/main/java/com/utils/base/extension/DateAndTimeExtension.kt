/*
 * Date helpers that format and parse with SimpleDateFormat in the default locale and time zone,
 * mostly around today's date.
 */
package com.utils.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Compares this millisecond time with now by their formatted day strings, so any two times on the
 * same local calendar day match.
 */
fun Long.isToday(): Boolean = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).let {
    it.format(this) == it.format(Date())
}

fun formatHourAndMinute(hour: Int, minute: Int): String {
    val hourStr = String.format("%02d", hour)
    val minuteStr = String.format("%02d", minute)

    return "$hourStr:$minuteStr"
}

/**
 * Builds today's date at the given hour and minute by formatting it to text and parsing it back;
 * any parse error returns null.
 */
fun convertHourAndMinuteToDate(hour: Int, minute: Int): Date? {
    return try {
        val text = formatHourAndMinute(hour = hour, minute = minute)
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("$d $text")
    } catch (e: Exception) {
        null
    }
}

fun formatLogTime(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).run {
    format(timeMillis)
}

fun formatDate(timeMillis: Long): String {
    val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    return dateFormat.format(timeMillis)
}

@JvmName("formatDateOf")
fun Long.formatDate(): String = formatDate(this)

fun getStartTimeOfToday(): Long {
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val todayTimeStr: String = dateFormat.format(Date())
        val todayTime = dateFormat.parse(todayTimeStr)
        // Parsing the date-only string gives local midnight; 0 is returned if parsing fails.
        todayTime?.time ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * Adds 86_399_999 ms to local midnight, the last millisecond of a 24-hour day; a failure yields 0.
 */
fun getEndTimeOfToday(): Long {
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val todayTimeStr: String = dateFormat.format(Date())
        val todayTime: Date? = dateFormat.parse(todayTimeStr)
        (todayTime?.time ?: 0L) + 24 * 60 * 60 * 1000 - 1
    } catch (e: Exception) {
        0
    }
}

/**
 * Integer division truncates, so 125 seconds gives 2.
 */
fun Long.secondToMinute() = this / 60

fun Long.minuteToSecond() = this * 60
