/*
 * Upload content type choices; entries carry no numeric id, only their name and ordinal.
 */
package ru.telvolin.books.octopus.entity.request.enum_

enum class UploadContentTypeKmm {
    PNG, JPEG, SVG, Any, GIF, XIcon
}
