/*
 * Converts a network file link to its shared model, replacing a missing url or expiration time
 * with an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.files

import ru.telvolin.books.octopus.entity.response.files.BooksFilesDataLinkModelKmm
import ru.telvolin.books.octopus.network.entity.response.files.BooksFilesDataLinkModelNet

fun BooksFilesDataLinkModelNet.toKmm(): BooksFilesDataLinkModelKmm = BooksFilesDataLinkModelKmm(
    url = url ?: "",
    urlExpirationDateTimeUtc = urlExpirationDateTimeUtc ?: ""
)
