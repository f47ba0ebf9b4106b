/*
 * Classifies one calendar date against an activity's optional date range and against today, so it
 * can be shown as a list item. The constructor parses the "yyyy-MM-dd" start and end strings into
 * milliseconds, treating a missing bound as open-ended, and then computes itemType once in init.
 * It first checks the range and only then compares with today. The bucket reflects the device
 * clock at construction and is not recomputed later. actionType is a separate mutable field that
 * starts at 0 and that init never sets.
 */
package com.dravator.basic.dao.model.response.user

import android.text.TextUtils
import com.dravator.basic.dao.utils.DateUtils2
import entity.OrgListItem
import java.util.Calendar
import java.util.Date

class ActivitySignInBean(
    val date: Date,
    activityStartTime: String?,
    activityEndTime: String?,
) : OrgListItem {
    /**
     * Fixed at construction as one of the ITEM_TYPE constants.
     */
    override val itemType: Int
    var actionType: Int = 0

    val time: Long
    val startTime: Long
    val endTime: Long

    init {
        time = date.time
        // A null or empty start becomes Long.MIN_VALUE, so no date can count as not started.
        startTime = if (TextUtils.isEmpty(activityStartTime)) {
            Long.MIN_VALUE
        } else {
            DateUtils2.stringToMillis(activityStartTime, "yyyy-MM-dd")
        }
        // A null or empty end becomes Long.MAX_VALUE, so no date can count as over.
        endTime = if (TextUtils.isEmpty(activityEndTime)) {
            Long.MAX_VALUE
        } else {
            DateUtils2.stringToMillis(activityEndTime, "yyyy-MM-dd")
        }
        itemType = when {
            // The isSameDay checks keep a date on the start or end day inside the range, even when
            // its time of day lies outside the parsed bound.
            time < startTime && !DateUtils2.isSameDay(time, startTime) -> {
                ITEM_TYPE_NOT_STARTED
            }
            time > endTime && !DateUtils2.isSameDay(time, endTime) -> {
                ITEM_TYPE_OVER
            }
            else -> {
                // Inside the range, the date is bucketed relative to today. Example: same year,
                // date on day 100 and today on day 98 gives 100 - 98 = 2 > 0, so FUTURE.
                val calendarToday = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                when {
                    calendar[Calendar.YEAR] == calendarToday[Calendar.YEAR] -> when {
                        calendar[Calendar.DAY_OF_YEAR] - calendarToday[Calendar.DAY_OF_YEAR] == 0 -> {
                            ITEM_TYPE_TODAY
                        }
                        calendar[Calendar.DAY_OF_YEAR] - calendarToday[Calendar.DAY_OF_YEAR] > 0 -> {
                            ITEM_TYPE_FUTURE
                        }
                        else -> {
                            ITEM_TYPE_PAST
                        }
                    }
                    // In a different year, an earlier year is PAST and a later year is FUTURE,
                    // whatever the day of year.
                    calendar[Calendar.YEAR] < calendarToday[Calendar.YEAR] -> {
                        ITEM_TYPE_PAST
                    }
                    else -> {
                        ITEM_TYPE_FUTURE
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_TYPE_SIGN_IN = 1
        const val ACTION_TYPE_REPAIR_SIGN_IN = 2
        const val ACTION_TYPE_MORE_ACTIVITY = 3

        const val ITEM_TYPE_NOT_STARTED = 0
        const val ITEM_TYPE_PAST = 1
        const val ITEM_TYPE_TODAY = 2
        const val ITEM_TYPE_FUTURE = 3
        const val ITEM_TYPE_OVER = 4
    }
}
