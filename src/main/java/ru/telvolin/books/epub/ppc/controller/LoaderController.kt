/*
 * Turns a book load into reader state and UI events for the EPUB screen. create starts four
 * coroutines on the shared EpubCoroutineScope: a reload on full/preview mode changes, a handler
 * for loader states, a mapping from mode to the book's media folder path, and the first load.
 * loadBook collects the stages reported by inputApi.loadBook and re-emits each one as a
 * LoaderState through loaderStateEventProvider. The loader-state handler reads states from
 * loaderStateObserveProvider and turns them into reader load events, progress updates, error
 * notifications or back navigation.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.MediaManagerExceptionTypes
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.toReaderData
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubLoadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubPathObserveProvider
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoaderState
import ru.telvolin.books.epub.ppc.provider.LoaderStateEventProvider
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.ppc.provider.PageDataEventProvider
import ru.telvolin.books.epub.ppc.provider.PrepareDataInitialStateEventProvider
import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider
import ru.telvolin.books.epub.ppc.provider.SettingsObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Keeps no mutable state of its own: every value it reads or writes goes through the injected
 * providers, and all of its asynchronous work runs in coroutineScope.
 */
class LoaderController(
    val content: MediaContentWithAuthors,
    private val coroutineScope: EpubCoroutineScope,
    val epubUiNotifierEventProducer: EpubUiNotifierEventProducer,
    private val loaderStateObserveProvider: LoaderStateObserveProvider,
    private val menuStateEventProvider: MenuStateEventProvider,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val pageDataEventProvider: PageDataEventProvider,
    private val loaderStateEventProvider: LoaderStateEventProvider,
    val renderedEventProvider: RenderedEventProvider,
    val fullObserveProvider: FullObserveProvider,
    val loadingStateEventProvider: EpubLoadingStateEventProvider,
    val epubPathObserveProvider: EpubPathObserveProvider,
    val epubPathEventProvider: EpubPathEventProvider,
    val prepareDataProvider: PrepareDataInitialStateEventProvider,
    val settingsObserveProvider: SettingsObserveProvider,
    val inputApi: EpubInputApi,
    val analyticsApi: EpubAnalyticsApi,
    val clew: ComposeClew,
) : Controller {

    /**
     * The four launched coroutines run concurrently, so launch order does not fix the order of
     * their work. The first load and the path mapping start together, which means a Done state
     * reads whatever path the path provider holds at that moment.
     */
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            // Reload the book whenever the full/preview mode changes after the initial value
            fullObserveProvider.isFullState.drop(1).collect {
                // Marks the prepared data as initial again before the reload, so a mode switch is
                // prepared the same way as the first open.
                prepareDataProvider.setIsInitial(true)
                // loadBook suspends until its stage flow finishes, and collect handles values one
                // at a time, so a newer mode change is handled only after the running load's flow
                // completes.
                loadBook()
            }
        }
        coroutineScope.launch {
            // States are handled one at a time, including the suspending settings read, so a slow
            // Done branch delays any later Progress or Error state.
            loaderStateObserveProvider.loaderState.collect {
                when (it) {
                    is LoaderState.Done -> {
                        // StartRender is emitted before the settings are read, so the loading UI
                        // switches to rendering even while the reader event is still being built.
                        loadingStateEventProvider.emit(
                            EpubLoadingState.StartRender
                        )
                        // first() suspends until the settings flow yields a value and then stops
                        // collecting it.
                        val settings = settingsObserveProvider.settingsFlow.first()
                        val webPath = inputApi.getWebCorePath()
                        // A null path becomes an empty string and is passed on unchanged.
                        val epubPath = epubPathObserveProvider.pathState.value.orEmpty()
                        val tagPosition = it.position?.tagPosition
                        // Chooses where the reader opens: a tag position wins, then a root
                        // position, then no position. For example, a saved position with
                        // tagPosition null and rootPosition set produces LoadReaderByRoot.
                        val event: UiEvent = if (tagPosition != null)
                            UiEvent.LoadReader(
                                bookPath = epubPath,
                                webCorePath = webPath,
                                position = tagPosition.toReaderData(),
                                settings = settings,
                                disableQuotes = false
                            )
                        else {
                            val rootPosition = it.position?.rootPosition
                            if (rootPosition != null)
                                UiEvent.LoadReaderByRoot(
                                    bookPath = epubPath,
                                    webCorePath = webPath,
                                    position = rootPosition.toReaderData(),
                                    settings = settings,
                                    disableQuotes = false,
                                )
                            else
                                UiEvent.LoadReader(
                                    bookPath = epubPath,
                                    webCorePath = webPath,
                                    position = null,
                                    settings = settings,
                                    disableQuotes = false,
                                )
                        }
                        epubUiNotifierEventProducer.sendEvent(event)
                        // The reader is flagged as rendered straight after the event is sent,
                        // without waiting for any reply from the reader.
                        renderedEventProvider.setIsReaderRendered(true)

                        // Download analytics fire only on a fresh Done in full mode. AlreadyDone
                        // and preview loads do not report.
                        if (fullObserveProvider.isFullState.value) {
                            analyticsApi.onFileDownloaded(content)
                        }
                    }

                    is LoaderState.Error -> {
                        // When used as an expression over the exception type, this when must cover
                        // every entry. A new MediaManagerExceptionTypes value stops compilation
                        // until it gets a message. Only UNKNOWN passes the type's own message into
                        // the text.
                        val text: UiText = when (it.mediaManagerException.type) {
                            MediaManagerExceptionTypes.UNKNOWN -> UiText.ResourceText(
                                UiR.string.loading_common_error_with_text,
                                it.mediaManagerException.type.message
                            )

                            MediaManagerExceptionTypes.NO_LINK -> UiText.ResourceText(
                                UiR.string.loading_no_link,
                            )

                            MediaManagerExceptionTypes.BOOK_EXCLUDED -> UiText.ResourceText(
                                UiR.string.loading_exclude
                            )

                            MediaManagerExceptionTypes.SERVER -> UiText.ResourceText(
                                UiR.string.loading_timeout
                            )
                        }
                        inputApi.sendNotification(
                            Notification.Error(
                                description = text
                            )
                        )
                        // The error is shown first and then the screen is left, so the
                        // notification does not depend on this screen staying open.
                        clew.back()
                    }

                    is LoaderState.Exception -> {
                        // Exceptions caught inside loadBook end up here and are shown as a
                        // notification without leaving the screen.
                        processedException(it.exception)
                    }

                    else -> {
                        when (it) {
                            is LoaderState.AlreadyDone -> {
                                // Repeats the Done flow for a book that is already present, but
                                // without the analytics call.
                                loadingStateEventProvider.emit(
                                    EpubLoadingState.StartRender
                                )
                                val settings = settingsObserveProvider.settingsFlow.first()
                                val webPath = inputApi.getWebCorePath()
                                val epubPath = epubPathObserveProvider.pathState.value.orEmpty()
                                val tagPosition = it.position?.tagPosition
                                val event: UiEvent = if (tagPosition != null)
                                    UiEvent.LoadReader(
                                        bookPath = epubPath,
                                        webCorePath = webPath,
                                        position = tagPosition.toReaderData(),
                                        settings = settings,
                                        disableQuotes = false,
                                    )
                                else {
                                    val rootPosition = it.position?.rootPosition
                                    if (rootPosition != null)
                                        UiEvent.LoadReaderByRoot(
                                            bookPath = epubPath,
                                            webCorePath = webPath,
                                            position = rootPosition.toReaderData(),
                                            settings = settings,
                                            disableQuotes = false,
                                        )
                                    else
                                        UiEvent.LoadReader(
                                            bookPath = epubPath,
                                            webCorePath = webPath,
                                            position = null,
                                            settings = settings,
                                            disableQuotes = false,
                                        )
                                }
                                epubUiNotifierEventProducer.sendEvent(event)
                                renderedEventProvider.setIsReaderRendered(true)
                            }

                            is LoaderState.AddedToDownloading -> {}
                            is LoaderState.Canceled -> {}
                            is LoaderState.Started -> {
                                // A new download clears the rendered flag, so the screen no longer
                                // counts the previous reader content as shown.
                                renderedEventProvider.setIsReaderRendered(false)
                            }
                            is LoaderState.Progress -> {
                                val fileProgress = it.fileProgress
                                // Only the in-progress file state updates the loading indicator.
                                // Other file progress states are ignored.
                                if (fileProgress is FileProgressState.InProgress) {
                                    loadingStateEventProvider.emit(
                                        EpubLoadingState.StartLoading(
                                            progress = fileProgress.progress,
                                            fileSize = fileProgress.fileSize
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        coroutineScope.launch {
            // Unlike the reload coroutine, this one has no drop(1). The current mode value also
            // produces a folder path, so the path is published for the first load as well as after
            // each switch.
            fullObserveProvider.isFullState.map {
                inputApi.getMediaFolder(
                    content = content,
                    isFull = it,
                )
            }.collect {
                epubPathEventProvider.emit(it)
            }
        }
        coroutineScope.launch {
            // Runs the first load in its own coroutine so that create returns at once.
            loadBook()
        }
    }

    /**
     * Called only after the Done or AlreadyDone state has been emitted, so the book is recorded as
     * the one being read only once its file is ready.
     */
    private fun onFileReady() {
        inputApi.setCurrentReadingBook(content)
    }

    suspend fun loadBook() {
        // The menu and bottom sheet are closed and the page data is cleared before loading, so
        // nothing from the previous mode stays visible during a reload.
        menuStateEventProvider.closeMenu()
        bottomSheetStateEventProvider.closeBottomSheet()
        pageDataEventProvider.clearPageData()
        // The mode is read once here to choose which variant to load. Later reads inside the
        // collector take the current value, which can differ if the mode changes mid-load.
        inputApi.loadBook(
            content = content,
            isFull = fullObserveProvider.isFullState.value,
        ).collectLatest {
            // collectLatest cancels the handling of a stage when a newer stage arrives. The
            // suspending emit and getPosition calls are where such a cancellation can land.
            try {
                when (it) {
                    is MediaLoadedStage.Done -> {
                        loaderStateEventProvider.emit(
                            LoaderState.Done(
                                contentId = it.contentId,
                                position = inputApi.getPosition(
                                    content,
                                    fullObserveProvider.isFullState.value,
                                ),
                            )
                        )
                        onFileReady()
                    }

                    is MediaLoadedStage.AlreadyDone -> {
                        loaderStateEventProvider.emit(
                            LoaderState.AlreadyDone(
                                contentId = it.contentId,
                                position = inputApi.getPosition(
                                    content,
                                    fullObserveProvider.isFullState.value,
                                ),
                            )
                        )
                        // The loaded time is refreshed only for a book that was already on the
                        // device, and only after its state is emitted.
                        inputApi.refreshLoadedTime(
                            bookId = it.contentId,
                            isFull = fullObserveProvider.isFullState.value,
                        )
                        onFileReady()
                    }

                    is MediaLoadedStage.Error -> {
                        loaderStateEventProvider.emit(
                            LoaderState.Error(it.mediaManagerException)
                        )
                    }

                    is MediaLoadedStage.AddedToDownloading -> {
                        loaderStateEventProvider.emit(
                            LoaderState.AddedToDownloading(it.contentId)
                        )
                    }

                    is MediaLoadedStage.Canceled -> {
                        loaderStateEventProvider.emit(
                            LoaderState.Canceled
                        )
                    }

                    is MediaLoadedStage.Started -> {
                        loaderStateEventProvider.emit(
                            LoaderState.Started(it.contentId)
                        )
                    }

                    is MediaLoadedStage.Progress -> {
                        loaderStateEventProvider.emit(
                            LoaderState.Progress(it.progress)
                        )
                    }

                    else -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that collectLatest and scope cancellation still
                // work, instead of being reported to the user as a loading error.
                throw e
            } catch (e: Exception) {
                // Any other failure while handling a stage becomes a LoaderState.Exception, which
                // the collector in create turns into a notification.
                loaderStateEventProvider.emit(
                    LoaderState.Exception(e)
                )
            }
        }

    }

    /**
     * Maps a throwable to a NetworkErrorType. A connection error gets a fixed resource message,
     * and an unknown error shows the error type's own text.
     */
    fun processedException(throwable: Throwable) {
        val errorType = throwable.toErrorType()
        val text: UiText = when (errorType) {
            is NetworkErrorType.CONNECTION -> {
                UiText.ResourceText(R.string.notification_error_network_collection)
            }

            is NetworkErrorType.UNKNOWN -> {
                UiText.DynamicText(errorType.text)
            }
        }
        // Sending the notification in its own coroutine lets this non-suspending function be
        // called from anywhere. The caller does not wait for the notification to be delivered.
        coroutineScope.launch {
            inputApi.sendNotification(
                Notification.Error(
                    description = text,
                )
            )
        }
    }
}
