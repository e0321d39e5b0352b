package ru.telvolin.books.octopus.usecase.offline

/**
 * Remove content from the main cabinet
 */
internal suspend fun OfflineUseCase.removeContentByIdFromMain(contentId: Int) {
    // This touches only the main repository. The child cabinet keeps its own copy of this content.
    offlineContentRepository.removeContent(contentId)
}
