/*
 * Two events naming a media content item to mark as done or to remove from read.
 */
package ru.telvolin.books.octopus.connector

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

sealed class ReadStatusContentEvent {
    data class AddToDoneEvent(val mediaContent: MediaContentKmm) : ReadStatusContentEvent()
    data class RemoveFromReadEvent(val mediaContent: MediaContentKmm) : ReadStatusContentEvent()
}
