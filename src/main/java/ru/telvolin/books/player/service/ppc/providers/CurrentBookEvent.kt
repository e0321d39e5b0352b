/*
 * Models the changes to the current book that providers pass along: add serial content, add
 * authored media, or delete.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent

sealed class CurrentBookEvent {
    data class AddSerial(val serialContent: SerialContent) : CurrentBookEvent()
    data class Add(val content: MediaContentWithAuthors) : CurrentBookEvent()
    object Delete : CurrentBookEvent()
}
