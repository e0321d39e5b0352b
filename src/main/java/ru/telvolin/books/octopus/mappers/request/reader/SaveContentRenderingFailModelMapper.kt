/*
 * Copies a content-rendering failure report, with its book id, error text and creation timestamp,
 * field for field into its network request without changing any value.
 */
package ru.telvolin.books.octopus.mappers.request.reader

import ru.telvolin.books.octopus.entity.request.reader.SaveContentRenderingFailModelKmm
import ru.telvolin.books.octopus.network.entity.request.reader.SaveContentRenderingFailModelNet

fun SaveContentRenderingFailModelKmm.toNet(): SaveContentRenderingFailModelNet {
    return SaveContentRenderingFailModelNet(
        bookId = this.bookId,
        errorStr = this.errorStr,
        createdTimestamp = this.createdTimestamp
    )
}
