/*
 * Turns the app-side upload content type into a Ktor image ContentType, for use as the upload's
 * content type.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import io.ktor.http.ContentType
import ru.telvolin.books.octopus.entity.request.enum_.UploadContentTypeKmm

internal fun UploadContentTypeKmm.toNet(): ContentType {
    return when (this) {
        UploadContentTypeKmm.Any -> ContentType.Image.Any
        UploadContentTypeKmm.GIF -> ContentType.Image.GIF
        UploadContentTypeKmm.JPEG -> ContentType.Image.JPEG
        UploadContentTypeKmm.PNG -> ContentType.Image.PNG
        UploadContentTypeKmm.SVG -> ContentType.Image.SVG
        UploadContentTypeKmm.XIcon -> ContentType.Image.XIcon
    }
}
