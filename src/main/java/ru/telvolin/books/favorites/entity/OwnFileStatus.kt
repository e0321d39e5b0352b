/*
 * Status of an own file: loading, EPUB or PDF success, or one of five error kinds.
 */
package ru.telvolin.books.favorites.entity

enum class OwnFileStatus {
    LOADING, SUCCESSFUL_EPUB, SUCCESSFUL_PDF,
    FAILED_TO_COPY, BROKEN_ZIP, WRONG_NAME, WRONG_FORMAT, ALREADY_EXISTS
}
