/*
 * Contract for reading user-book metadata from a directory path.
 */
package ru.telvolin.books.droid.source.mediastorage

interface EpubUserContentMetadataExtractor {
    suspend fun getMetadata(directoryPath: String): UserBookMetadata
}
