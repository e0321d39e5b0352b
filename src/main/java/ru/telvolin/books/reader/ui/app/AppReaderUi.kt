/*
 * Draws the PDF reader screen. It forwards resume and pause events, sets status bar visibility,
 * hosts a PDFView, and shows a toolbar and bottom menu over the page when the menu is visible. The
 * reader content, bottom sheet and fragment-end dialog are drawn only while actionsState is
 * BaseActionsData. A loading screen is composed last, over everything, until readerState becomes
 * ShowPdf. While the bottom menu slider is dragged, the page is held locally for a floating
 * indicator. It is passed to actionsState.onPageChanged only when the drag finishes.
 */
package ru.telvolin.books.reader.ui.app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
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
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.reader.entity.ReaderMenuUiState
import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState
import ru.telvolin.books.reader.service.ppc.producers.FragmentEndDialogUIState
import ru.telvolin.books.reader.service.ppc.producers.ProgressDataState
import ru.telvolin.books.reader.service.ppc.producers.ReaderBottomSheetUiState
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.producers.SubscriptionBtnUiState
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.ui.base.LoadingScreen
import ru.telvolin.books.reader.ui.base.SystemBarsController
import ru.telvolin.books.reader.ui.widgets.BottomMenu
import ru.telvolin.books.reader.ui.widgets.ToolbarMenu
import ru.telvolin.books.reader.ui.widgets.bottomsheet.ReaderBottomSheet
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.dialog.NewFragmentEndDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.getStatusBarHeight
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Stateless with respect to reading data: every piece of reader state comes in as a parameter, and
 * user actions go out through the callbacks and the lambdas inside actionsState. The created
 * PDFView is handed back through setPdfView.
 */
