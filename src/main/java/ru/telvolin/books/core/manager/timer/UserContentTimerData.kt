/*
 * Value passed to own-content providers: the user book and the session start time.
 */
package ru.telvolin.books.core.manager.timer

import ru.telvolin.books.entity.pojo.book.UserBook

public data class UserContentTimerData(
    val book: UserBook,
    val startSessionTime: Long,
)
