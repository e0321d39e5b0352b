/*
 * Read side exposing volume key events as a flow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.epub.ppc.producer.VolumeEvent

interface VolumeScrollObserveProvider {

    val volumeClickFlow: Flow<VolumeEvent>
}
