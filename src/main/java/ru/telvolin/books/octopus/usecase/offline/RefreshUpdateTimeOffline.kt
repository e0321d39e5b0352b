/*
 * Passes an id and its isFullAvailable flag to the offline repository's refreshUpdateTime on every
 * call.
 */
package ru.telvolin.books.octopus.usecase.offline

public suspend fun OfflineUseCase.refreshUpdateTimeOffline(id: Int, isFullAvailable: Boolean) {
    offlineContentRepository.refreshUpdateTime(id, isFullAvailable)
}
