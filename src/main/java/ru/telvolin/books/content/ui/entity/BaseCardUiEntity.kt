/*
 * Turns a duration value into a localized label. Both composables read string resources through
 * the current context. They remember the result keyed on their inputs, so the text is rebuilt only
 * when those inputs change. calculateHours counts seconds. It returns an empty string for zero,
 * the less-than-an-hour text below 3600, and otherwise whole hours, rounded up when the leftover
 * minutes reach 30.
 */
package ru.telvolin.books.content.ui.entity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.telvolin.books.content.ui.R
import ru.telvolin.books.core.utils.calculateHoursMinutes

@Composable
fun formatInHoursMinutes(
    value: Int,
    needFullNotation: Boolean
): String {
    val context = LocalContext.current
    return remember(value, needFullNotation) {
        val minutesTitleRes = if (needFullNotation) {
            R.string.content_ui_listen_long_min
        } else {
            R.string.content_ui_listen_short_min
        }
        value.calculateHoursMinutes(
            "",
            minutesTitle = { context.getString(minutesTitleRes) },
            hoursTitle = { context.getString(R.string.content_ui_listen_hour) }
        )
    }
}

@Composable
fun formatInHours(
    value: Int
): String {
    val context = LocalContext.current
    return remember(value) {
        value.calculateHours(
            lessHour = {
                context.getString(R.string.content_ui_read_less_hour)
            },
            moreHour = { hours ->
                context.resources.getQuantityString(R.plurals.multi_card_read_hour, hours, hours)
            }
        )
    }
}

fun Int.calculateHours(
    lessHour: () -> String,
    moreHour: (Int) -> String
): String {
    // Negative input is clamped to zero, so it also yields an empty string.
    val seconds = this.coerceAtLeast(0)
    return if (seconds == 0) {
        ""
    } else {
        val hour = seconds.div(3600)
        val minutes = seconds.rem(3600) / 60
        if (hour <= 0) {
            lessHour()
        } else {
            moreHour(
                if (minutes in 30..<60) {
                    hour + 1
                } else {
                    hour
                }
            )
        }
    }
}