@Composable
fun AppReaderUi(
    contentType: ContentType,
    menuState: ReaderMenuUiState,
    bottomSheetState: ReaderBottomSheetUiState,
    actionsState: BaseActionsDataState,
    readerState: ReaderState,
    isSystemBarVisible: Boolean,
    subscriptionBtnState: SubscriptionBtnUiState,
    fragmentEndDialogUIState: FragmentEndDialogUIState,
    onBackPressed: () -> Unit,
    progressState: ProgressDataState,
    onLifecycleEvent: (LifecycleEvent) -> Unit,
    setPdfView: (PDFView) -> Unit,
    isShowNewYearAnimation: Boolean,
    brightnessUiState: BrightnessUiState?,
    isIvanKupalaSpecial: Boolean = false
) {
    // Only ON_RESUME and ON_PAUSE are mapped to the reader's own LifecycleEvent; every other
    // lifecycle event is dropped.
    MixLifecycleEventObserver {
        when (it) {
            MixLifecycleEvent.ON_RESUME -> onLifecycleEvent(LifecycleEvent.ON_RESUME)
            MixLifecycleEvent.ON_PAUSE -> onLifecycleEvent(LifecycleEvent.ON_PAUSE)
            else -> Unit
        }
    }
    val context = getContext()
    // The status bar height is read once, when this composable first enters composition, and is
    // not recomputed on later recompositions.
    val statusBarHeight = remember {
        context.getStatusBarHeight()
    }
    val isTablet = isTablet()
    // These three values are wrapped in State so that the derivedStateOf block below, which is
    // remembered without keys, reads their latest values instead of the ones captured on the first
    // composition.
    val isLandscape by rememberUpdatedState(isLandscape())
    val isLandscapeMobile by rememberUpdatedState(!isTablet && isLandscape)
    val systemBarVisibility by rememberUpdatedState(isSystemBarVisible)
    // Example: a phone in landscape with isSystemBarVisible true gives false, while a tablet in
    // landscape gives true. The spacer under the toolbar follows this same value.
    val isStatusBarVisible by remember {
        derivedStateOf {
            when {
                isLandscapeMobile -> false // Hide in landscape for phones
                else -> systemBarVisibility // Keep current visibility for other cases
            }
        }
    }
    // The first argument is the derived status bar flag, which forces the status bar off on
    // landscape phones; the second is the raw visibility flag as passed in.
    SystemBarsController(isStatusBarVisible, isSystemBarVisible)
    // Keeps a stable reference that always calls the newest onBackPressed. It is passed to both
    // the toolbar and the loading screen.
    val onBackClicked by rememberUpdatedState(onBackPressed)

    val colors = LibraryTheme.colors
    val isDarkTheme = colors.isDark
    // Restarts whenever the theme darkness or menuState changes. It shows colors.backgroundOverlay
    // until the producer runs, then switches to one of the two colours declared at the end of this
    // file, chosen by colors.isDark.
    val backgroundColorWithMenu by produceState(
        initialValue = colors.backgroundOverlay, isDarkTheme, menuState
    ) {
        value = if (colors.isDark) backgroundPdfDarkColor else backgroundPdfLightColor
    }

    BrightnessObserver(brightnessUiState)

    // Without BaseActionsData there are no toolbar or bottom menu actions, so nothing of the
    // reader is drawn and only the loading screen below can appear.
    if (actionsState is BaseActionsDataState.BaseActionsData) {
        // The dialog exists only while the state is FragmentEnd; any other state removes it from
        // composition.
        if (fragmentEndDialogUIState is FragmentEndDialogUIState.FragmentEnd) {
            NewFragmentEndDialog(fragmentEndDialogUIState.fragmentData)
        }
        ReaderBottomSheet(
            bottomSheetState = bottomSheetState,
            progressState = progressState,
            onHide = actionsState.onHide
        )
        Box(modifier = Modifier.background(color = LibraryTheme.colors.backgroundPrimary)) {
            // Основной контент
            Box(modifier = Modifier.background(color = LibraryTheme.colors.backgroundPrimary)) {
                // PDF контент
                val color = LibraryTheme.colors.backgroundPrimary
                // The factory runs only when the view is created. The background colour is taken
                // from the theme at that moment, and there is no update block to refresh it later.
                // setPdfView is called once for each PDFView created.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = {
                        PDFView(context, null).apply {
                            setBackgroundColor(color.toArgb())
                            useBestQuality(true)
                            enableAntialiasing(true)
                            enableRenderDuringScale(true)
                            setPdfView(this)
                        }
                    })
            }
            // A full-size dimming layer sits between the PDF and the menus while the menu is
            // visible. It appears and disappears without animation, unlike the menus.
            if (menuState == ReaderMenuUiState.VISIBLE) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColorWithMenu)
                )
            }
            // The toolbar expands down from the top on show, and shrinks and fades on hide.
            AnimatedVisibility(
                menuState == ReaderMenuUiState.VISIBLE,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // When the status bar is visible, this reserves its height so the
                    // toolbar is not drawn under it.
                    if (isStatusBarVisible) {
                        // Uses the height remembered above and the same background as the toolbar,
                        // so the top reads as one block.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(statusBarHeight)
                                .background(color = LibraryTheme.colors.backgroundPrimary)
                        )
                    }
                    ToolbarMenu(
                        fragmentChipVisible = subscriptionBtnState.isFragment,
                        actions = actionsState.toolbarActions,
                        onBackPress = onBackClicked,
                    )
                }
            }

            // Нижнее меню с автоматическим скрытием
            AnimatedVisibility(
                visible = menuState == ReaderMenuUiState.VISIBLE,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = expandVertically(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Null means no slider drag is in progress. The value lives inside the
                    // AnimatedVisibility content, so it is dropped once the menu finishes hiding.
                    var floatingProgress by remember { mutableStateOf<Int?>(null) }
                    // The value is cleared before the page is reported, so the floating widget
                    // disappears in the same step that the final page is sent. Both lambdas are
                    // remembered without keys, so they capture the actionsState seen on their
                    // first composition.
                    val onPageChangedFinished = remember {
                        { currentPage: Int ->
                            floatingProgress = null
                            actionsState.onPageChanged(currentPage)
                        }
                    }
                    // Only updates local state during dragging; nothing reaches actionsState until
                    // the drag finishes.
                    val onPageChanged = remember {
                        { currentPage: Int ->
                            floatingProgress = currentPage
                        }
                    }

                    // Example: dragging to page 42 gives Visible(ProgressFloatingData(42, "")).
                    // Releasing resets floatingProgress to null, which yields Hidden and removes
                    // the widget.
                    val progressFloatingState = remember(floatingProgress) {
                        floatingProgress?.let {
                            ProgressFloatingState.Visible(ProgressFloatingData(it, ""))
                        } ?: ProgressFloatingState.Hidden
                    }

                    Column(modifier = Modifier.fillMaxWidth()) {
                        if (progressFloatingState is ProgressFloatingState.Visible) {
                            // Centred at 30 percent of the width, 10dp above whatever follows.
                            ProgressFloatingWidget(
                                modifier = Modifier
                                    .fillMaxWidth(0.3f)
                                    .align(Alignment.CenterHorizontally)
                                    .padding(bottom = 10.dp),
                                progressData = progressFloatingState.progressData
                            )
                        }

                        if (subscriptionBtnState is SubscriptionBtnUiState.Visible) {
                            // On tablets or in landscape, the button is centred at 45 percent of
                            // the width. In phone portrait it spans the full width, less 20dp on
                            // each side.
                            val modifier = if (isTablet || isLandscape) {
                                Modifier
                                    .padding(start = 20.dp, bottom = 20.dp, end = 20.dp)
                                    .align(Alignment.CenterHorizontally)
                                    .fillMaxWidth(0.45f)
                            } else Modifier.padding(
                                start = 20.dp,
                                bottom = 20.dp,
                                end = 20.dp
                            )

                            PrimaryButton(
                                modifier = modifier,
                                text = subscriptionBtnState.text.asString(),
                                onClick = subscriptionBtnState.onClick
                            )
                        }
                    }
                    // Receives both page lambdas above: onPageChanged feeds the floating
                    // indicator, and onPageChangeFinished clears it and reports the page.
                    BottomMenu(
                        modifier = Modifier.background(color = LibraryTheme.colors.backgroundPrimary),
                        progressData = progressState,
                        actions = actionsState.bottomMenuActions,
                        onPageChanged = onPageChanged,
                        onPageChangeFinished = onPageChangedFinished
                    )
                }
            }
        }
    }

    // Composed after the reader content, so it draws on top of it. It stays visible for any state
    // other than ShowPdf, even when the content underneath is not drawn.
    if (readerState != ReaderState.ShowPdf) {
        LoadingScreen(
            type = contentType,
            loadingState = readerState,
            isShowNewYearAnimation = isShowNewYearAnimation,
            isIvanKupalaSpecial = isIvanKupalaSpecial,
            onBackPressed = onBackClicked,
        )
    }
}

/**
 * The overlay colours picked by the produceState above while the menu is visible: the first for
 * the light theme, the second for the dark theme.
 */
val backgroundPdfLightColor = Color(0x0D1D2023)
val backgroundPdfDarkColor = Color(0x261D2023)
