/*
 * Cover image contract exposing a path, a URL, a local-image flag and the content type.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

interface BookCoverData {
    val imagePath: String
    val imageUrl: String
    val isLocalImage: Boolean
    val contentType: ContentTypeUIEntity
}
