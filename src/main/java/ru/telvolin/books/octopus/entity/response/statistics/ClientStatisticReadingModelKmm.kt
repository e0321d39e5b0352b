package ru.telvolin.books.octopus.entity.response.statistics

/**
 * @property monthSpentTime Время, проведенное в чтении/прослушивании за месяц
 * @property monthDoneBooksCount Количество прочитанных/прослушанных книг за месяц
 * @property yearDoneBooksCount Количество прочитанных/прослушанных книг за год
 *
 */
public data class ClientStatisticReadingModelKmm(
    public val monthSpentTime: Int = 0,
    public val monthDoneBooksCount: Int = 0,
    public val yearDoneBooksCount: Int = 0,
)
