/*
 * Backs the comics reader screen by exposing each injected producer's state as a flow for the UI
 * and turning UI events into lifecycle, analytics and navigation actions. At construction it
 * creates the controllers and then emits ON_CREATED, both on the comics coroutine scope. Back
 * presses, render errors and reported exceptions may clean up the stored file or log and notify,
 * and each path ends by navigating back through `clew`. When the ViewModel is cleared, ON_DESTROY
 * is emitted on the application scope and the comics scope is cancelled afterwards, so lifecycle
 * listeners see creation first and destruction last.
 */
package ru.telvolin.books.reader.ui.app

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.logger.NonFatalException
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.books.reader.R
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.di.api.DownloadServiceApi
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState
import ru.telvolin.books.reader.service.ppc.controllers.ControllerCreator
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands
import ru.telvolin.books.reader.service.ppc.producers.ActionsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BottomSheetStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.BrightnessObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogUIState
import ru.telvolin.books.reader.service.ppc.producers.MenuStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.OrientationObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PaymentRoadMapObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PdfCommandsObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ProgressObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.PurchaseByCoinsRoadMapObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.producers.ReaderStateObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnUiState
import ru.telvolin.books.reader.service.ppc.producers.SystemBarVisibilityObserveProducer
import ru.telvolin.books.reader.service.ppc.producers.WishLoginDialogObserveProducer
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleActionProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.utils.ComicsCoroutineScope
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

/**
 * Holds no state of its own beyond the injected dependencies; every observed state is read
 * straight from a producer.
 */
