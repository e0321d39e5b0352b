/*
 * Holds an editable title and author plus a fixed cover image state, all optional.
 */
package ru.telvolin.books.droid.source.mediastorage

import ru.telvolin.books.entity.pojo.book.ImageState

data class UserBookMetadata(
    var title: String? = null,
    var author: String? = null,
    val coverState: ImageState? = null,
)
