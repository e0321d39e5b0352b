/*
 * Maps the client reading-statistics model onto StatisticsData for the widget; timeInApp is filled
 * from the month's spent time, not a total.
 */
@file:JvmName("StatisticWidgetUiEntityKt")

package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.favorites.entity.StatisticsData

internal fun ClientStatisticReadingModel.toStatisticData(): StatisticsData {
    return StatisticsData(
        timeInApp = this.monthSpentTime,
        booksInMonth = this.monthDoneBooksCount,
        booksInYear = this.yearDoneBooksCount
    )
}
