/*
 * Adds content by id and type to the child offline repository only when isChild() is true;
 * otherwise it reports true without storing anything.
 */
package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

public suspend fun OfflineUseCase.addContentByIdForChild(contentId: Int, contentType: ContentTypeKmm): Boolean {
    return if (isChild()) {
        childOfflineContentRepository.addContent(contentId, contentType)
    } else {
        true
    }
}
