package ru.telvolin.books.octopus.usecase.offline

import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Storage events.
 */
sealed class StorageEvent {
    /** All content cleared */
    object ClearAll : StorageEvent()

    /** content removed by type */
    data class ContentTypeClear(val contentType: ContentTypeKmm) : StorageEvent()

    /** a single content item removed */
    data class ContentClear(val content: MediaContentKmm) : StorageEvent()

    /** school content cleared */
    object SchoolContentClear : StorageEvent()
}
