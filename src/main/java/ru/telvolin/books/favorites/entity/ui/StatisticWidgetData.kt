/*
 * Read-only contract for the statistics widget: three counters and a placeholder flag.
 */
package ru.telvolin.books.favorites.entity.ui

interface StatisticWidgetData {
    val timeInApp: Int
    val booksInMonth: Int
    val booksInYear: Int
    val isPlaceholder: Boolean
}