@StabilityInferred(parameters = 0)
class ComicsReaderViewModel(
    private val appScope: AppCoroutineScope,
    private val comicsCoroutineScope: ComicsCoroutineScope,
    private val controllersCreator: ControllerCreator,
    private val menuStateProducer: MenuStateObserveProducer,
    private val actionsProducer: ActionsObserveProducer,
    private val bottomSheetState: BottomSheetStateObserveProducer,
    private val readerStateObserveProducer: ReaderStateObserveProducer,
    private val readerLifecycleActionProvider: LifecycleActionProvider,
    private val pdfCommandsObserveProducer: PdfCommandsObserveProducer,
    private val systemBarVisibilityObserveProducer: SystemBarVisibilityObserveProducer,
    private val clew: ComposeClew,
    private val downloadService: DownloadServiceApi,
    private val subscriptionBtnState: SubscriptionBtnObserveProducer,
    private val progressObserveProducer: ProgressObserveProducer,
    private val fragmentEndDialogObserveProducer: FragmentEndDialogObserveProducer,
    private val readerData: AppComicsReaderData,
    private val inputApi: ComicsReaderInputApi,
    private val orientationObserveProducer: OrientationObserveProducer,
    private val appAnalyticsActionProvider: AppAnalyticsActionProvider,
    private val wishLoginDialogObserveProducer: WishLoginDialogObserveProducer,
    private val paymentRoadMapObserveProducer: PaymentRoadMapObserveProducer,
    private val purchaseByCoinsRoadMapObserveProducer: PurchaseByCoinsRoadMapObserveProducer,
    private val brightnessObserveProducer: BrightnessObserveProducer,
    private val remoteLogger: RemoteLogger,

    ) : ViewModel() {

    // Runs on `comicsCoroutineScope` instead of `viewModelScope`, so this work belongs to the
    // scope that `onCleared` later cancels explicitly.
    init {
        comicsCoroutineScope.launch {
            // Controllers are created before ON_CREATED is emitted in the same coroutine, so the
            // lifecycle event is never sent ahead of this call.
            controllersCreator.create()
            readerLifecycleActionProvider.emit(LifecycleEvent.ON_CREATED)
        }
    }

    // `create` takes no arguments, so an implementation must supply every constructor dependency
    // itself.
    interface Factory {
        fun create(): ComicsReaderViewModel
    }

    fun observeActionsState(): StateFlow<BaseActionsDataState> = actionsProducer.actionsState

    fun observeBottomSheetState(): StateFlow<ReaderBottomSheetUiState> = bottomSheetState.state
    // Unlike the other observers this is typed as a plain `Flow`, so callers cannot read a current
    // value from it and only receive what is emitted while collecting.
    fun observeCommands(): Flow<PdfUiCommands> = pdfCommandsObserveProducer.state
    fun observeFragmentEndDialogState(): StateFlow<FragmentEndDialogUIState> =
        fragmentEndDialogObserveProducer.state

    fun observeOrientation(): StateFlow<ReaderOrientationType> = orientationObserveProducer.state
    fun observeBrightnessState(): StateFlow<BrightnessUiState?> = brightnessObserveProducer.state
    fun observeSystemBarVisibilityState(): StateFlow<Boolean> = systemBarVisibilityObserveProducer.isSystemBarVisible


    // These flags are read from `inputApi` on each call and are not cached here.
    fun isShowNewYearAnimation() = inputApi.isShowNewYearAnimation
    fun isKupalaSpecial() = inputApi.isKupalaSpecial

    fun observePayRoadMap(): StateFlow<PayRoadmap?> =
        paymentRoadMapObserveProducer.paymentRoadMapState
    fun observePurchaseByCoinsRoadMap(): StateFlow<PurchaseCoinsRoadMap?> =
        purchaseByCoinsRoadMapObserveProducer.purchaseByCoinsRoadMap

    fun loginDialogState(): StateFlow<LoginDialogState> = wishLoginDialogObserveProducer.state

    fun observeProgress(): StateFlow<ProgressDataState> =
        progressObserveProducer.state

    // Emits inside `viewModelScope`, so an event passed after the ViewModel is cleared is not
    // delivered because that scope is already cancelled.
    fun onLifeCycleEvent(lifecycleEvent: LifecycleEvent) {
        viewModelScope.launch {
            readerLifecycleActionProvider.emit(
                lifecycleEvent
            )
        }
    }


    fun observeReaderState(): StateFlow<ReaderState> {
        return readerStateObserveProducer.state
    }

    // Analytics are emitted before the state is checked, so every back press is recorded whichever
    // branch runs.
    fun onBackPressed() {
        viewModelScope.launch {
            appAnalyticsActionProvider.emit(AppAnalyticsEvent.OnBackPressed)
            // The state is read once as a snapshot; any state other than `Loading` just navigates
            // back with no cleanup.
            when (readerStateObserveProducer.state.value) {
                // Leaving during loading aborts the download and removes the partial file
                is ReaderState.Loading -> {
                    // The download is cancelled before its file is deleted, then the user gets an
                    // info notification before the screen closes.
                    downloadService.cancelDownload(readerData.content)
                    downloadService.deleteFileFromStorage(readerData.content)
                    inputApi.sendNotification(Notification.Info(UiText.empty,
                        UiText.ResourceText(R.string.pdf_reader_cancel_download_notification)))
                    clew.back()
                }

                else -> clew.back()
            }
        }

    }

    // Called with the viewer's position when rendering fails; it logs that context and then closes
    // the reader with an error message.
    fun proceedError(
        e: Exception,
        zoom: Float,
        currentXOffset: Float,
        currentYOffset: Float,
        page: Int,
        pageCount: Int,
        isVertical: Boolean,
    ) {
        // Logging runs synchronously, outside the coroutine, so the report is made even if the
        // launched notification never runs. With content id 42, zoom 1.5 and page 3 of 10, the
        // message holds lines such as "BookId = 42", "zoom = 1.5", "page = 3" and "pageCount =
        // 10", ending with the exception's message. The lambda builds a `NonFatalException` from
        // its argument and the caught exception.
        remoteLogger.log(
            "BookId = ${readerData.content.id} \n" +
                "isFull = ${readerData.isFull} \n" +
                "zoom = $zoom \n" +
                "currentXOffset = $currentXOffset \n" +
                "currentYOffset = $currentYOffset\n" +
                "page = $page\n" +
                "pageCount = $pageCount\n" +
                "isVertical = $isVertical\n" +
                "exception = ${e.message}"
        ) { NonFatalException(it, e) }
        viewModelScope.launch {

            // The error notification is sent before navigating back, so it is issued while the
            // reader is still the current destination.
            inputApi.sendNotification(Notification.Error(
                UiText.empty,
                UiText.ResourceText(R.string.pdf_reader_app_error_description)))
            clew.back()
        }
    }

    fun observeMenuState(): StateFlow<ReaderMenuUiState> = menuStateProducer.state

    // `viewModelScope` is being cancelled at this point, so the teardown is launched on
    // `appScope`, which is not bound to this ViewModel.
    override fun onCleared() {
        appScope.launch {
            // ON_DESTROY is emitted before the comics scope is cancelled, matching the order in
            // which ON_CREATED was sent during creation.
            readerLifecycleActionProvider.emit(LifecycleEvent.ON_DESTROY)
            comicsCoroutineScope.cancel()
            comicsCoroutineScope.coroutineContext.cancel()
        }
        // The base cleanup runs right away and does not wait for the coroutine launched above to
        // finish.
        super.onCleared()

    }

    fun subscriptionBtnState(): StateFlow<SubscriptionBtnUiState> {
        return subscriptionBtnState.state
    }

    // Unlike the loading case of a back press, this only deletes the stored file, with no download
    // cancel and no notification, and then records the error and navigates back in that order.
    fun onRenderError() {
        viewModelScope.launch {
            downloadService.deleteFileFromStorage(readerData.content)
            appAnalyticsActionProvider.emit(AppAnalyticsEvent.OnRenderError)
            clew.back()
        }
    }

}
