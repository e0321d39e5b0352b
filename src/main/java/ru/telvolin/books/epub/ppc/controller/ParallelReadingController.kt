package ru.telvolin.books.epub.ppc.controller

import android.net.Uri

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.api.EpubAnalyticsApi
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.producer.EpubUiNotifierEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingDialogStateEventProducer
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUriStateEventProducer
import ru.telvolin.books.epub.ppc.provider.EpubProvider
import ru.telvolin.books.epub.ppc.provider.FullObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingState
import ru.telvolin.books.epub.ppc.provider.ParallelReadingStateEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommand
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandEventProvider
import ru.telvolin.books.epub.ppc.provider.ParallelReadingUiCommandObserveProvider
import ru.telvolin.books.epub.ppc.provider.SettingsProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.parallel.reading.ParallelReadingRoadMap
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.settings.EpubScreenOrientationType

/**
 * Контроллер для параллельного чтения
 */
class ParallelReadingController(
    private val scope: EpubCoroutineScope,
    private val content: MediaContentWithAuthors,
    parallelReadingRoadMapFactory: ParallelReadingRoadMap.Factory,
    private val orientation: OrientationScreen,
    private val epubUiNotifier: EpubUiNotifierEventProducer,
    private val settingsProvider: SettingsProvider,
    private val parallelReadingUiCommandObserveProvider: ParallelReadingUiCommandObserveProvider,
    private val parallelReadingCommandObserveProvider: ParallelReadingCommandObserveProvider,
    private val parallelReadingDialogStateEventProducer: ParallelReadingDialogStateEventProducer,
    private val parallelReadingStateEventProvider: ParallelReadingStateEventProvider,
    private val parallelReadingUiCommandEventProvider: ParallelReadingUiCommandEventProvider,
    private val parallelReadingUriStateEventProducer: ParallelReadingUriStateEventProducer,
    private val analyticsApi: EpubAnalyticsApi,
    private val epubProvider: EpubProvider,
    private val fullProvider: FullObserveProvider,
    private val inputApi: EpubInputApi,
) : Controller {

    private val parallelReadingRoadMap =
        parallelReadingRoadMapFactory.create(content = content, scope = scope)

    /**
     * Starts four independent collectors in scope; each runs until scope is cancelled, so calling
     * create twice would double every handler.
     */
    override fun create(startSessionTime: Long) {
        scope.launch {
            settingsProvider.settingsFlow
                .map { settings -> settings.screenOrientation.mapToParallelReadingOrientation() }
                .distinctUntilChanged()
                .flatMapLatest { readerState ->
                    parallelReadingCommandObserveProvider.observe()
                        .map { path -> readerState to path }
                }
                .collect { (readerState, path) ->
                    photoPicked(readerState, path)
                }
        }

        scope.launch {
            parallelReadingRoadMap.findTextFlow
                .mapLatest { text ->
                    epubProvider.findText(text)
                }
                .collect { result ->
                    epubUiNotifier.emit(result)
                }
        }

        scope.launch {
            settingsProvider.settingsFlow
                .map { settings -> settings.screenOrientation.mapToParallelReadingOrientation() }
                .distinctUntilChanged()
                .flatMapLatest { readerState ->
                    parallelReadingUiCommandObserveProvider.observe()
                        .map { command -> readerState to command }
                }
                .collect { (readerState, command) ->
                    parallelReadingRoadMap.onUiCommand(readerState, orientation, command)
                }
        }

        scope.launch {
            parallelReadingRoadMap.parallelReadingDialogObserver
                .collect { dialogState ->
                    parallelReadingDialogStateEventProducer.emit(dialogState)
                }
        }
    }

    /**
     * An exhaustive when on the enum, so a new EpubScreenOrientationType constant will not compile
     * until it is mapped here.
     */
    private fun EpubScreenOrientationType.mapToParallelReadingOrientation(): ReaderOrientationState {
        return when(this) {
            EpubScreenOrientationType.DEFAULT -> ReaderOrientationState.DEFAULT
            EpubScreenOrientationType.VERTICAL -> ReaderOrientationState.VERTICAL
            EpubScreenOrientationType.HORIZONTAL -> ReaderOrientationState.HORIZONTAL
        }
    }

    /**
     * Order matters: the sheet is closed and HIDDEN is published before the delay, and only then
     * is the photo handed to the road map.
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

    internal fun onGetPhotoFile() {
        scope.launch {
            // Clears any previous uri before asking for a new file, so a stale uri is not reused;
            // both emits run in order in one coroutine.
            parallelReadingUriStateEventProducer.emit(Uri.EMPTY)
            parallelReadingUiCommandEventProvider.emit(ParallelReadingUiCommand.GetPhotoFile)
        }
    }

    internal fun onCloseParallelReadingDialog() {
        scope.launch {
            parallelReadingUiCommandEventProvider.emit(ParallelReadingUiCommand.Close)
        }
    }

    internal fun onProvidePhotoUri() {
        scope.launch {
            // The file is obtained first and then turned into the uri that is published.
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

    internal fun onSaveImageToFile(uri: Uri) {
        scope.launch {
            parallelReadingUiCommandEventProvider.emit(
                ParallelReadingUiCommand.SaveImageToFile(uri)
            )
        }
    }

    internal fun onUserCancelPickPhoto() {
        scope.launch {
            // Cancelling the pick resets the uri state to Uri.EMPTY, as onGetPhotoFile does.
            parallelReadingUriStateEventProducer.emit(Uri.EMPTY)
        }
    }
}
