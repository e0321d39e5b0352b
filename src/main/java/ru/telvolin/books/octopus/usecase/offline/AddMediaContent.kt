/*
 * Stores a whole media content object through the offline content repository and passes back its
 * Boolean result.
 */
package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

public suspend fun OfflineUseCase.addMediaContent(mediaContentKmm: MediaContentKmm) :Boolean {
    return offlineContentRepository.addContent(mediaContentKmm)
}
