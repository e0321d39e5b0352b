/*
 * Adapts the app's current-book model to the shared Octopus repository: each call converts keys
 * and books with toKmm before delegating, and converts results back with toApp.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.repository.CurrentBookRepository
import ru.telvolin.books.source.octopus.mappers.currentBook.toApp
import ru.telvolin.books.source.octopus.mappers.currentBook.toKmm

class CurrentBookProxy(
    octopus: Octopus
) {

    /**
     * The repository is fetched from octopus only on first use, so constructing the proxy does not
     * touch it.
     */
    private val currentBookRepository: CurrentBookRepository by lazy {
        octopus.currentBookRepository
    }

    suspend fun insertCurrentBook(
        key: CurrentBookKey,
        currentReadingBook: CurrentReadingBook
    ) {
        currentBookRepository.insertCurrentBook(
            key = key.toKmm(),
            currentReadingBook = currentReadingBook.toKmm()
        )
    }

    suspend fun deleteCurrentBook(key: CurrentBookKey) {
        currentBookRepository.deleteCurrentBook(
            key = key.toKmm()
        )
    }

    /**
     * A missing book stays null rather than being mapped.
     */
    suspend fun getCurrentBook(key: CurrentBookKey): CurrentReadingBook? =
        currentBookRepository.getCurrentBook(
            key = key.toKmm()
        )?.toApp()

    /**
     * Each emission, null included, is mapped as collectors receive it.
     */
    fun getCurrentBookFlow(key: CurrentBookKey): Flow<CurrentReadingBook?> =
        currentBookRepository.getCurrentBookFlow(
            key = key.toKmm()
        ).map { it?.toApp() }
}
