/*
 * Adds content by id and type through the offline content repository, passing back its Boolean
 * result.
 */
package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

public suspend fun OfflineUseCase.addContentById(contentId: Int, contentType: ContentTypeKmm): Boolean {
    return offlineContentRepository.addContent(contentId, contentType)
}
