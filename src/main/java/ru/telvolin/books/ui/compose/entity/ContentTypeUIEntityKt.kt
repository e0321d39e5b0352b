/*
 * Splits content types into text and non-text kinds. The when has no else branch, so adding an
 * enum constant breaks compilation until it is classified here.
 */
@file:JvmName("ContentTypeUIEntityKt")

package ru.telvolin.books.ui.compose.entity

fun ContentTypeUIEntity.isTextContent(): Boolean = when (this) {
    ContentTypeUIEntity.BOOK,
    ContentTypeUIEntity.PRESS,
    ContentTypeUIEntity.COMICS,
    ContentTypeUIEntity.SUMMARY,
    -> true

    ContentTypeUIEntity.PODCAST,
    ContentTypeUIEntity.PODCAST_EPISODE,
    ContentTypeUIEntity.AUDIO,
    -> false
}
