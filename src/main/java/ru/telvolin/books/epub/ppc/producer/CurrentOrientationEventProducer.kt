/*
 * Write-side contract for publishing the current screen orientation from a coroutine.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.books.settings.EpubScreenOrientationType

interface CurrentOrientationEventProducer {
    suspend fun emit(orientation: EpubScreenOrientationType)
}
