/*
 * Either Hidden with nothing attached, or Visible carrying the MediaContentWithAuthors whose
 * removal is shown.
 */
package ru.telvolin.books.bottomsheets.podcast

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

public sealed class RemoveContentData {
    public data object Hidden : RemoveContentData()
    public data class Visible(val content: MediaContentWithAuthors) : RemoveContentData()
}
