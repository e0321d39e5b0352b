/*
 * Stores a media content object in the child offline repository only when isChild() is true;
 * otherwise it returns true without storing.
 */
package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

public suspend fun OfflineUseCase.addMediaContentForChild(mediaContentKmm: MediaContentKmm) :Boolean {
    return if (isChild()) {
        childOfflineContentRepository.addContent(mediaContentKmm)
    } else {
        true
    }
}
