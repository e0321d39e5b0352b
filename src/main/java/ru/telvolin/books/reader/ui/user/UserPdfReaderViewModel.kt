/*
 * The view model connects the user-file PDF reader screen to its reader services. On creation it
 * builds the reader controllers and then emits ON_CREATED to the lifecycle provider. Screen state
 * is handed out as the producers' own flows, returned unchanged. UI events, back navigation and
 * render or runtime errors go to the lifecycle provider, analytics, notifications and the
 * navigation clew. When cleared, it emits ON_DESTROY from the app-wide scope and then cancels the
 * comics scope.
 */
package ru.telvolin.books.reader.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.di.api.ComicsReaderAnalyticsApi
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * All collaborators arrive through the constructor, and Factory at the end is the only way this
 * class builds an instance.
 */
class UserPdfReaderViewModel(
    private val appScope: AppCoroutineScope,
    private val comicsCoroutineScope: ComicsCoroutineScope,
    private val controllersCreator: ControllerCreator,
    private val menuStateProducer: MenuStateObserveProducer,
    private val actionsProducer: ActionsObserveProducer,
    private val bottomSheetState: BottomSheetStateObserveProducer,
    private val readerStateObserveProducer: ReaderStateObserveProducer,
    private val systemBarVisibilityObserveProducer: SystemBarVisibilityObserveProducer,
    private val readerLifecycleActionProvider: LifecycleActionProvider,
    private val pdfCommandsObserveProducer: PdfCommandsObserveProducer,
    private val clew: ComposeClew,
    private val progressObserveProducer: ProgressObserveProducer,
    private val analyticsApi: ComicsReaderAnalyticsApi,
    private val orientationObserveProducer: OrientationObserveProducer,
    private val brightnessObserveProducer: BrightnessObserveProducer,
    private val remoteLogger: RemoteLogger,
    private val inputApi: ComicsReaderInputApi,
) : ViewModel() {

    init {
        // Both steps run in one coroutine, so ON_CREATED is emitted only after create() has
        // returned.
        viewModelScope.launch {
            controllersCreator.create()
            readerLifecycleActionProvider.emit(LifecycleEvent.ON_CREATED)
        }
    }

    fun observeMenuState(): StateFlow<ReaderMenuUiState> {
        return menuStateProducer.state
    }

    fun observeActionsState(): StateFlow<BaseActionsDataState> {
        return actionsProducer.actionsState
    }

    fun observeBottomSheetState(): StateFlow<ReaderBottomSheetUiState> {
        return bottomSheetState.state
    }

    /**
     * Unlike the other observers this is a plain Flow, so collectors get no current value on
     * subscribe, only the commands produced after they start collecting.
     */
    fun observeCommands(): Flow<PdfUiCommands> {
        return pdfCommandsObserveProducer.state
    }

    fun observeOrientation(): StateFlow<ReaderOrientationType> {
        return orientationObserveProducer.state
    }

    fun observeBrightnessState(): StateFlow<BrightnessUiState?> {
        return brightnessObserveProducer.state
    }

    fun observeProgress(): StateFlow<ProgressDataState> {
        return progressObserveProducer.state
    }

    /**
     * Each event is emitted in its own coroutine in viewModelScope, so events passed in after the
     * view model is cleared are not delivered.
     */
    fun onLifeCycleEvent(lifecycleEvent: LifecycleEvent) {
        viewModelScope.launch {
            readerLifecycleActionProvider.emit(lifecycleEvent)
        }
    }

    fun observeReaderState(): StateFlow<ReaderState> {
        return readerStateObserveProducer.state
    }

    fun observeSystemBarVisibilityState(): StateFlow<Boolean> {
        return systemBarVisibilityObserveProducer.isSystemBarVisible
    }

    /**
     * The flag is read from inputApi on every call rather than cached here.
     */
    fun isShowNewYearAnimation(): Boolean {
        return inputApi.isShowNewYearAnimation
    }

    fun isKupalaSpecial(): Boolean {
        return inputApi.isKupalaSpecial
    }

    /**
     * Analytics are sent only when the reader state is Render at the moment the launched coroutine
     * checks it; clew.back() runs right away and does not wait for that coroutine.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            if (readerStateObserveProducer.state.value == ReaderState.Render) {
                analyticsApi.closeOwnRenderScreen()
            }
        }
        clew.back()
    }

    /**
     * The view parameters are only logged, then the user gets an error notification and the screen
     * is closed.
     */
    fun proceedError(
        e: Exception,
        zoom: Float,
        currentXOffset: Float,
        currentYOffset: Float,
        page: Int,
        pageCount: Int,
        isVertical: Boolean,
    ) {
        // The first two fields are fixed text, while the rest come from the arguments. For
        // example, zoom 1.5 on page 3 of 10 gives lines "zoom = 1.5", "page = 3" and "pageCount =
        // 10".
        remoteLogger.log("BookId = USER FILE \n" +
                "isFull = USER FILE \n" +
                "zoom = $zoom \n" +
                "currentXOffset = $currentXOffset \n" +
                "currentYOffset = $currentYOffset" +
                "\npage = $page" +
                "\npageCount = $pageCount" +
                "\nisVertical = $isVertical" +
                "\nexception = ${e.message}") {
            // The lambda receives the argument passed to it by the logger and wraps it together
            // with the caught exception as its cause.
            NonFatalException(it, e)
        }

        // Navigation happens after sendNotification in the same coroutine, so the error is sent
        // before the screen is left.
        viewModelScope.launch {
            inputApi.sendNotification(
                Notification.Error(
                    description = UiText.ResourceText(R.string.pdf_reader_app_error_description),
                )
            )
            clew.back()
        }
    }

    override fun onCleared() {
        // viewModelScope is already being cancelled at this point, so the app-wide scope is used
        // to make sure ON_DESTROY is still emitted before the comics scope is cancelled.
        appScope.launch {
            readerLifecycleActionProvider.emit(LifecycleEvent.ON_DESTROY)
            comicsCoroutineScope.cancel()
            comicsCoroutineScope.coroutineContext.cancel()
        }
        super.onCleared()
    }

    /**
     * Unlike onBackPressed, this reports the render-error analytics event and leaves without
     * checking reader state and without a coroutine.
     */
    fun onRenderError() {
        analyticsApi.renderOwnError()
        clew.back()
    }

    /**
     * Being a fun interface, the factory can be supplied as a lambda that returns a
     * UserPdfReaderViewModel.
     */
    fun interface Factory {
        fun create(): UserPdfReaderViewModel
    }
}
