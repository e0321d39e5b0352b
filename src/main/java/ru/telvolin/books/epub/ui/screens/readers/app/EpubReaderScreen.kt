/*
 * Shows an EPUB book in a web-view reader as a themed Compose screen. The screen builds a DI
 * component from its constructor data and gets EpubReaderViewModel through a factory backed by
 * that component. It then collects that view model's state flows and passes their values, together
 * with view-model callbacks, into BaseEpubUi. Around the reader it hosts the login dialog, generic
 * dialogs, a bottom sheet drawer, two purchase roadmaps and, when visible, the parallel reading
 * dialog. BaseEpubUi hands back the web view, which is kept in remembered state and torn down when
 * the content leaves composition.
 */
package ru.telvolin.books.epub.ui.screens.readers.app

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.brightness.checkBrightnessConditional
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.BrightnessControl
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ContentEventualScreen
import ru.telvolin.books.core.navigation.events.EpubReaderEventScreen
import ru.telvolin.books.core.navigation.events.EventContent
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.di.AppEpubComponentViewModel
import ru.telvolin.books.epub.di.AppEpubData
import ru.telvolin.books.epub.entities.EpubPositionData
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUIState
import ru.telvolin.books.epub.ui.ppc.AppBottomSheetDrawer
import ru.telvolin.books.epub.ui.ppc.DialogsController
import ru.telvolin.books.epub.ui.screens.readers.base.BaseEpubUi
import ru.telvolin.books.epub.ui.screens.readers.base.backgroundEpubDarkColor
import ru.telvolin.books.epub.ui.screens.readers.base.backgroundEpubLightColor
import ru.telvolin.books.favorites.EpubWebView
import ru.telvolin.books.parallel.reading.ParallelReadingDialog
import ru.telvolin.books.pay.roadmap.ObservePayRoadMap
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.purchase.coins.roadmap.ObservePurchaseByCoinsRoadMap

/**
 * The book's id, title and content type build the EventContent for EpubReaderEventScreen, which
 * implements ContentEventualScreen by delegation; all five values also go into AppEpubData.
 */
