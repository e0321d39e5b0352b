/*
 * Carries one content item's id, type enums and catalog id as a value object.
 */
package ru.telvolin.books.octopus.entity.request.update

import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

/**
 * Only subTypeId may be null; every other field must be supplied.
 */
data class ContentUpdateModelKmm(
    val id: Int,
    val contentTypeId: ContentTypeKmm,
    val subTypeId: ContentSubTypeKmm?,
    val fileTypeId: FileTypeKmm,
    val catalogId: Int,
)
