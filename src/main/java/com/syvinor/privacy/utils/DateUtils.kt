/*
 * Formats an epoch-millisecond timestamp with detail that depends on how recent it is: time of day
 * for today, month and day for earlier this year, and a locale medium date for anything older.
 * thisYear supports that choice by comparing calendar years in the default time zone.
 */
package com.syvinor.privacy.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang3.time.FastDateFormat

object DateUtils {
    fun parseDate(date: Long): String {
        var formatDate = ""
        if (android.text.format.DateUtils.isToday(date)) {
            // "a" is the AM/PM marker and "hh" the 12-hour clock.
            formatDate = FastDateFormat.getInstance("a hh:mm", TimeZone.getDefault(), Locale.getDefault()).format(Date(date))
        } else if (thisYear(date)) {
            formatDate = FastDateFormat.getInstance("MM-dd", Locale.getDefault()).format(Date(date))
        } else {
            formatDate = FastDateFormat.getDateInstance(FastDateFormat.MEDIUM, Locale.getDefault()).format(date)
        }

        return formatDate
    }

    fun thisYear(date: Long): Boolean {
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        return thisYear == cal.get(Calendar.YEAR)
    }
}
