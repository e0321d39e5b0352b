/*
 * Finds the PDF of a user's book on disk and announces it to the reader in three steps: first its
 * page count, then its path, then the switch to the rendering state.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import java.io.File
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.reader.countPages
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.FileEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.StartPositionEventProvider

class UserFileController(
    private val comicsReaderInputApi: ComicsReaderInputApi,
    private val fileEventProvider: FileEventProvider,
    private val content: UserBook,
    private val readerStateProvider: ReaderStateEventProvider,
    private val startPositionEventProvider: StartPositionEventProvider
) : ComicsController {

    override suspend fun create() {
        // For a fileName of "notes", this gives "notes.pdf" inside the folder that the input API
        // returns for that same name.
        val bookFileName = "${content.fileName}.pdf"
        val path = comicsReaderInputApi.getOwnFileFolder(content.fileName)
        val file = File(path, bookFileName)
        startPositionEventProvider.emit(pageCount = countPages(file))
        fileEventProvider.emit(file = file.path)
        // Render is emitted last, after the page count and the path have both gone out.
        readerStateProvider.emit(ReaderState.Render)
    }
}
