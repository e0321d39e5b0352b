package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

/**
 * Remove content from the child cabinet
 */
internal suspend fun OfflineUseCase.removeContentFromChild(content: MediaContentKmm) {
    // Only the id is used, so any other fields of the content don't matter here. The main
    // cabinet's copy is left in place.
    childOfflineContentRepository.removeContent(content.id)
}
