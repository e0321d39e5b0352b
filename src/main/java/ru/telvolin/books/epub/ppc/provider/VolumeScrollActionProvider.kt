/*
 * Write side for sending volume key events into the reader.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.ppc.producer.VolumeEvent

interface VolumeScrollActionProvider {

    fun emitVolumeEvent(event: VolumeEvent)
}
