/*
 * Immutable value passed to school timer providers: the book, the isFull flag and the session
 * start time.
 */
package ru.telvolin.books.core.manager.timer

import ru.telvolin.books.entity.pojo.book.BaseSchoolBook

public data class SchoolContentTimerData(
    val book: BaseSchoolBook,
    val isFull: Boolean,
    val startSessionTime: Long,
)
