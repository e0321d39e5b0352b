/*
 * A serializable podcast download entry that identifies the file by a numeric id instead of a
 * link.
 */
package ru.telvolin.books.player

import java.io.Serializable
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

public data class PodcastPlayerDownload(
    val content: MediaContentWithAuthors,
    val fileId: Int,
    val isFull: Boolean
) : Serializable
