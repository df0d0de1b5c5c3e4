/*
 * A daily time window. All values default to 0, which gives 0:00 to 0:00.
 */
package com.ralvenix.framework.model

import com.ralvenix.framework.utils.JSONConvertable

/**
 * A daily time window, each end as hour (0-23) and minute.
 */
data class StartEndTime(
    val startHour: Int = 0,
    val startMinute: Int = 0,
    val endHour: Int = 0,
    val endMinute: Int = 0
) : JSONConvertable {

    /**
     * Each Pair is (hour, minute); Pair(9, 30) and Pair(18, 0) give 9:30 to 18:00.
     */
    constructor(start: Pair<Int, Int>, end: Pair<Int, Int>) : this(start.first, start.second, end.first, end.second)

    fun startTime(): Pair<Int, Int> = Pair(startHour, startMinute)

    fun endTime(): Pair<Int, Int> = Pair(endHour, endMinute)
}
