/*
 * Wires the parallel-reading feature of an EPUB reader to its settings, command streams and dialog
 * by launching four long-lived collectors on the reader's coroutine scope in create. Two
 * collectors pair each incoming command with the reader orientation derived from the current
 * settings, so that START and the UI commands are handled with the orientation in force. A third
 * waits for the EPUB to be shown before turning each road-map text result into a
 * LoadSearchPosition UI event. The fourth republishes road-map dialog states along with callbacks
 * that mostly just launch an emit, leaving the real work to onUiCommand and photoPicked.
 */
package ru.telvolin.books.epub.ppc.controller

import android.net.Uri

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.takeWhile

import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUIState
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer
import ru.telvolin.books.epub.ppc.provider.EpubProvider
import ru.telvolin.books.epub.ppc.provider.EpubProviderState
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommand
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingState
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommand
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.epubreader.core.search.EpubSearchPosition
import ru.telvolin.books.parallel.reading.ParallelReadingDialogData
import ru.telvolin.books.parallel.reading.ParallelReadingDialogState
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

/**
 * Контроллер для параллельного чтения
 */
class ParallelReadingController(
    private val scope: EpubCoroutineScope,
    internal val content: MediaContentWithAuthors,
    parallelReadingRoadMapFactory: ParallelReadingRoadMap.Factory,
    internal val orientation: OrientationScreen,
    private val epubUiNotifier: EpubUiNotifierEventProducer,
    private val settingsProvider: SettingsProvider,
    internal val parallelReadingUiCommandObserveProvider: ParallelReadingUiCommandObserveProvider,
    internal val parallelReadingCommandObserveProvider: ParallelReadingCommandObserveProvider,
    private val parallelReadingDialogStateEventProducer: ParallelReadingDialogStateEventProducer,
    internal val parallelReadingStateEventProvider: ParallelReadingStateEventProvider,
    private val parallelReadingUiCommandEventProvider: ParallelReadingUiCommandEventProvider,
    private val parallelReadingUriStateEventProducer: ParallelReadingUriStateEventProducer,
    internal val analyticsApi: EpubAnalyticsApi,
    private val epubProvider: EpubProvider,
    internal val fullProvider: FullObserveProvider,
    internal val inputApi: EpubInputApi,
) : Controller {

    /**
     * Built once per controller and given the same scope that the collectors in create run on.
     */
    internal val parallelReadingRoadMap =
        parallelReadingRoadMapFactory.create(mediaContent = content, scope = scope)

    /**
     * Each call launches another set of four collectors, and each collector runs until the scope
     * is cancelled.
     */
    override fun create(startSessionTime: Long) {
        scope.launch {
            // Orientation changes restart the inner command subscription. A settings change that
            // keeps VERTICAL emits nothing new because of distinctUntilChanged. A switch to
            // HORIZONTAL cancels the old commandFlow collection and pairs later commands with
            // HORIZONTAL.
            settingsProvider.settingsFlow
                .map { settings -> settings.orientation.mapToParallelReadingOrientation() }
                .distinctUntilChanged()
                .flatMapLatest { readerState ->
                    parallelReadingCommandObserveProvider.commandFlow
                        .map { command -> readerState to command }
                }
                .collect { (readerState, command) ->
                    when (command) {
                        ParallelReadingCommand.START -> {
                            // Analytics records the click with the current full-state flag before
                            // the road map starts. The VISIBLE state is emitted only after
                            // startParallelReading returns.
                            analyticsApi.parallelReadingClick(content, fullProvider.isFullState.value)
                            parallelReadingRoadMap.startParallelReading(readerState, orientation)
                            parallelReadingStateEventProvider.emit(ParallelReadingState.VISIBLE)
                        }
                    }
                }
        }

        scope.launch {
            parallelReadingRoadMap.findTextFlow
                .mapLatest { data ->
                    // Suspends until the epub reaches the shown state
                    epubProvider.state
                        .takeWhile { it !is EpubProviderState.EpubShowed }
                        .collect()
                    // mapLatest drops an older result that is still waiting for the shown state
                    // when a newer one arrives, so only the latest partPath and offset become a
                    // LoadSearchPosition event. The wait returns once the provider's state yields
                    // EpubShowed, even if that is the first value it yields.
                    UiEvent.LoadSearchPosition(EpubSearchPosition(data.partPath, data.offset))
                }
                .collect { result ->
                    epubUiNotifier.sendEvent(result)
                }
        }

        // Pairs UI commands with the orientation in the same way as the command collector above.
        // Commands are handled one at a time inside collect, so a photo pick with its delay holds
        // back the next command.
        scope.launch {
            settingsProvider.settingsFlow
                .map { settings -> settings.orientation.mapToParallelReadingOrientation() }
                .distinctUntilChanged()
                .flatMapLatest { readerState ->
                    parallelReadingUiCommandObserveProvider.event
                        .map { command -> readerState to command }
                }
                .collect { (readerState, command) ->
                    onUiCommand(readerState, command)
                }
        }

        scope.launch {
            parallelReadingRoadMap.parallelReadingDialogObserver
                .collect { dialogState ->
                    // Analytics fires only when the dialog becomes visible; the dialog state
                    // itself travels inside ParallelReadingDialogData.
                    if (dialogState == ParallelReadingDialogState.VISIBLE) {
                        analyticsApi.openParallelReadingMainDialog()
                    }
                    // Every dialog state, visible or not, is wrapped in
                    // ParallelReadingUIState.VISIBLE. The function references passed here are the
                    // only way the dialog calls back into this controller.
                    parallelReadingDialogStateEventProducer.emit(
                        ParallelReadingUIState.VISIBLE(
                            ParallelReadingDialogData(
                                dialogState = dialogState,
                                onOnBoardingClick = ::onOnBoardingClick,
                                onClose = ::onCloseParallelReadingDialog,
                                onGetPhotoFile = ::onGetPhotoFile,
                                onSaveImageToFile = ::onSaveImageToFile,
                                onProvidePhotoUri = ::onProvidePhotoUri,
                                onUserCancelPickPhoto = ::onUserCancelPickPhoto,
                            )
                        )
                    )
                }
        }
    }

    /**
     * Uses the orientation that was paired with the command in create. Close and every photo path
     * that reaches photoPicked end with the bottom sheet closed and HIDDEN emitted.
     */
    private suspend fun onUiCommand(readerState: ReaderOrientationState, command: ParallelReadingUiCommand) {
        when (command) {
            is ParallelReadingUiCommand.Close -> {
                parallelReadingRoadMap.closeBottomSheet()
                parallelReadingStateEventProvider.emit(ParallelReadingState.HIDDEN)
            }

            is ParallelReadingUiCommand.GoToOnBoarding -> {
                parallelReadingRoadMap.showOnBoarding(readerState, orientation)
            }

            is ParallelReadingUiCommand.GetPhotoFile -> {
                // The command carries no data, so the target file comes from inputApi and is
                // passed on by its absolute path.
                val file = inputApi.onGetPhotoFile()
                photoPicked(readerState, file.absolutePath)
            }

            is ParallelReadingUiCommand.SaveImageToFile -> {
                // The target file is obtained the same way as for GetPhotoFile, so both photo
                // paths hand photoPicked a path from onGetPhotoFile.
                val file = inputApi.onGetPhotoFile()
                // If the gallery image was not saved into the file, photoPicked is not called.
                if (inputApi.saveGalleryImage(uri = command.uri, file = file)) {
                    photoPicked(readerState, file.absolutePath)
                }
            }
        }
    }

    /**
     * Maps each settings value one to one onto the reader orientation of the same name. Because
     * when is used as an expression, a new enum value would fail to compile here.
     */
    internal fun EpubScreenOrientationType.mapToParallelReadingOrientation(): ReaderOrientationState {
        return when(this) {
            EpubScreenOrientationType.DEFAULT -> ReaderOrientationState.DEFAULT
            EpubScreenOrientationType.VERTICAL -> ReaderOrientationState.VERTICAL
            EpubScreenOrientationType.HORIZONTAL -> ReaderOrientationState.HORIZONTAL
        }
    }

    /**
     * Order matters: the sheet is closed and HIDDEN emitted first, then a 200 ms pause, and only
     * then does the road map process the photo. The road map receives the reader orientation and
     * the screen orientation given at construction.
     */
    internal suspend fun photoPicked(readerState: ReaderOrientationState, path: String) {
        parallelReadingRoadMap.closeBottomSheet()
        parallelReadingStateEventProvider.emit(ParallelReadingState.HIDDEN)
        // даём шторке закрыться перед обработкой фото
        delay(200)
        parallelReadingRoadMap.onPhotoPick(
            readerState = readerState,
            orientation = orientation,
            path = path
        )
    }

    /**
     * Resets the published photo Uri to Uri.EMPTY before emitting GetPhotoFile, so the reset is
     * emitted ahead of the command.
     */
    internal fun onGetPhotoFile() {
        scope.launch {
            parallelReadingUriStateEventProducer.emit(Uri.EMPTY)
            parallelReadingUiCommandEventProvider.emit(ParallelReadingUiCommand.GetPhotoFile)
        }
    }

    /**
     * Like the other dialog callbacks, this returns at once and only launches an emit. The sheet
     * closes later, when onUiCommand handles the Close command.
     */
    internal fun onCloseParallelReadingDialog() {
        scope.launch {
            parallelReadingUiCommandEventProvider.emit(ParallelReadingUiCommand.Close)
        }
    }

    /**
     * Publishes a Uri for the photo file instead of emitting a command, so this path does not pass
     * through onUiCommand.
     */
    internal fun onProvidePhotoUri() {
        scope.launch {
            val photoFile = inputApi.onGetPhotoFile()
            val uri = inputApi.providePhotoUri(photoFile)
            parallelReadingUriStateEventProducer.emit(uri)
        }
    }

    internal fun onOnBoardingClick() {
        scope.launch {
            parallelReadingUiCommandEventProvider.emit(ParallelReadingUiCommand.GoToOnBoarding)
        }
    }

    /**
     * The gallery uri travels inside the command and is saved into the photo file when onUiCommand
     * handles it.
     */
    internal fun onSaveImageToFile(uri: Uri) {
        scope.launch {
            parallelReadingUiCommandEventProvider.emit(
                ParallelReadingUiCommand.SaveImageToFile(uri)
            )
        }
    }

    /**
     * Cancelling only resets the published Uri to Uri.EMPTY. No command is emitted and the bottom
     * sheet is left as it is.
     */
    internal fun onUserCancelPickPhoto() {
        scope.launch {
            parallelReadingUriStateEventProducer.emit(Uri.EMPTY)
        }
    }
}
