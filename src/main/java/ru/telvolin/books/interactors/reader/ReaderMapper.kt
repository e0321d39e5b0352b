/*
 * Maps a reader error item onto the gateway's rendering-failure request model, copying book id,
 * error text and creation timestamp unchanged.
 */
package ru.telvolin.books.interactors.reader

import ru.telvolin.books.entity.pojo.reader.ReaderErrorItem
import ru.telvolin.books.octopus.entity.request.reader.SaveContentRenderingFailModelKmm

fun ReaderErrorItem.toKmm() = SaveContentRenderingFailModelKmm(
    bookId = this.bookId,
    errorStr = this.errorStr,
    createdTimestamp = this.createdTimeStamp
)
