/*
 * Serializable start data bound into the user PDF reader component; location isn't publicly
 * readable.
 */
package ru.telvolin.books.reader.di

import java.io.Serializable
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.UserBook

data class UserPdfReaderData(
    val content: UserBook,
    private val location: ReaderLocation,
    val startSessionTime: Long
) : Serializable
