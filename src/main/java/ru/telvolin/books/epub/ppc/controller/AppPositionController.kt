/*
 * Builds reading-position records for one media content item and passes them to the inherited save
 * pipeline. After the base setup in create, a coroutine follows the full-state flow. For each
 * full-state value it starts a new debounced watch of page data, and each page state left
 * unchanged for 20 seconds becomes a record emitted to savePositionFlow. generateNewPositionData
 * builds the same record on demand. The timed saves start only once create has run.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.epub.ppc.AppPositionData
import ru.telvolin.books.epub.ppc.AppSavePositionListener
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.toAppData
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.PageData

class AppPositionController constructor(
    val content: MediaContent,
    private val fullObserveProvider: FullObserveProvider,
    pageDataObserveProvider: PageDataObserveProvider,
    scope: EpubCoroutineScope,
    lifecycleObserveProvider: LifecycleObserveProvider,
    savePositionListener: AppSavePositionListener,
) : PositionController<AppPositionData>(
    scope = scope,
    pageDataObserveProvider = pageDataObserveProvider,
    lifecycleObserveProvider = lifecycleObserveProvider,
    savePositionListener = savePositionListener,
) {

    /**
     * Keeps the constructor's scope for create's launch; the base class gets the same instance.
     */
    private val scope = scope

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override fun create(startSessionTime: Long) {
        // The base setup runs before the timed watcher below is launched.
        super.create(startSessionTime)

        scope.launch {
            // Because of flatMapLatest, a change in the full state cancels the pending debounce
            // and restarts the 20-second wait. Null page data is dropped after the debounce, so it
            // never yields a save.
            fullObserveProvider.isFullState
                .flatMapLatest { isFull ->
                    // Save the position only after the page data has been stable for 20 seconds
                    pageDataObserveProvider.pageDataState
                        .debounce(20_000)
                        .filterNotNull()
                        .map { isFull to it }
                }.collectLatest { (isFull, pageData) ->
                    savePositionFlow.emit(
                        event = DataWithDestroyInfo(
                            data = AppPositionData(
                                content = content,
                                isFull = isFull,
                                tagPosition = pageData.currentPosition.toAppData(),
                                rootPosition = pageData.currentRootPosition.toAppData(),
                                progress = pageData.readingProgress,
                            ),
                        )
                    )
                }
        }
    }

    /**
     * Reads the full state's current value instead of waiting for the debounce, so the record
     * reflects the moment of the call.
     */
    override fun generateNewPositionData(pageData: PageData) = AppPositionData(
        content = content,
        isFull = fullObserveProvider.isFullState.value,
        tagPosition = pageData.currentPosition.toAppData(),
        rootPosition = pageData.currentRootPosition.toAppData(),
        progress = pageData.readingProgress,
    )
}
