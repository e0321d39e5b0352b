/*
 * Media content contract adding catalog id, content and file types, and an optional subtype to
 * common id and title.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

interface MediaContentKmm : CommonContentKmm {
    val catalogId: Int
    val contentType: ContentTypeKmm
    val fileType: FileTypeKmm
    val subType: ContentSubTypeKmm?
}
