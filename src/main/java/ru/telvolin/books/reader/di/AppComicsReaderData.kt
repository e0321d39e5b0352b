/*
 * Serializable start data for the comics reader screen, bound as an instance into the comics
 * reader component.
 */
package ru.telvolin.books.reader.di

import java.io.Serializable
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

data class AppComicsReaderData(
    val content: MediaContentWithAuthors,
    val isFull: Boolean,
    val location: ReaderLocation,
    val startSessionTime: Long
) : Serializable
