/*
 * Monthly and yearly reading statistics; every value defaults to zero.
 */
package ru.telvolin.books.entity.pojo

data class ClientStatisticReadingModel(
    val monthSpentTime: Int = 0,
    val monthDoneBooksCount: Int = 0,
    val yearDoneBooksCount: Int = 0
)
