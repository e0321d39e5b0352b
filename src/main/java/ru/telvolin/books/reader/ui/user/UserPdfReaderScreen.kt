/*
 * Opens a PDF reader for a user's book: it builds a DI component from the book, location and start
 * time, gets the screen's view model from that component, and passes the view model's state flows
 * to UserPdfReaderUi. The UI hands back its PDFView through setPdfView, which stores it in a
 * Compose state holder. A launched effect watches that holder and, for the current view, applies
 * each command from the view model: reload the document with new settings, scroll by part of the
 * view height, or jump to a page. Where a tap lands across the screen width is sorted into start,
 * center or end by calculateTapPosition.
 */
package ru.telvolin.books.reader.ui.user

import android.view.MotionEvent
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
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import ru.telvolin.books.common.reader.ui.brightness.checkBrightnessConditional
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.entity.ReadingType
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType
import ru.telvolin.books.compose.clew.base.BrightnessControl
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.lib.android.android.pdf.viewer.util.FitPolicy
import ru.telvolin.books.reader.di.UserPdfReaderComponent
import ru.telvolin.books.reader.di.UserPdfReaderComponentViewModel
import ru.telvolin.books.reader.di.UserPdfReaderData
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands
import ru.telvolin.books.reader.service.ppc.controllers.ScrollType
import ru.telvolin.books.reader.service.ppc.controllers.TapPosition
import ru.telvolin.books.reader.ui.widgets.OrientationObserver

/**
 * Screen for one book opened at a given reader location; the orientation argument is only used by
 * the orientation control below.
 */
