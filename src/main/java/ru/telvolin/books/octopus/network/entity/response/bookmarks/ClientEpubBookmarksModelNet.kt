/*
 * Carries one EPUB bookmark over the network: ids, an update timestamp, the bookmarked text, the
 * chapter name, and its location as tag and root position objects.
 */
package ru.telvolin.books.octopus.network.entity.response.bookmarks

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.position.EpubRootPositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubTagPositionModelNet

/**
 * Each property defaults to null, so kotlinx.serialization can decode JSON that omits any of these
 * keys.
 */
@Serializable
class ClientEpubBookmarksModelNet(
    val id: Int? = null,
    val bookId: Int? = null,
    val updatedTimestamp: Long? = null,
    val text: String? = null,
    val chapterName: String? = null,
    val tagPosition: EpubTagPositionModelNet? = null,
    val rootPosition: EpubRootPositionModelNet? = null
)
