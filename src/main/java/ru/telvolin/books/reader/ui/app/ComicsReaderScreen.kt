/*
 * Hosts the comic and PDF reader in Compose. It builds a DI component and a ComicsReaderViewModel,
 * both scoped to the current ViewModelStoreOwner, collects the view model's state flows and passes
 * their values to AppReaderUi. AppReaderUi hands back the PDFView it creates, and one long-lived
 * effect pairs that view with the view model's command flow. A SettingsChanged command recycles
 * the view and reloads the file with page, tap, order and layout options. Scroll moves the view
 * and reports the new page, and GoToPage jumps straight to a page. calculateTapPosition splits the
 * screen width into a left quarter, a middle half and a right quarter.
 */
package ru.telvolin.books.reader.ui.app

import android.annotation.SuppressLint
import android.view.MotionEvent.ACTION_DOWN
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.common.reader.ui.brightness.checkBrightnessConditional
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.BrightnessControl
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.lib.android.android.pdf.viewer.util.FitPolicy
import ru.telvolin.books.pay.roadmap.ObservePayRoadMap
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.di.ComicsReaderComponentViewModel
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands
import ru.telvolin.books.reader.service.ppc.controllers.ScrollType
import ru.telvolin.books.reader.service.ppc.controllers.TapPosition
import ru.telvolin.books.reader.ui.widgets.OrientationObserver
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog
import ru.telvolin.purchase.coins.roadmap.ObservePurchaseByCoinsRoadMap

/**
 * Maps a horizontal tap to a screen zone by its fraction of the width. With a width of 1000, a tap
 * at 200 gives 0.2, which is START; a tap at 800 gives 0.8, which is END; a tap at 500 is CENTER.
 * Both bounds are inclusive, so exactly 0.25 is START. With a zero width, a positive offset
 * divides to infinity and gives END.
 */
internal fun calculateTapPosition(tapOffset: Float, currentWidth: Float): TapPosition {
    val tapPos = tapOffset / currentWidth
    return when {
        tapPos <= 0.25f -> TapPosition.START
        tapPos >= 0.75f -> TapPosition.END
        else -> TapPosition.CENTER
    }
}

/**
 * The screen for one book, opened from a given location, with a fixed orientation request; isFull
 * is forwarded into the reader's DI data.
 */
