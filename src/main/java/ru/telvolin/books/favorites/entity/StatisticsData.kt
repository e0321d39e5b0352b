package ru.telvolin.books.favorites.entity

/**
 * Statistics on the number of books read by the user.
 *
 * @property timeInApp Total time end user spent in app.
 * @property booksInMonth Books read this month.
 * @property booksInYear Books read this year.
 */
internal data class StatisticsData(
    val timeInApp: Int,
    val booksInMonth: Int,
    val booksInYear: Int
)
