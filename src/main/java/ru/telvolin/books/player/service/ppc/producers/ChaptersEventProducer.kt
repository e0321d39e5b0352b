/*
 * Write side of the chapters UI data, set without suspending.
 */
package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.player.entity.ChaptersUiData

interface ChaptersEventProducer {
    fun emit(data: ChaptersUiData)
}
