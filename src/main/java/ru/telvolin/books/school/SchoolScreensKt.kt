/*
 * Builds share text for a school book: the title fills a string resource, and the id is appended
 * to shortLink with no separator, so "abc/" and 15 give "abc/15".
 */
@file:JvmName("SchoolScreensKt")

package ru.telvolin.books.school

import android.content.Context
import ru.telvolin.books.core.utils.prepareShareMessage
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook

fun Context.prepareBookMessage(book: BaseSchoolBook, shortLink: String): String {
    val text = getString(R.string.share_school_book_text, book.title)
    return prepareShareMessage(text, shortLink + book.id)
}
