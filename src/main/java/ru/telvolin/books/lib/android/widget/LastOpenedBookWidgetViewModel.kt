/*
 * Turns the last-read book into widget data. The book stream is held as an eager state and gated
 * by whether the player is on screen. It is then joined with a PDF or EPUB reading-position stream
 * and mapped into LastBookForWidgetData carrying click and hide callbacks. Those callbacks read
 * the current book from the same held state: a tap is reported to analytics and opens the reader,
 * and dismissal logs the close and removes the last reading book.
 */
package ru.telvolin.books.lib.android.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.lib.android.widget.di.api.AnalyticsLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.InputLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.di.api.OutputLastOpenedBookWidgetApi
import ru.telvolin.books.lib.android.widget.models.LastBookForWidgetData

class LastOpenedBookWidgetViewModel(
    private val inputApi: InputLastOpenedBookWidgetApi,
    private val outputApi: OutputLastOpenedBookWidgetApi,
    private val analyticsApi: AnalyticsLastOpenedBookWidgetApi,
) : ViewModel() {

    /**
     * Started eagerly with a null initial value so onClick and onDismissed can read the current
     * book synchronously; while it is still null, both callbacks do nothing.
     */
    private val observeLastBookFlow = inputApi.observeLastReadBook().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val observeLastBookForWidgetData: StateFlow<LastBookForWidgetData?> = inputApi
        .isPlayerOnScreen()
        // No widget while the player is on screen
        .transformLatest {
            // transformLatest cancels the inner book collection whenever the player flag changes,
            // so showing the player replaces any widget data with null at once.
            if (it) {
                emitAll(flowOf(null))
            } else {
                emitAll(observeLastBookFlow)
            }
        }
        .transformLatest { content ->
            val flow: Flow<ContentWithPosition?> = when {
                content == null -> flowOf(null)
                // PDF has no chapter, so the chapter name is an empty string; a missing position
                // gives progress 0F.
                content.fileType == FileType.PDF -> inputApi.observePdfPosition(content).map {
                    ContentWithPosition(content, "", it?.readProgress ?: 0F)
                }
                content.fileType == FileType.EPUB -> inputApi.observeEpubPosition(content).map {
                    val tagPosition = it?.tagPosition

                    // The chapter name is looked up only when a tag position exists; otherwise it
                    // stays empty.
                    val chapterName = tagPosition?.let { inputApi.getEpubChapterName(content, it) } ?: ""
                    ContentWithPosition(content, chapterName, it?.readProgress ?: 0F)
                }
                else -> flowOf(null)
            }

            emitAll(flow)
        }
        .map {
            // Null from the player gate or an unsupported file type stays null, so no widget data
            // is produced.
            it?.let { position ->
                LastBookForWidgetData(
                    title = position.content.title,
                    imageUrl = position.content.imageUrl.middle,
                    contentType = position.content.contentType,
                    currentChapter = position.chapterName,
                    progress = position.progress,
                    onClick = ::onClick,
                    onHide = ::onDismissed
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)



    private fun onClick() {
        observeLastBookFlow.value?.let { book ->
            analyticsApi.onWidgetTap(book)
            outputApi.goToReader(book)
        }
    }

    private fun onDismissed() {
        viewModelScope.launch {
            // The close is logged with the book read before removal is requested.
            observeLastBookFlow.value?.let(analyticsApi::closeWidget)
            inputApi.removeLastReadingBook()
        }
    }

    data class ContentWithPosition(
        val content: MediaContentWithAuthors,
        val chapterName: String,
        val progress: Float
    )

    interface Factory {

        fun create(): LastOpenedBookWidgetViewModel
    }
}
