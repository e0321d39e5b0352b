/*
 * Turns PDF reading positions from the Octopus repository into app PdfPosition objects with
 * toMyAppData, keyed by contentId and isFull. One-shot reads and updatePosition go through
 * toResult, while the storage Flow and updateLocalPosition call the repository directly.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.repository.PdfPositionsRepository
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData

class PdfPositionProxy(private val octopus: Octopus) {
    /**
     * Lazy, so octopus.pdfPositionsRepository is first read on the first call, not when the proxy
     * is constructed.
     */
    private val repositiory: PdfPositionsRepository by lazy {
        octopus.pdfPositionsRepository
    }

    suspend fun getPosition(contentId: Int, isFull: Boolean): PdfPosition? {
        return toResult { repositiory.getPosition(contentId, isFull)?.toMyAppData() }.data()
    }

    suspend fun getPositionFromStorage(contentId: Int, isFull: Boolean): PdfPosition? {
        return toResult { repositiory.getPositionFromStorage(contentId, isFull)?.toMyAppData() }.data()
    }

    fun getPositionFromStorageFlow(contentId: Int, isFull: Boolean): Flow<PdfPosition?> {
        // Each emitted record is mapped, and a null emission stays null.
        return repositiory.getPositionFromStorageFlow(contentId, isFull)
            .map { it?.toMyAppData() }
    }

    suspend fun updatePosition(contentId: Int, isFull: Boolean, page: Int, progress: Float): Response<Unit> {
        return toResult { repositiory.updatePosition(contentId, isFull, page, progress) }
    }

    suspend fun updateLocalPosition(contentId: Int, isFull: Boolean, page: Int, progress: Float) {
        // Called directly rather than through toResult, so anything the repository throws reaches
        // the caller.
        repositiory.updateLocalPosition(contentId, isFull, page, progress)
    }
}
