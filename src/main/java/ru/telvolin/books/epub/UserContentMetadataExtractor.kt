/*
 * Loads a user book's metadata from a directory through UserContentExtractor and wraps the cover
 * path in an ImageState.
 */
package ru.telvolin.books.epub

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.favorites.UserContentExtractor

object UserContentMetadataExtractor {

    suspend fun getMetadata(directoryPath: String): UserBookMetadata {
        val initData = UserContentExtractor.getData(directoryPath)
        // An empty cover path becomes Error rather than Success with an empty path.
        val image = if (initData.coverPath.isNotEmpty()) ImageState.Success(initData.coverPath) else ImageState.Error()

        return UserBookMetadata(initData.title, initData.author, image)
    }
}
