/*
 * Starts a coroutine on create that re-runs a load check on each emission of the prepare flow. The
 * check skips one run while the initial-state flag is set, clearing that flag instead. Otherwise
 * it sends a LoadReader UI event only when the reader is rendered and the book file exists. The
 * event carries the book path, the web core path, the current position and the first settings
 * value. The file check and the send run on Dispatchers.IO.
 */
package ru.telvolin.books.epub.ppc.controller

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.CheckPrepareObserveProvider
import ru.telvolin.books.epub.ppc.provider.CurrentPositionObserveProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.RenderedObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class PrepareController(
    private val coroutineScope: EpubCoroutineScope,
    private val renderObserveProvider: RenderedObserveProvider,
    private val prepareDataInitialStateObserveProvider: PrepareDataInitialStateObserveProvider,
    private val settingsObserveProvider: SettingsObserveProvider,
    private val prepareDataInitialStateEventProvider: PrepareDataInitialStateEventProvider,
    private val epubPathObserveProvider: EpubPathObserveProvider,
    private val currentPositionObserveProvider: CurrentPositionObserveProvider,
    private val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val inputApi: EpubInputApi,
    private val checkPrepareObserveProvider: CheckPrepareObserveProvider
) : Controller {

    private suspend fun checkRenderedAndPrepare() {
        // While the initial-state flag is true, this run only switches it to false and returns
        // without loading. Only a later emission of the prepare flow can load the reader.
        if (prepareDataInitialStateObserveProvider.isInitialState.value) {
            prepareDataInitialStateEventProvider.setIsInitial(false)
            return
        }
        val isReaderRendered = renderObserveProvider.isReaderRenderedState.value
        // A null path is turned into a string so that File can still be built; the existence check
        // below decides whether to continue.
        val epubPath = epubPathObserveProvider.pathState.value.orEmpty()
        withContext(Dispatchers.IO) {
            // The disk access for the existence check runs on the IO dispatcher rather than on the
            // scope's own dispatcher.
            val isPathEpubExist = File(epubPath).exists()
            // Both conditions must hold; if either fails, nothing is sent and the call ends
            // quietly.
            if (!isReaderRendered || !isPathEpubExist) return@withContext

            // first() suspends until the settings flow emits and takes only that value, so later
            // settings changes do not trigger a load from here.
            val settings = settingsObserveProvider.settingsFlow.first()
            // The position is null when there is no current position or it has no tag position;
            // quotes are never disabled from this path.
            epubUiNotifierEventProducer.sendEvent(
                UiEvent.LoadReader(
                    bookPath = epubPath,
                    webCorePath = inputApi.getWebCorePath(),
                    position = currentPositionObserveProvider.currentPositionState.value?.tagPosition?.toReaderData(),
                    settings = settings,
                    disableQuotes = false
                )
            )
        }
    }

    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // collect handles emissions one at a time, so a new prepare signal waits until the
            // previous check has finished.
            checkPrepareObserveProvider.prepareFlow.collect {
                checkRenderedAndPrepare()
            }
        }
    }

}
