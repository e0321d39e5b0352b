/*
 * Downloads a PDF from a URL into a file path supplied by pdfViewerApi and publishes the outcome
 * as a PdfState flow. Opening a link stacks the shown URL, and back() pops and reloads it, or
 * navigates back through clew when the stack is empty.
 */
package ru.telvolin.books.droid.pdfviewer.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.File
import java.util.ArrayDeque
import java.util.Deque
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi
import ru.telvolin.books.response.Response

class PdfViewModel @AssistedInject constructor(
    @Assisted private val url: String,
    private val pdfViewerApi: PdfViewerApi,
    private val clew: ComposeClew
): ViewModel(), PdfApi {

    @AssistedFactory
    interface Factory {

        fun create(url: String): PdfViewModel
    }

    /**
     * Starts as PlaceHolder; only this class emits, and observers get the read-only view below.
     */
    private val pdfScreenMutableState = MutableStateFlow<PdfState>(PdfState.PlaceHolder)
    val observePdfScreenMutableState = pdfScreenMutableState.asStateFlow()

    /**
     * Set only after a successful load, so it stays null until a load succeeds.
     */
    private var currentPdf: String? = null

    private val pdfStack: Deque<String> = ArrayDeque()

    init {
        viewModelScope.launch {
            load(url)
        }
    }

    /**
     * On success records url as current and shows the written file; on failure shows the mapped
     * error and leaves currentPdf unchanged.
     */
    private suspend fun load(url: String) {
        val filePath = pdfViewerApi.getFilePath()
        when (val result = pdfViewerApi.load(url, filePath)) {
            is Response.Success -> {
                currentPdf = url
                pdfScreenMutableState.emit(PdfState.Result(File(filePath)))
            }
            is Response.Error -> pdfScreenMutableState.emit(PdfState.Error(result.error.toErrorType()))
        }
    }

    override fun onError() {
        viewModelScope.launch {
           pdfScreenMutableState.emit(PdfState.Error(NetworkErrorType.CONNECTION))
        }
    }

    override fun back() {
        // peek returns null on an empty stack, where pop would throw instead.
        if (pdfStack.peek() != null) {
            viewModelScope.launch {
                val poppedPdf = pdfStack.pop()
                load(poppedPdf)
            }
        } else {
            clew.back()
        }
    }

    override fun onClickRepeat() {
        viewModelScope.launch {
            load(url)
        }
    }

    override fun handlePdfUrl(url: String) {
        viewModelScope.launch {
            // Saves the shown URL before loading the new one, so back() can return to it.
            pdfStack.push(currentPdf)
            load(url)
        }
    }
}
