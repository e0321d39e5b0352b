/*
 * Draws the PDF reader screen in Compose and wires it to the caller through parameters and
 * callbacks. A PDFView is hosted through AndroidView, and the caller receives it through
 * setPdfView. Above the page sit a dimming overlay, a top toolbar and a bottom menu, all shown
 * while menuState is VISIBLE. The table-of-contents bottom sheet appears alongside, and a loading
 * screen covers everything until readerState becomes ShowPdf. Resume and pause events are
 * forwarded as LifecycleEvent, and status bar visibility is derived from device type, orientation
 * and isSystemBarVisible.
 */
package ru.telvolin.books.reader.ui.user

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.telvolin.books.common.reader.ui.brightness.BrightnessObserver
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingData
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingWidget
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.MixLifecycleEventObserver
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.ui.base.LoadingScreen
import ru.telvolin.books.reader.ui.base.SystemBarsController
import ru.telvolin.books.reader.ui.widgets.BottomMenu
import ru.telvolin.books.reader.ui.widgets.ToolbarMenu
import ru.telvolin.books.reader.ui.widgets.bottomsheet.ReaderBottomSheet
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.books.ui.compose.utils.getStatusBarHeight

/**
 * Colors are in ARGB form, so both share the RGB part 1D2023 and differ only in alpha: 0x0D (about
 * 5%) for the light theme here and 0x26 (about 15%) for the dark one below, giving a translucent
 * dimming layer over the page.
 */
internal val backgroundPdfLightColor = Color(0x0D1D2023)
internal val backgroundPdfDarkColor = Color(0x261D2023)

/**
 * Интерфейс пользовательского Ридера PDF.
 * Используется как [PDFView] и дочерние компоненты.
 *
 * @param menuState состояние тулбара сверху (показан/скрыт).
 * @param bottomSheetState Состояние боттом шита с оглавлением книги.
 * @param actionsState состояние действий ридера (тулбар, нижнее меню, оглавление).
 * @param isSystemBarVisible состояние системных панелей.
 * @param readerState состояние модуля ридера.
 * @param onBackPressed вызывается для обработки события нажатия на кнопку "Назад".
 * @param progressState состояние данных о прогрессе чтения книги в ридере.
 * @param onLifecycleEvent вызывает обработку события жизненного цикла.
 * @param setPdfView передаёт созданный [PDFView].
 * @param isShowNewYearAnimation признак новогодней анимации.
 * @param brightnessUiState состояние яркости экрана.
 * @param isIvanKupalaSpecial признак включения праздничного интерфейса на Ивана Купалу
 */