class EpubReaderScreen(
    private val book: MediaContentWithAuthors,
    private val isFull: Boolean,
    private val location: ReaderLocation,
    private val orientation: OrientationScreen,
    private val initialPosition: EpubPositionData? = null,
) : ThemeComposeScreen("EpubReaderScreen"),
    ContentEventualScreen by EpubReaderEventScreen(
        EventContent(
            book.id,
            book.title,
            book.contentType,
        )
    ) {

    /**
     * The orientation requested for this screen is checked on the activity together with the
     * condition that the control receives.
     */
    override val orientationControl: OrientationControl = OrientationControl.Control { activity, condition ->
        activity.checkOrientationConditional(orientation, condition)
    }

    /**
     * The control's single argument is passed straight to checkBrightnessConditional.
     */
    override val brightnessControl: BrightnessControl = BrightnessControl.Control {
        it.checkBrightnessConditional()
    }

    override val isNeedSystemPadding: Boolean = false

    @Composable
    override fun ThemeContent() {
        // The component view model lives in the current ViewModelStore, so it survives
        // recomposition; getComponent receives every constructor value.
        val viewModel = viewModel<AppEpubComponentViewModel>().getComponent(
            AppEpubData(book, isFull, initialPosition, location, orientation)
        )
        // A custom factory is needed because the component's epubReaderViewModelFactory builds
        // EpubReaderViewModel, not a no-argument constructor. The provider calls create only when
        // the store holds no instance yet, so recompositions reuse the same view model.
        val appEpubUiViewModel: EpubReaderViewModel = viewModel<EpubReaderViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The cast holds only while this factory is requested solely for
                // EpubReaderViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModel.epubReaderViewModelFactory.create() as T
                }
            },
        )

        // Each collectAsState subscribes for as long as ThemeContent stays composed, and every new
        // value recomposes the code that reads it.
        val floatingWidgetState by appEpubUiViewModel.observeSubscriptionsButton()
            .collectAsState()
        val bottomSheetS by appEpubUiViewModel.observeBottomSheetState()
            .collectAsState()
        val loginDialogState by appEpubUiViewModel.loginDialogState
            .collectAsState()
        val titleS by appEpubUiViewModel.observeChapterNameState()
            .collectAsState()
        val settingsS by appEpubUiViewModel.observeSetting()
            .collectAsState()
        val state by appEpubUiViewModel.observeMenuState()
            .collectAsState()
        val position by appEpubUiViewModel.observeCurrentPage()
            .collectAsState()
        val states by appEpubUiViewModel.observeLoadingState()
            .collectAsState()
        val progress by appEpubUiViewModel.observeProgressStatusWidget()
            .collectAsState()
        val size by appEpubUiViewModel.observeMaxPageState()
            .collectAsState()
        val currentOrientation by appEpubUiViewModel.observeCurrentOrientation()
            .collectAsState()
        val appBrightnessState by appEpubUiViewModel.observeBrightnessState()
            .collectAsState()
        val isVolumeScrollEnabled by appEpubUiViewModel
            .observeCurrentVolumeScrollEnabler()
            .collectAsState()
        val floatingState by appEpubUiViewModel.observeFloatingState()
            .collectAsState()
        val bottomMenuActions by appEpubUiViewModel.observeBottomMenuActions()
            .collectAsState()
        val toolbarItems by appEpubUiViewModel.observeToolbarActions()
            .collectAsState()
        val systemBarStatus by appEpubUiViewModel.observeSystemBarStatus()
            .collectAsState()
        val dialogState by appEpubUiViewModel.observeDialogState()
            .collectAsState()

        // Both roadmap states are nullable; null renders nothing further down.
        val roadmapState by appEpubUiViewModel.observePurchaseByCoinsRoadMap()
            .collectAsState()
        val payRoadmap by appEpubUiViewModel.observePaymentRoadMap()
            .collectAsState()

        val parallelState by appEpubUiViewModel.observeParallelReadingState()
            .collectAsState()

        val contentUri by appEpubUiViewModel.observeParallelReadingUriState()
            .collectAsState()

        // A keyless remember evaluates once when the screen enters composition, so later changes
        // to these flags are not picked up.
        val isShowNewYearAnimation = remember {
            appEpubUiViewModel.isShowNewYearAnimation()
        }

        val isKupalaSpecial = remember {
            appEpubUiViewModel.isKupalaSpecial()
        }

        // The web view is held in Compose state, so setting it through rememberSetReader
        // recomposes and hands the new instance to BaseEpubUi as reader.
        var webView: EpubWebView? by remember { mutableStateOf(null) }

        // Remembering the lambda keeps the same instance across recompositions, so BaseEpubUi does
        // not receive a new setReader each time.
        val rememberSetReader: (EpubWebView?) -> Unit = remember { { webView = it } }

        // With the Unit key, the effect is set up once, and onDispose runs only when this content
        // leaves composition. The view is cleared, stripped of children and destroyed before the
        // state is nulled, so a destroyed view is never passed on as reader.
        DisposableEffect(Unit) {
            onDispose {
                webView?.clearCache(true)
                webView?.clearHistory()
                webView?.removeAllViews()
                webView?.destroy()
                webView = null
            }
        }

        LoginDialog(loginDialogState)

        // The same onBackPressed handler is also passed to BaseEpubUi, so system back and
        // in-reader back take one path.
        BackHandler(onBack = appEpubUiViewModel::onBackPressed)

        DialogsController(dialogState)

        AppBottomSheetDrawer(
            bottomSheetState = bottomSheetS,
            onClose = appEpubUiViewModel::closeBottomSheet,
        )

        // The event flow is passed through uncollected as uiEventFlow, so BaseEpubUi handles
        // events itself rather than as state.
        val notifier = appEpubUiViewModel.observeUiNotifierEvent()
        // The view model is also passed as lifeCycleListener and epubListener, so the reader
        // reports lifecycle and EPUB callbacks to it directly.
        BaseEpubUi(
            subscriptionBtnState = floatingWidgetState,
            isShowNewYearAnimation = isShowNewYearAnimation,
            onBackPressed = appEpubUiViewModel::onBackPressed,
            reader = webView,
            setReader = rememberSetReader,
            uiEventFlow = notifier,
            chapterName = titleS,
            settings = settingsS,
            menuState = state,
            currentPage = position,
            loadingState = states,
            progressStatusWidgetType = progress,
            maxPage = size,
            currentOrientation = currentOrientation,
            isVolumeScrollEnabled = isVolumeScrollEnabled,
            progressFloatingVisibility = floatingState,
            bottomMenuActions = bottomMenuActions,
            toolbarActions = toolbarItems,
            isSystemBarVisible = systemBarStatus,
            setCurrentPage = appEpubUiViewModel::setCurrentPage,
            onVolumeEvent = appEpubUiViewModel::emitVolumeEvent,
            onRootMigrationCommand = appEpubUiViewModel::onRootMigrationCommand,
            onTouch = appEpubUiViewModel::onTouchEmit,
            prepareCheck = appEpubUiViewModel::check,
            onNeedChangeStyle = appEpubUiViewModel::onNeedChangeStyle,
            setApi = appEpubUiViewModel::setApi,
            emitFloatingProgress = appEpubUiViewModel::emitFloatingProgress,
            lifeCycleListener = appEpubUiViewModel,
            epubListener = appEpubUiViewModel,
            brightnessUiState = appBrightnessState,
            isIvanKupalaSpecial = isKupalaSpecial
        )

        roadmapState?.let { ObservePurchaseByCoinsRoadMap(it) }

        payRoadmap?.let { ObservePayRoadMap(it) }

        // parallelState is a delegated property, so Kotlin cannot smart-cast it, which is why the
        // cast below is explicit after the type check.
        if (parallelState is ParallelReadingUIState.VISIBLE) {
            val result = parallelState as ParallelReadingUIState.VISIBLE
            // The scrim colors are the reader background colors at 40% alpha for light and 60%
            // alpha for dark, and the view model doubles as the dialog's analyticsApi.
            ParallelReadingDialog(
                lightScrimColor = backgroundEpubLightColor.copy(alpha = 0.4f),
                darkScrimColor = backgroundEpubDarkColor.copy(alpha = 0.6f),
                uri = contentUri,
                state = result.data,
                analyticsApi = appEpubUiViewModel,
            )
        }
    }
}
