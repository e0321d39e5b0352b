/*
 * Sealed model for the statistics widget: Placeholder reports zero for every counter, Data copies
 * its counters from a StatisticsData, and isPlaceholder is true only for the Placeholder object.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.favorites.entity.StatisticsData

/** Сущность отображения виджета статистики. */
sealed class StatisticWidgetUiEntity : StatisticWidgetData {
    object Placeholder : StatisticWidgetUiEntity() {
        override val timeInApp = 0
        override val booksInMonth = 0
        override val booksInYear = 0
    }

    internal data class Data(private val statisticsData: StatisticsData) : StatisticWidgetUiEntity() {
        override val timeInApp: Int = statisticsData.timeInApp
        override val booksInMonth: Int = statisticsData.booksInMonth
        override val booksInYear: Int = statisticsData.booksInYear
    }

    /**
     * It is computed from the runtime type, so subclasses never override it.
     */
    override val isPlaceholder
        get() = this is Placeholder
}
