/*
 * Failure categories that DownloadException carries in its type field.
 */
package ru.telvolin.books.entity.pojo.download

enum class DownloadExceptionType {
    BOOK_EXCLUDED,
    SERVER,
    UNKNOWN,
    NO_LINK
}
