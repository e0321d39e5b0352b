/*
 * A serializable download entry that pairs content and its authors with a link and an isFull flag.
 */
package ru.telvolin.books.player

import java.io.Serializable
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

public data class PlayerDownload(
    val content: MediaContentWithAuthors,
    val link: Link,
    val isFull: Boolean
) : Serializable
