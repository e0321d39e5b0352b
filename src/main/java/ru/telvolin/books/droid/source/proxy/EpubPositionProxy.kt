/*
 * Gives the app access to EPUB reading positions kept by the Octopus EpubPositionsRepository,
 * translating between the repository's types and the app's types in both directions. Reads map
 * results with toMyAppData, and writes convert app tag and root positions with toKmm. One-shot
 * reads and updatePosition go through toResult, while the flow and updateLocalPosition call the
 * repository directly.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.repository.EpubPositionsRepository
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.position.toKmm
import ru.telvolin.books.source.octopus.mappers.position.toMyAppData

class EpubPositionProxy(octopus: Octopus) {

    /**
     * The lazy delegate reads the repository from octopus on first use, not when the proxy is
     * constructed.
     */
    private val repository: EpubPositionsRepository by lazy { octopus.epubPositionsRepository }

    /**
     * A null from the repository skips toMyAppData and stays null, and data() then unwraps the
     * Response produced by toResult.
     */
    suspend fun getPosition(contentId: Int, isFull: Boolean): EpubPosition? =
        toResult { repository.getPosition(contentId, isFull)?.toMyAppData() }.data()

    suspend fun getPositionFromStorage(contentId: Int, isFull: Boolean): EpubPosition? =
        toResult { repository.getPositionFromStorage(contentId, isFull)?.toMyAppData() }.data()

    /**
     * Each emitted value is mapped, nulls pass through, and errors reach the collector because
     * there is no toResult here.
     */
    fun getPositionFromStorageFlow(contentId: Int, isFull: Boolean): Flow<EpubPosition?> =
        repository.getPositionFromStorageFlow(contentId, isFull).map { it?.toMyAppData() }

    /**
     * @param tagPosition местоположение внутри тега текущей главы
     * @param rootPosition местоположение внутри текущей главы
     * @param progress прогресс на всю книгу
     */
    suspend fun updatePosition(
        contentId: Int,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float
    ): Response<Unit> = toResult {
        // toResult wraps the repository call, so the caller receives a Response<Unit>.
        repository.updatePosition(
            contentId,
            isFull,
            tagPosition.toKmm(),
            rootPosition.toKmm(),
            progress
        )
    }

    /**
     * @param tagPosition местоположение внутри тега текущей главы
     * @param rootPosition местоположение внутри текущей главы
     * @param progress прогресс на всю книгу
     */
    suspend fun updateLocalPosition(
        contentId: Int,
        isFull: Boolean,
        tagPosition: EpubTagPosition,
        rootPosition: EpubRootPosition,
        progress: Float
    ) {
        // There is no toResult here, so any exception from the repository reaches the caller.
        repository.updateLocalPosition(
            contentId,
            isFull,
            tagPosition.toKmm(),
            rootPosition.toKmm(),
            progress
        )
    }
}