@Composable
internal fun UserPdfReaderUi(
    menuState: ReaderMenuUiState,
    bottomSheetState: ReaderBottomSheetUiState,
    actionsState: BaseActionsDataState,
    isSystemBarVisible: Boolean,
    readerState: ReaderState,
    onBackPressed: () -> Unit,
    progressState: ProgressDataState,
    onLifecycleEvent: (LifecycleEvent) -> Unit,
    setPdfView: (PDFView) -> Unit,
    isShowNewYearAnimation: Boolean,
    brightnessUiState: BrightnessUiState?,
    isIvanKupalaSpecial: Boolean = false,
) {
    // Only resume and pause are translated into the reader's LifecycleEvent; every other lifecycle
    // event is dropped.
    MixLifecycleEventObserver { event ->
        when (event) {
            MixLifecycleEvent.ON_RESUME -> onLifecycleEvent(LifecycleEvent.ON_RESUME)
            MixLifecycleEvent.ON_PAUSE -> onLifecycleEvent(LifecycleEvent.ON_PAUSE)
            else -> Unit
        }
    }

    val context = getContext()
    // remember has no keys, so the height is read once on first composition and reused afterwards.
    val statusBarHeight = remember { context.getStatusBarHeight() }
    val tablet = isTablet()
    // Wrapping these values in rememberUpdatedState lets the derivedStateOf below, which is
    // created only once, read their latest values on every recomposition.
    val landscape by rememberUpdatedState(isLandscape())
    val systemBarVisibilityState by rememberUpdatedState(isSystemBarVisible)
    val isLandscapeMobile by rememberUpdatedState(!tablet && landscape)
    // On a phone in landscape the status bar is hidden whatever isSystemBarVisible says. For
    // example, a phone in landscape with isSystemBarVisible true gives false, while a tablet in
    // landscape with true gives true.
    val isStatusBarVisible by remember {
        derivedStateOf {
            if (isLandscapeMobile) false else systemBarVisibilityState
        }
    }

    BrightnessObserver(brightnessUiState)

    // Receives the derived status-bar flag and the raw system-bar flag, so the status bar and the
    // remaining system bars can differ.
    SystemBarsController(isStatusBarVisible, isSystemBarVisible)

    // Kept as updated state so the toolbar and loading screen always invoke the most recent
    // onBackPressed, even though they hold on to the reference.
    val onBackClickedState by rememberUpdatedState(onBackPressed)

    val libraryColors = LibraryTheme.colors
    // The producer restarts whenever isDark or menuState changes. backgroundOverlay is shown only
    // until it runs, after which the value becomes the dark or light dimming color.
    val backgroundColor: State<Color> = produceState(
        initialValue = libraryColors.backgroundOverlay,
        key1 = libraryColors.isDark,
        key2 = menuState
    ) {
        value = when (libraryColors.isDark) {
            true -> backgroundPdfDarkColor
            false -> backgroundPdfLightColor
        }
    }

    // The bottom sheet and the whole reader layout need the callbacks and action lists carried by
    // BaseActionsData. In any other actions state only the loading screen at the end can be drawn.
    if (actionsState is BaseActionsDataState.BaseActionsData) {
        ReaderBottomSheet(bottomSheetState, progressState, actionsState.onHide)
    }
    if (actionsState is BaseActionsDataState.BaseActionsData) {
        Box(
            modifier = Modifier.background(LibraryTheme.colors.backgroundPrimary),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier.background(LibraryTheme.colors.backgroundPrimary),
                contentAlignment = Alignment.TopStart
            ) {
                // This local name shadows the outer backgroundColor State inside this Box. The
                // factory reads it only when the view is created, so later theme changes do not
                // repaint the PDFView background.
                val backgroundColor = LibraryTheme.colors.backgroundPrimary
                AndroidView(
                    factory = {
                        PDFView(context, null).apply {
                            setBackgroundColor(backgroundColor.toArgb())
                            useBestQuality(true)
                            enableAntialiasing(true)
                            enableRenderDuringScale(true)
                            // Runs inside the factory, so the caller gets the view once each time
                            // AndroidView creates it, not on every recomposition.
                            setPdfView(this)
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
            // Drawn after the PDF box and before the menus, so the translucent layer dims the page
            // while leaving the toolbar and bottom menu on top.
            if (menuState == ReaderMenuUiState.VISIBLE) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = backgroundColor.value)
                )
            }
            // The toolbar slides down from the top edge when the menu opens. It collapses and
            // fades when the menu closes.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.TopCenter),
                visible = menuState == ReaderMenuUiState.VISIBLE,
                enter = expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Отступ под статус бар, пока системные панели показаны
                    if (systemBarVisibilityState) {
                        // Fills the status bar area with the primary background so the toolbar is
                        // not drawn beneath the status bar.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(statusBarHeight)
                                .background(LibraryTheme.colors.backgroundPrimary)
                        )
                    }
                    // The fragment chip is shown only when actionsState.isFull is false.
                    ToolbarMenu(
                        fragmentChipVisible = actionsState.isFull.not(),
                        actions = actionsState.toolbarActions,
                        onBackPress = onBackClickedState
                    )
                }
            }

            AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = menuState == ReaderMenuUiState.VISIBLE,
                enter = expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Holds the page being dragged to in the bottom menu, or null when no drag is
                    // in progress.
                    var floatingProgress: Int? by remember { mutableStateOf(null) }

                    // On drag end the floating preview is cleared first, then the final page is
                    // reported to actionsState. Intermediate drag positions never reach
                    // actionsState.
                    val onPageChangedFinished: (Int) -> Unit = remember {
                        { page ->
                            floatingProgress = null
                            actionsState.onPageChanged(page)
                        }
                    }
                    // During a drag only the local preview value changes, which recomposes this
                    // column without notifying the reader.
                    val onPageChanged: (Int) -> Unit = remember {
                        { page ->
                            floatingProgress = page
                        }
                    }

                    // Keyed on floatingProgress, so the state object is rebuilt only when the page
                    // changes. For example, dragging to page 42 gives Visible with data (42, ""),
                    // and finishing the drag sets null, giving Hidden.
                    val progressFloatingState = remember(floatingProgress) {
                        val progress = floatingProgress
                        if (progress != null) {
                            ProgressFloatingState.Visible(
                                ProgressFloatingData(
                                    progress,
                                    ""
                                )
                            )
                        } else {
                            ProgressFloatingState.Hidden
                        }
                    }

                    // The floating widget sits in its own column directly above BottomMenu and is
                    // centered horizontally with 10 dp of space below it.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        when (progressFloatingState) {
                            is ProgressFloatingState.Visible -> {
                                ProgressFloatingWidget(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 10.dp),
                                    progressData = progressFloatingState.progressData
                                )
                            }

                            else -> {
                                /* NoOp */
                            }
                        }
                    }
                    // Receives the two drag callbacks defined above, so page previews stay local
                    // until onPageChangeFinished commits the page.
                    BottomMenu(
                        modifier = Modifier.background(LibraryTheme.colors.backgroundPrimary),
                        progressData = progressState,
                        actions = actionsState.bottomMenuActions,
                        onPageChanged = onPageChanged,
                        onPageChangeFinished = onPageChangedFinished
                    )
                }
            }
        }
    }

    // Placed last so that, while the reader is not in ShowPdf, the loading screen is drawn over
    // the reader layout. Back presses there use the same updated callback as the toolbar.
    if (readerState != ReaderState.ShowPdf) {
        LoadingScreen(
            loadingState = readerState,
            isShowNewYearAnimation = isShowNewYearAnimation,
            isIvanKupalaSpecial = isIvanKupalaSpecial,
            onBackPressed = onBackClickedState
        )
    }
}
