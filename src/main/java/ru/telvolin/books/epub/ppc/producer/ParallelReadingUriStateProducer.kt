/*
 * Keeps the latest Uri in one state flow seeded with Uri.EMPTY, so readers have a non-null value
 * before any emit.
 */
package ru.telvolin.books.epub.ppc.producer

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ParallelReadingUriStateProducer :
    ParallelReadingUriStateObserveProducer,
    ParallelReadingUriStateEventProducer {

    private val privateState = MutableStateFlow(Uri.EMPTY)
    override val parallelReadingUriState = privateState.asStateFlow()

    override suspend fun emit(state: Uri) {
        privateState.emit(state)
    }
}
