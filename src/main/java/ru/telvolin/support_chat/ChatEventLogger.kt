package ru.telvolin.support_chat

/**
 * Dates of the test product's canned history (MockHistoryDataSource): each page of older messages
 * is dated [getDate]'s page number of days before the given date.
 */
class ChatEventLogger(
    private val dateTimeHelper: DateTimeHelper,
) {
    fun getDate(date: String, page: Int): String =
        dateTimeHelper.format(dateTimeHelper.parse(date) - page * DAY_MILLIS)

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