class ComicsReaderScreen(
    private val book: MediaContentWithAuthors,
    private val isFull: Boolean,
    private val location: ReaderLocation,
    private val orientation: OrientationScreen
) : ThemeComposeScreen("ComicsReaderScreen") {

    /**
     * The reader draws edge to edge without the base screen's system padding.
     */
    override val isNeedSystemPadding: Boolean = false

    /**
     * The activity's orientation check is tied to the orientation passed in for this book.
     */
    override val orientationControl = OrientationControl.Control { appCompatActivity, conditional ->
        appCompatActivity.checkOrientationConditional(orientation, conditional)
    }

    override val brightnessControl = BrightnessControl.Control { appCompatActivity ->
        appCompatActivity.checkBrightnessConditional()
    }

    /**
     * The flow operators are built inside the composable, which the suppression allows. They run
     * only inside the Unit-keyed LaunchedEffect below, so they are created once per composition.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ThemeContent() {
        // A timestamp that tags the reader session and goes into the component's input data.
        val session = System.currentTimeMillis()
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is provided,
        // because both view models below are stored in it.
        val scope =
            checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val component = viewModel<ComicsReaderComponentViewModel>(scope).getComponent(
            AppComicsReaderData(
                book, isFull, location, session
            )
        )
        // The factory runs only when the store holds no ComicsReaderViewModel yet. Later calls
        // reuse the stored instance, so the component's factory is not called again for the same
        // owner.
        val viewModel: ComicsReaderViewModel =
            viewModel(viewModelStoreOwner = scope, factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.comicsReaderViewModelFactory.create() as T
                }
            })
        val type = book.contentType
        // collectAsState with no initial value works only on StateFlow, so every one of these view
        // model streams is a StateFlow and has a current value.
        val menuState = viewModel.observeMenuState().collectAsState()
        val actionsState = viewModel.observeActionsState().collectAsState()
        val bottomSheetState = viewModel.observeBottomSheetState().collectAsState()
        val readerState = viewModel.observeReaderState().collectAsState()
        val subscriptionBtnState = viewModel.subscriptionBtnState().collectAsState()
        val progress = viewModel.observeProgress().collectAsState()
        val fragmentEndDialogState = viewModel.observeFragmentEndDialogState().collectAsState()
        val systemBarVisibilityState = viewModel.observeSystemBarVisibilityState().collectAsState()
        val payRoadMapState = viewModel.observePayRoadMap().collectAsState()
        val purchaseByCoinsRoadMapState = viewModel.observePurchaseByCoinsRoadMap().collectAsState()
        val orientationState = viewModel.observeOrientation().collectAsState()
        val uiBrightness = viewModel.observeBrightnessState().collectAsState()
        val loginDialogState = viewModel.loginDialogState().collectAsState()

        // Holds the PDFView reported by AppReaderUi through the callback below. The command effect
        // waits on this holder.
        val pdfView = remember { mutableStateOf<PDFView?>(null) }
        val configurationState by rememberUpdatedState(LocalConfiguration.current)
        val density = LocalDensity.current
        // remember evaluates each of these view model flags once and keeps the result across
        // recompositions.
        val consideNewYear = remember { viewModel.isShowNewYearAnimation() }
        val isKupalaStyled = remember { viewModel.isKupalaSpecial() }
        BackHandler { viewModel.onBackPressed() }

        LoginDialog(loginDialogState.value)
        OrientationObserver(orientationState.value)
        val payRoadmap = payRoadMapState.value
        // The payment and coin-purchase flows are composed only while the view model exposes a
        // non-null roadmap.
        if (payRoadmap != null) {
            ObservePayRoadMap(payRoadmap)
        }
        val purchaseCoinsRoadMap = purchaseByCoinsRoadMapState.value
        if (purchaseCoinsRoadMap != null) {
            ObservePurchaseByCoinsRoadMap(purchaseCoinsRoadMap)
        }
        AppReaderUi(book.contentType,
            menuState.value,
            bottomSheetState.value,
            actionsState.value,
            readerState.value,
            systemBarVisibilityState.value,
            subscriptionBtnState.value,
            fragmentEndDialogState.value,
            viewModel::onBackPressed,
            progress.value,
            viewModel::onLifeCycleEvent,
            {
                pdfView.value = it
            },
            consideNewYear,
            uiBrightness.value,
            isKupalaStyled
        )
        // The Unit key starts this effect once per composition and cancels it when the screen
        // leaves composition.
        LaunchedEffect(key1 = Unit) {
            // snapshotFlow emits whenever pdfView.value changes, and filterNotNull skips the null
            // start. transformLatest cancels collection for the previous view when a new one
            // arrives, so commands always reach the latest PDFView.
            snapshotFlow { pdfView.value }
                .filterNotNull()
                .transformLatest { view ->
                    emitAll(viewModel.observeCommands()
                        .map { view to it })
                }
                .collect { p1 ->
                    val view = p1.first
                    val command = p1.second
                    when (command) {
                        is PdfUiCommands.SettingsChanged -> {
                            // The view is recycled before it is set up again, so each
                            // SettingsChanged reloads the whole document with the new options.
                            view.recycle()
                            // fromFile returns a configurator. Every call below only records an
                            // option until load() at the end applies them.
                            val known = view.fromFile(File(command.filePath))
                            known.defaultPage(command.defaultPage)

                            known.onPageChange { page, pageCount ->
                                command.onPageChanged(page, pageCount)
                            }
                            known.onError {
                                viewModel.onRenderError()
                            }
                            known.linkHandler { }
                            known.onRender {
                                command.onPdfRendered()
                                command.onLoadCompleted()
                            }
                            // Sends the draw error to the view model together with the view's
                            // zoom, offsets, page, page count and scroll direction.
                            known.onDrawError {
                                viewModel.proceedError(
                                    it!!,
                                    view.zoom,
                                    view.currentXOffset,
                                    view.currentYOffset,
                                    view.currentPage,
                                    view.pageCount,
                                    view.isSwipeVertical()
                                )
                            }

                            // With no base settings, tap handling, page order and layout keep the
                            // library defaults; only the file, start page and callbacks are set.
                            val baseSettings = command.baseSettings
                            if (baseSettings != null) {
                                known.onTap {
                                    // Only the press-down event counts as a tap. screenWidthDp is
                                    // converted to pixels so that it is in the same unit as rawX.
                                    if (it.action == ACTION_DOWN) {
                                        command.onWindowClicked(
                                            calculateTapPosition(
                                                it.rawX,
                                                with(density) { configurationState.screenWidthDp.dp.toPx() }
                                            ))
                                    }
                                    false
                                }
                                if (baseSettings.isInvertEnabled) {
                                    // Inverted reading lists the pages in reverse. With a
                                    // pageCount of 4, the order is 3, 2, 1, 0.
                                    known.pages(*(command.pageCount - 1 downTo 0).toList()
                                        .toIntArray())
                                }
                                when (baseSettings.readingType) {
                                    ReadingType.VERTICAL -> {
                                        // An 8 spacing is set for non-comics and for comics of
                                        // every subtype but WEBTOON, so webtoon pages get no
                                        // spacing call.
                                        if (type is ContentType.COMICS && type.comicsSubType != ComicsSubType.WEBTOON) {
                                            known.spacing(8)
                                        } else if (type !is ContentType.COMICS) {
                                            known.spacing(8)
                                        }
                                        // Vertical mode scrolls freely, without snapping or
                                        // flinging per page, and fits each page to the view width.
                                        known.swipeHorizontal(false)
                                        known.pageSnap(false)
                                        known.pageFling(false)
                                        known.autoSpacing(false)
                                        known.fitEachPage(true)
                                        known.pageFitPolicy(FitPolicy.WIDTH)
                                        known.fitEachPage(true)
                                    }
                                    // Horizontal mode swipes page by page, with snap and fling,
                                    // and fits each page within both dimensions.
                                    ReadingType.HORIZONTAL -> {
                                        known.fitEachPage(true)
                                        known.autoSpacing(true)
                                        known.swipeHorizontal(true)
                                        known.pageSnap(true)
                                        known.pageFling(true)
                                        known.pageFitPolicy(FitPolicy.BOTH)
                                    }
                                    else -> {
                                        //don't match anything
                                    }
                                }
                            }
                            // Applies everything configured above and starts rendering. The
                            // onPageChange, onRender and onError callbacks report back from here.
                            known.load()
                        }
                        is PdfUiCommands.Scroll -> {
                            // One scroll step is 60% of the view height, so a view 2000 px tall
                            // moves 1200 px.
                            val relativeRange = view.height * 0.6
                            // UP shifts the content offset by a positive amount and DOWN by a
                            // negative one.
                            when (command.scrollType) {
                                ScrollType.UP -> {
                                    view.moveRelativeTo(0f, relativeRange.toFloat())
                                }
                                ScrollType.DOWN -> {
                                    view.moveRelativeTo(0f, -relativeRange.toFloat())
                                }
                                else -> {
                                    //don't match anything
                                }
                            }
                            // The page is recomputed from the new vertical offset and reported,
                            // because moveRelativeTo by itself does not go through the
                            // onPageChange callback set at load.
                            val currentPage = view.getPageFromOffset(view.currentYOffset)
                            command.onPageChanged(currentPage!!, view.pageCount)
                            // Asks the view to load pages for the new offset.
                            view.loadPages()
                        }
                        is PdfUiCommands.GoToPage -> {
                            view.jumpTo(command.pageIndex, command.withAnimation)
                        }
                    }
                }
        }
    }
}
