package ru.telvolin.books.octopus.usecase.offline

/**
 * Remove content from the child cabinet
 */
internal suspend fun OfflineUseCase.removeContentByIdFromChild(contentId: Int) {
    // This touches only the child repository. The main cabinet keeps its own copy of this content.
    childOfflineContentRepository.removeContent(contentId)
}
