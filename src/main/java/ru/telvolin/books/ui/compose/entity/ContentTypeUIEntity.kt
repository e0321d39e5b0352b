/*
 * Lists the content kinds, each with a numeric id. The ids are not contiguous: COMICS is 9.
 */
package ru.telvolin.books.ui.compose.entity

import java.io.Serializable

enum class ContentTypeUIEntity(val id: Int) : Serializable {
    BOOK(id = 1),
    AUDIO(id = 2),
    PRESS(id = 3),
    SUMMARY(id = 4),
    PODCAST(id = 5),
    PODCAST_EPISODE(id = 6),
    COMICS(id = 9)
}
