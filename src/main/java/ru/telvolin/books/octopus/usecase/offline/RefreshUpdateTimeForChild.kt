/*
 * Passes an id and its isFullAvailable flag to the child repository's refreshUpdateTime, but only
 * when isChild() is true.
 */
package ru.telvolin.books.octopus.usecase.offline

public suspend fun OfflineUseCase.refreshUpdateTimeForChild(id: Int, isFullAvailable: Boolean) {
    if (isChild()) {
        childOfflineContentRepository.refreshUpdateTime(id, isFullAvailable)
    }
}
