/*
 * Enumerates two content types for uploads: JPEG and PNG image formats.
 */
package ru.telvolin.books.entity.pojo.profile

enum class UploadContentType {
    JPEG, PNG
}
