/*
 * Carries one PDF bookmark over the network, located by page and offset; each field defaults to
 * null, so any key may be absent when decoded.
 */
package ru.telvolin.books.octopus.network.entity.response.bookmarks

import kotlinx.serialization.Serializable

@Serializable
class ClientPdfBookmarksModelNet(
    val id: Int? = null,
    val bookId: Int? = null,
    val updatedTimestamp: Long? = null,
    val page: Int? = null,
    val offset: Int? = null
)
