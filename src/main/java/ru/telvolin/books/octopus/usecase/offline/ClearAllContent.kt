/*
 * Calls clearAll on the offline content repository, with no child check.
 */
package ru.telvolin.books.octopus.usecase.offline

public suspend fun OfflineUseCase.clearAllContent() {
    offlineContentRepository.clearAll()
}
