/*
 * Supplies a book's media as a File, full or not, and stops and closes the player.
 */
package ru.telvolin.books.pdf.api

import java.io.File
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

interface PdfManagersApi {
    fun stopAndClosePlayer()
    suspend fun getMedia(
            content: MediaContentWithAuthors,
            isFull: Boolean
    ): File
}
