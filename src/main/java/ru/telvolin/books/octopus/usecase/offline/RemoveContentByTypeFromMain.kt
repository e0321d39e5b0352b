package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Remove all content of this type from the main cabinet
 */
internal suspend fun OfflineUseCase.removeContentByTypeFromMain(contentType: ContentTypeKmm) {
    // This clears only the main repository. The child cabinet keeps its content of this type.
    offlineContentRepository.removeContentByContentType(contentType)
}
