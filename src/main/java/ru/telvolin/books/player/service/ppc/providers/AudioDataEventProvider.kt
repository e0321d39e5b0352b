/*
 * Write side for publishing ContentData of the current audio.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.entity.ContentData

interface AudioDataEventProvider {
    suspend fun emit(data: ContentData)
}
