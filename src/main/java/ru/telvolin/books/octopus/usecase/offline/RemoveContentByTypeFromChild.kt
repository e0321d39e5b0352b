package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Remove all content of this type from the child cabinet
 */
internal suspend fun OfflineUseCase.removeContentByTypeFromChild(contentType: ContentTypeKmm) {
    // This clears only the child repository. The main cabinet keeps its content of this type.
    childOfflineContentRepository.removeContentByContentType(contentType)
}
