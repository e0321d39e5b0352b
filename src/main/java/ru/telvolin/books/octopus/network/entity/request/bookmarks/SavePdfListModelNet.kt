/*
 * Wraps PDF bookmark save models so kotlinx.serialization encodes them as one object whose list
 * sits under the items key.
 */
package ru.telvolin.books.octopus.network.entity.request.bookmarks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SavePdfListModelNet(
    @SerialName("items")
    val list: List<SaveUserPdfBookmarksModelNet>
)
