/*
 * Adapts the reader to PageApi by delegating to whichever EpubWebView the state holds at call
 * time, and both methods return null while no reader is set.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import androidx.compose.runtime.State
import ru.telvolin.books.epub.ppc.provider.PageApi
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.favorites.EpubWebView

class ReaderPageApi(
    private val readerState: State<EpubWebView?>,
) : PageApi {

    override fun getPageForPosition(position: EpubReaderPosition): Int? = readerState.value?.getPageForPosition(position)

    override suspend fun getStartPageText(): String? = readerState.value?.getStartTextOnPage()
}
