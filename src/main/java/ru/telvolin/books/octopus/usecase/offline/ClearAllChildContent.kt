/*
 * Calls clearAll on the child offline content repository, with no isChild() check.
 */
package ru.telvolin.books.octopus.usecase.offline

public suspend fun OfflineUseCase.clearAllChildContent() {
    childOfflineContentRepository.clearAll()
}