internal class UserPdfReaderScreen(
    private val book: UserBook,
    private val location: ReaderLocation,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("ComicsReaderScreen") {

    /**
     * The activity decides orientation from the constructor's orientation and a flag saying
     * whether the base settings have been seen.
     */
    override val orientationControl: OrientationControl = OrientationControl
        .Control { activity, isBaseSettingsSeen -> activity.checkOrientationConditional(orientation, isBaseSettingsSeen) }
    override val brightnessControl: BrightnessControl = BrightnessControl
        .Control { activity -> activity.checkBrightnessConditional() }

    override val isNeedSystemPadding = false

    @Composable
    override fun ThemeContent() {
        // Passed to the component data as the session start time.
        val startTime = System.currentTimeMillis()
        val component: UserPdfReaderComponent = viewModel<UserPdfReaderComponentViewModel>()
            .getComponent(UserPdfReaderData(content = book, location = location, startSessionTime = startTime))
        // The factory casts whatever the component's view model factory builds to T. viewModel()
        // only calls the factory when the owner has no instance yet, so later recompositions reuse
        // the first view model.
        val viewModel: UserPdfReaderViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.userPdfReaderViewModelFactory.create() as T
                }
            },
        )
        val menuState by viewModel.observeMenuState().collectAsState()
        val actionsState by viewModel.observeActionsState().collectAsState()
        val bottomSheetState by viewModel.observeBottomSheetState().collectAsState()
        val readerState by viewModel.observeReaderState().collectAsState()
        val isSystemBarsVisible by viewModel.observeSystemBarVisibilityState().collectAsState()
        val progressState by viewModel.observeProgress().collectAsState()

        // Empty until the UI reports its PDFView. The launched effect reads this holder through
        // snapshotFlow, so setting it starts command handling for that view.
        val pdfViewState = remember { mutableStateOf<PDFView?>(null) }

        // Read inside the long-lived tap listener, so after a configuration change the current
        // screen width is used, not the one from when the listener was set.
        val configurationState = rememberUpdatedState(LocalConfiguration.current)

        val activeOrientation: ReaderOrientationType by viewModel.observeOrientation().collectAsState()
        val brightness: BrightnessUiState? by viewModel.observeBrightnessState().collectAsState()

        val density = LocalDensity.current
        // Both checks are wrapped in remember, so each runs once while the screen stays in
        // composition, not on every recomposition.
        val isShowNewYearAnimation = remember { viewModel.isShowNewYearAnimation() }
        val isShowKupalaAnimation = remember { viewModel.isKupalaSpecial() }

        BackHandler { viewModel.onBackPressed() }

        ru.telvolin.books.reader.ui.widgets.OrientationObserver(activeOrientation)

        UserPdfReaderUi(
            menuState = menuState,
            bottomSheetState = bottomSheetState,
            actionsState = actionsState,
            isSystemBarVisible = isSystemBarsVisible,
            readerState = readerState,
            onBackPressed = viewModel::onBackPressed,
            progressState = progressState,
            onLifecycleEvent = viewModel::onLifeCycleEvent,
            setPdfView = { pdfViewState.value = it },
            isShowNewYearAnimation = isShowNewYearAnimation,
            brightnessUiState = brightness,
            isIvanKupalaSpecial = isShowKupalaAnimation,
        )
        // Keyed on Unit, so it starts once and runs while the screen is composed. flatMapLatest
        // cancels the command subscription for an old view when a new view is stored, and pairs
        // each command with the view it targets.
        LaunchedEffect(Unit) {
            snapshotFlow { pdfViewState.value }
                .filterNotNull()
                .flatMapLatest { view -> viewModel.observeCommands().map { command -> view to command } }
                .collect { (view, command) ->
                    when (command) {
                        is PdfUiCommands.SettingsChanged -> {
                            // Recycling first drops the document that is already loaded before the
                            // same view is set up from the new file.
                            view.recycle()
                            val configurator = view.fromFile(File(command.filePath))
                                .defaultPage(command.defaultPage)
                                .onPageChange(command.onPageChanged::invoke)
                                .linkHandler { }
                                .onError { viewModel.onRenderError() }
                                .onRender {
                                    // Both callbacks fire each time the library reports a render,
                                    // rendered first, then load completed.
                                    command.onPdfRendered.invoke()
                                    command.onLoadCompleted.invoke()
                                }
                                .onDrawError {
                                    // Reports the draw error together with the view's zoom, x and
                                    // y offsets, current page, page count and swipe direction at
                                    // that moment.
                                    viewModel.proceedError(
                                        it,
                                        view.zoom,
                                        view.currentXOffset,
                                        view.currentYOffset,
                                        view.currentPage,
                                        view.pageCount,
                                        view.isSwipeVertical(),
                                    )
                                }

                            // Tap handling, page inversion and reading mode are only applied when
                            // the command carries base settings; otherwise the configurator keeps
                            // the defaults set above.
                            command.baseSettings?.let { baseSettings ->
                                configurator.onTap {
                                    // Only the down event of a touch is sorted into a position;
                                    // other actions just fall through to the false return.
                                    if (it.action == MotionEvent.ACTION_DOWN) {
                                        // rawX is measured on the screen, so it is divided by the
                                        // screen width in pixels. For example, on a 1080 px wide
                                        // screen a tap at rawX 200 gives about 0.19, which is
                                        // START.
                                        val position = with(density) {
                                            calculateTapPosition(
                                                it.rawX,
                                                configurationState.value.screenWidthDp.dp.toPx(),
                                            )
                                        }
                                        command.onWindowClicked.invoke(position)
                                    }
                                    false
                                }

                                if (baseSettings.isInvertEnabled) {
                                    // Lists the pages in reverse order, so 4 pages become [3, 2,
                                    // 1, 0]. With a page count of 0 the array is empty.
                                    val pages = (command.pageCount - 1 downTo 0).toList().toIntArray()
                                    configurator.pages(*pages)
                                }

                                when (baseSettings.readingType) {
                                    // Continuous vertical scrolling with no snapping, no fling
                                    // paging and no automatic spacing, and each page fitted to the
                                    // view width.
                                    ReadingType.VERTICAL -> {
                                        configurator.swipeHorizontal(false)
                                        configurator.pageSnap(false)
                                        configurator.pageFling(false)
                                        configurator.autoSpacing(false)
                                        configurator.pageFitPolicy(FitPolicy.WIDTH)
                                    }

                                    // Paged horizontal reading: each page is fitted on both axes
                                    // and snaps into place, and a fling moves by one page.
                                    ReadingType.HORIZONTAL -> {
                                        configurator.fitEachPage(true)
                                        configurator.autoSpacing(true)
                                        configurator.swipeHorizontal(true)
                                        configurator.pageSnap(true)
                                        configurator.pageFling(true)
                                        configurator.pageFitPolicy(FitPolicy.BOTH)
                                    }
                                }
                            }
                            // Called after every option above, so loading starts with the full
                            // configuration.
                            configurator.load()
                        }

                        is PdfUiCommands.Scroll -> {
                            // Scroll step is 60% of the view height
                            val distance = view.getHeight().toDouble() * 0.6
                            // Example: a 2000 px tall view moves by 1200 px. UP shifts the content
                            // by a positive y amount, toward earlier content, and DOWN by a
                            // negative amount.
                            when (command.scrollType) {
                                ScrollType.UP -> view.moveRelativeTo(0f, distance.toFloat())
                                ScrollType.DOWN -> view.moveRelativeTo(0f, (-distance).toFloat())
                            }
                            // The page is looked up from the y offset after the move and reported
                            // with the page count; loadPages then renders the pages now in view.
                            val pageFromOffset = view.getPageFromOffset(view.currentYOffset)!!
                            command.onPageChanged.invoke(pageFromOffset, view.pageCount)
                            view.loadPages()
                        }

                        is PdfUiCommands.GoToPage -> view.jumpTo(command.pageIndex, command.withAnimation)
                    }
                }
        }
    }
}

/**
 * Sorts a tap by where it falls across the width: up to 0.25 is START, from 0.75 on is END,
 * anything between is CENTER. With width 1000, a tap at 800 gives 0.8, which is END, and a tap at
 * 500 gives CENTER. If the width is zero, a positive offset divides to Infinity and gives END, and
 * a zero offset gives NaN, which fails both tests and gives CENTER.
 */
internal fun calculateTapPosition(
    tapOffset: Float,
    currentWidth: Float,
): TapPosition {
    val tapPositionX = tapOffset / currentWidth
    return when {
        tapPositionX <= 0.25 -> TapPosition.START
        tapPositionX >= 0.75 -> TapPosition.END
        else -> TapPosition.CENTER
    }
}
