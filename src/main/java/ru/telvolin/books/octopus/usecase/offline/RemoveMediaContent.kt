/*
 * Removes media content from the offline repository by its id alone; no other field of the object
 * is used.
 */
package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm

public suspend fun OfflineUseCase.removeMediaContent(content: MediaContentKmm) {
    offlineContentRepository.removeContent(content.id)
}
