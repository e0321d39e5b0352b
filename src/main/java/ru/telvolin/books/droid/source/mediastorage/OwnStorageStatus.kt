/*
 * States of a storage operation: loading, EPUB or PDF success, five other outcomes.
 */
package ru.telvolin.books.droid.source.mediastorage

enum class OwnStorageStatus {
    LOADING,
    SUCCESSFUL_EPUB,
    SUCCESSFUL_PDF,
    FAILED_TO_COPY,
    BROKEN_ZIP,
    WRONG_NAME,
    WRONG_FORMAT,
    ALREADY_EXISTS
}
