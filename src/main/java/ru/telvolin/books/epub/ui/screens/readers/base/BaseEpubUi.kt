/*
 * Builds the Compose screen for reading an EPUB book: a full-size EpubWebView hosted in an
 * AndroidView, a loading screen drawn over it until the loading state becomes ShowEpub, and a top
 * toolbar and bottom menu that slide in while the menu state is VISIBLE. BaseEpubUi works out the
 * reader theme and background from the settings and the app theme, and wires a row of observer and
 * controller composables. It calls onNeedChangeStyle when the theme pair or the orientation
 * changes. It publishes a PageApi that reads the current reader lazily and passes null to setApi
 * when the screen leaves composition. EpubReaderWindow creates the web view once and hands it back
 * through setReader; LoadingScreen picks icons, progress and texts from the loading state, and the
 * Kupala flag swaps in a black background, fixed colors and other Lottie animations.
 */
package ru.telvolin.books.epub.ui.screens.readers.base

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.telvolin.books.common.reader.ui.R as ReaderR
import ru.telvolin.books.common.reader.ui.brightness.BrightnessObserver
import ru.telvolin.books.common.reader.ui.entity.BrightnessUiState
import ru.telvolin.books.common.reader.ui.entity.ProgressStatusWidgetType
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingState
import ru.telvolin.books.common.reader.ui.progress.ProgressFloatingWidget
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.core.utils.isReleaseVersion
import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.getBackgroundColorInt
import ru.telvolin.books.epub.ppc.LifeCycleListener
import ru.telvolin.books.epub.ppc.producer.EpubLoadingState
import ru.telvolin.books.epub.ppc.producer.SubscriptionButtonState
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ppc.producer.VolumeEvent
import ru.telvolin.books.epub.ppc.provider.PageApi
import ru.telvolin.books.favorites.EpubReaderPosition
import ru.telvolin.books.epub.ppc.provider.RootMigrationCommand
import ru.telvolin.books.epub.ui.ppc.EpubMenuState
import ru.telvolin.books.epub.ui.ppc.LifeCycleEventObserver
import ru.telvolin.books.epub.ui.ppc.OrientationObserver
import ru.telvolin.books.epub.ui.ppc.PrepareUiController
import ru.telvolin.books.epub.ui.ppc.ReaderEventObserver
import ru.telvolin.books.epub.ui.ppc.SystemBarsController
import ru.telvolin.books.epub.ui.ppc.ThemeController
import ru.telvolin.books.epub.ui.ppc.VolumeScrollEnabledObserver
import ru.telvolin.books.epub.widgets.BottomMenu
import ru.telvolin.books.epub.widgets.BottomMenuAction
import ru.telvolin.books.epub.widgets.EpubToolbar
import ru.telvolin.books.epub.widgets.ProgressStatusWidget
import ru.telvolin.books.reader.ui.widgets.ToolbarAction
import ru.telvolin.books.favorites.EpubListener
import ru.telvolin.books.favorites.EpubWebView
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings
import ru.telvolin.books.settings.EpubTheme
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.showfall.snowfall
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.getStatusBarHeight
import ru.telvolin.books.ui.compose.utils.invisible
import ru.telvolin.books.ui.compose.utils.padding.landscapePadding
import ru.telvolin.books.ui.compose.utils.padding.toLandScape
import ru.telvolin.books.ui.compose.utils.removeTapGestures
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

/**
 * Overlay tint for a light app theme; backgroundOverlay in BaseEpubUi picks between this and the
 * dark one below by colors.isDark.
 */
val backgroundEpubLightColor = Color(0x0D1D2023)
val backgroundEpubDarkColor = Color(0x261D2023)

/**
 * Plays the ivan_kupala_woman_and_fire Lottie animation in an endless loop, anchored to the bottom
 * of the given box; LoadingScreen draws it behind its content when the Kupala flag is set.
 */
@Composable
fun BackgroundAnimationKupalaProject(
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously and is null until ready, so nothing is drawn for the
    // first frames.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(ReaderR.raw.ivan_kupala_woman_and_fire)
    )
    // Progress runs from 0 to 1 and restarts forever; a speed of 0.5 makes each loop last twice
    // the composition's own duration.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        speed = 0.5f,
        iterations = LottieConstants.IterateForever
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Fills 95% of the box height and scales the art to that height, so its width follows the
        // aspect ratio; with clipping off it may draw past the composition bounds.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxHeight(0.95f)
                .align(Alignment.BottomCenter),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillHeight,
            clipToCompositionBounds = false
        )
    }
}

/**
 * Top-level reader screen. The theme from settings wins over the app theme when present, and the
 * background switches from backgroundPrimary to the theme color only once loading reaches
 * ShowEpub. ExperimentalComposeUiApi is needed for pointerInteropFilter on the root box.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BaseEpubUi(
    subscriptionBtnState: SubscriptionButtonState,
    isShowNewYearAnimation: Boolean,
    onBackPressed: () -> Unit,
    reader: EpubWebView?,
    setReader: (EpubWebView) -> Unit,
    uiEventFlow: Flow<UiEvent>,
    chapterName: String,
    settings: EpubSettings?,
    menuState: EpubMenuState,
    currentPage: Int,
    loadingState: EpubLoadingState,
    progressStatusWidgetType: ProgressStatusWidgetType,
    maxPage: Int,
    currentOrientation: EpubScreenOrientationType,
    isVolumeScrollEnabled: Boolean,
    progressFloatingVisibility: ProgressFloatingState,
    bottomMenuActions: List<BottomMenuAction>,
    toolbarActions: List<ToolbarAction>,
    isSystemBarVisible: Boolean,
    setCurrentPage: (Int) -> Unit,
    onVolumeEvent: (VolumeEvent) -> Unit,
    onRootMigrationCommand: (RootMigrationCommand) -> Unit,
    onTouch: () -> Unit,
    prepareCheck: () -> Unit,
    onNeedChangeStyle: () -> Unit,
    setApi: (PageApi?) -> Unit,
    emitFloatingProgress: (Int) -> Unit,
    lifeCycleListener: LifeCycleListener,
    epubListener: EpubListener,
    brightnessUiState: BrightnessUiState?,
    isIvanKupalaSpecial: Boolean = false,
) {
    val context = getContext()
    // Computed once for the life of this composition; later changes in status bar height are not
    // picked up.
    val statusBarHeight = remember { context.getStatusBarHeight() }
    val statusBarHalfHeight = remember { statusBarHeight / 2 }
    val colors = LibraryTheme.colors
    val isTablet = isTablet()
    // rememberUpdatedState lets the long-lived effects and derived states below read the latest
    // value without being restarted.
    val isLandscape by rememberUpdatedState(isLandscape())
    val currentSettings by rememberUpdatedState(settings)
    // Starts from colors.backgroundOverlay and is replaced by one of the two constants once the
    // producer runs; it reruns when isDark or menuState change, though the value depends only on
    // isDark.
    val backgroundOverlay by produceState(initialValue = colors.backgroundOverlay, colors.isDark, menuState) {
        value = if (colors.isDark) {
            backgroundEpubDarkColor
        } else {
            backgroundEpubLightColor
        }
    }
    val isDarkSystemTheme = isSystemInDarkTheme()
    val isAppDarkTheme by rememberUpdatedState(newValue = colors.isDark)
    // derivedStateOf reads the updated-state holders, so epubTheme recomputes when either settings
    // or the app theme changes. Example: null settings with a dark app theme give BLACK; settings
    // with GREY give GREY whatever the app theme.
    val epubTheme by remember {
        derivedStateOf {
            currentSettings?.theme ?: if (isAppDarkTheme) EpubTheme.BLACK else EpubTheme.WHITE
        }
    }
    // getBackgroundColorInt turns the theme into a color int using the context; recomputed only
    // when the theme or isDark change.
    val backgroundColorWithMenu = remember(epubTheme, colors.isDark) {
        Color(epubTheme.getBackgroundColorInt(colors.isDark, context))
    }

    // Until loading reaches ShowEpub the screen keeps the app background, the same color
    // LoadingScreen uses on top of the reader.
    val backgroundColor = remember(loadingState, backgroundColorWithMenu, colors.isDark) {
        when (loadingState) {
            EpubLoadingState.ShowEpub -> backgroundColorWithMenu
            else -> colors.backgroundPrimary
        }
    }
    val isSystemBarVisibleCurrent by rememberUpdatedState(newValue = isSystemBarVisible)
    // Phones in landscape hide the status bar whatever isSystemBarVisible says; tablets follow the
    // flag in both orientations.
    val isLandscapeForStatusBar by rememberUpdatedState(newValue = !isTablet && isLandscape)
    // Example: phone in landscape with the flag true gives false; tablet in landscape with the
    // flag true gives true; any device with the flag false gives false.
    val isStatusBarVisible by remember {
        derivedStateOf {
            if (isLandscapeForStatusBar) false
            else isSystemBarVisibleCurrent
        }
    }

    val viewCurrent by rememberUpdatedState(newValue = reader)
    // Read from LocalConfiguration so a rotation reaches the snapshotFlow below.
    val orientation by rememberUpdatedState(newValue = LocalConfiguration.current.orientation)
    // Keyed on Unit, so both collectors live as long as the screen and see new values only through
    // the snapshot holders above.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the starting pair first, so the drop count decides whether that first
        // pair calls onNeedChangeStyle; every later change of theme or app darkness calls it.
        // isDarkSystemTheme here is the value from the first composition.
        launch {
            // Restyle right away when the app theme differs from the system theme seen at start
            snapshotFlow { epubTheme to isAppDarkTheme }
                .drop(if (isAppDarkTheme == isDarkSystemTheme) 1 else 0)
                .collect { onNeedChangeStyle() }
        }
        launch {
            // The first emission is the current orientation and is dropped, so only rotations
            // request a restyle.
            snapshotFlow { orientation }
                .drop(1)
                .collect { onNeedChangeStyle() }
        }
    }

    // viewCurrent holds the latest reader argument, which may be null until the caller passes back
    // the view given to setReader.
    ReaderEventObserver(
        viewCurrent,
        uiEventFlow,
        onRootMigrationCommand
    )
    BrightnessObserver(brightnessUiState)
    LifeCycleEventObserver(lifeCycleListener)
    OrientationObserver(currentOrientation)
    VolumeScrollEnabledObserver(isVolumeScrollEnabled, onVolumeEvent)
    ThemeController(epubTheme)
    // The first argument already applies the phone-landscape rule; the second is the raw flag from
    // the caller.
    SystemBarsController(isStatusBarVisible, isSystemBarVisible)
    PrepareUiController(prepareCheck)

    // Restarts whenever the reader changes and hands setApi a fresh object; both methods return
    // null while no reader is present.
    LaunchedEffect(viewCurrent) {
        // Reads the reader lazily, so the API always talks to the current view
        val pageApi = object : PageApi {
            override fun getPageForPosition(position: EpubReaderPosition): Int? {
                return viewCurrent?.getPageForPosition(position)
            }

            override suspend fun getStartPageText(): String? {
                return viewCurrent?.getStartTextOnPage()
            }
        }
        setApi(pageApi)
    }
    // When the screen leaves composition the API is cleared, so callers stop reaching a view that
    // is gone.
    DisposableEffect(Unit) {
        onDispose { setApi(null) }
    }

    // The GREY theme draws the status widget in translucent greyscale0; every other theme uses
    // textTertiary.
    val progressStatusWidgetColor = remember(epubTheme, colors.isDark) {
        if (epubTheme == EpubTheme.GREY) colors.greyscale0.copy(alpha = 0.4f) else colors.textTertiary
    }

    // Children stack in order: reader window, dim overlay, toolbar, bottom menu, so later ones
    // draw on top.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(color = backgroundColor)
            .pointerInteropFilter(
                onTouchEvent = {
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        // Fires once per gesture on touch-down; returning false leaves the event
                        // unconsumed, so the reader and menus still get it.
                        onTouch()
                    }
                    false
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Each toLandScape pair holds two paddings that landscapePadding chooses between; the
        // statusBarHalfHeight pairs fall to 0.dp in one of the two cases, the others keep the same
        // value in both.
        EpubReaderWindow(
            modifier = Modifier.landscapePadding(
                statusBarHalfHeight toLandScape 0.dp,
                statusBarHalfHeight toLandScape 0.dp,
                statusBarHeight toLandScape statusBarHeight,
                28.dp toLandScape 28.dp
            ),
            progressStatus = progressStatusWidgetType,
            progressStatusColor = progressStatusWidgetColor,
            setReader = setReader,
            isShowNewYearAnimation = isShowNewYearAnimation,
            loadingState = loadingState,
            epubListener = epubListener,
            isIvanKupalaSpecial = isIvanKupalaSpecial,
            onBackPressed = onBackPressed
        )
        // The dim layer appears and disappears at once, while the toolbar and bottom menu below
        // animate.
        if (menuState == EpubMenuState.VISIBLE) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = backgroundOverlay)
            )
        }

        // Expands in from the top; on exit it shrinks while fading out.
        AnimatedVisibility(
            visible = menuState == EpubMenuState.VISIBLE,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = expandVertically(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.navigationBarsPadding()
            ) {
                // Fills the status bar area with backgroundPrimary so the toolbar sits below the
                // bar; when the bar is hidden the toolbar starts at the very top.
                if (isStatusBarVisible) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(statusBarHeight)
                            .background(color = LibraryTheme.colors.backgroundPrimary)
                    )
                }
                EpubToolbar(
                    fragmentChipVisible = subscriptionBtnState.isFragment,
                    actions = toolbarActions,
                    onBackPress = onBackPressed
                )
            }
        }

        AnimatedVisibility(
            visible = menuState == EpubMenuState.VISIBLE,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = expandVertically(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Page being dragged to in the bottom menu, null while nothing is dragged
                val currentPageState = remember { mutableStateOf<Int?>(null) }
                // Created once without keys, so it keeps the setCurrentPage it captured then. On
                // release it commits the page and resets the dragged value to null, which stops
                // further floating-progress emissions.
                val pageFinishListener = remember {
                    { page: Int ->
                        setCurrentPage(page)
                        currentPageState.value = null
                    }
                }
                // Called during a drag; it only records the page, which the effect below forwards.
                val pageChangedListener = remember {
                    { page: Int ->
                        currentPageState.value = page
                    }
                }
                // Restarts for each new dragged page and emits it; a null value emits nothing.
                // Dragging onto the same page twice in a row emits once, since the key is
                // unchanged.
                LaunchedEffect(currentPageState.value) {
                    currentPageState.value?.let { emitFloatingProgress(it) }
                }

                // On tablets or in landscape the progress card and button sit in a centered column
                // 45% of the width; on phones in portrait they span the width less 20.dp on each
                // side.
                val modifierFloatingProgress = if (isTablet || isLandscape) {
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(0.45f)
                } else {
                    Modifier.padding(horizontal = 20.dp)
                }
                Column(
                    modifier = modifierFloatingProgress,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The smart cast on the sealed state gives access to progressData; any other
                    // state shows no card.
                    if (progressFloatingVisibility is ProgressFloatingState.Visible) {
                        ProgressFloatingWidget(
                            progressData = progressFloatingVisibility.progressData,
                        )
                    }
                    if (subscriptionBtnState is SubscriptionButtonState.Visible) {
                        PrimaryButton(
                            text = subscriptionBtnState.text.asString(),
                            onClick = subscriptionBtnState.onClick
                        )
                    }
                }
                // Reports drags to the two listeners above; currentPage and maxPage come straight
                // from the caller, not from the dragged value.
                BottomMenu(
                    modifier = Modifier
                        .testTag("EpubBottomMenu")
                        .background(color = LibraryTheme.colors.backgroundPrimary),
                    status = progressStatusWidgetType,
                    currentPage = currentPage,
                    maxPage = maxPage,
                    chapterName = chapterName,
                    onPageChanged = pageChangedListener,
                    onPageChangedFinished = pageFinishListener,
                    actions = bottomMenuActions,
                )
            }
        }
    }
}

/**
 * Lays out the reader web view above the progress status line and covers both with LoadingScreen
 * while the state is not ShowEpub. The given modifier pads only the reader column; the loading
 * screen fills the whole box.
 */
@Composable
private fun EpubReaderWindow(
    modifier: Modifier = Modifier,
    progressStatus: ProgressStatusWidgetType,
    progressStatusColor: Color,
    isShowNewYearAnimation: Boolean,
    loadingState: EpubLoadingState,
    epubListener: EpubListener,
    setReader: (EpubWebView) -> Unit,
    isIvanKupalaSpecial: Boolean = false,
    onBackPressed: () -> Unit,
) {
    val context = getContext()
    // Created once with a themed context; the second argument is true on non-release builds.
    // MATCH_PARENT params let the view fill the space AndroidView gives it.
    val epubWebView = remember {
        EpubWebView(ContextThemeWrapper(context, R.style.Base_EpubTheme), !isReleaseVersion()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory runs once: it attaches the listener and reports the view through
            // setReader. update is also setReader, so the caller gets the same view again whenever
            // AndroidView runs its update step.
            AndroidView(
                modifier = Modifier
                    .testTag("EpubWebView")
                    .weight(1F),
                factory = {
                    epubWebView.setEpubListener(epubListener)
                    setReader(epubWebView)
                    return@AndroidView epubWebView
                },
                update = setReader
            )
            // Drawn below the web view, which takes all height left over by weight(1F).
            ProgressStatusWidget(
                Modifier.padding(horizontal = 20.dp),
                progressStatus,
                progressStatusColor,
            )
        }
        // Drawn after the column, so it covers the reader; the web view stays composed underneath
        // and can load meanwhile.
        if (loadingState != EpubLoadingState.ShowEpub) {
            LoadingScreen(
                state = loadingState,
                isShowNewYearAnimation = isShowNewYearAnimation,
                isIvanKupalaSpecial = isIvanKupalaSpecial,
                onBackPressed = onBackPressed
            )
        }
    }
}

/**
 * Covers the screen during loading: removeTapGestures keeps taps from reaching the reader, and
 * snowfall draws when isShowNewYearAnimation is set. StartLoading shows a close cross at the top
 * end and the download text; other states show a back arrow at the top start, hidden in Initial
 * along with the spinner and title.
 */
@Composable
private fun LoadingScreen(
    state: EpubLoadingState,
    isShowNewYearAnimation: Boolean,
    isIvanKupalaSpecial: Boolean = false,
    onBackPressed: () -> Unit
) {
    val context = getContext()
    val isStartLoading = state is EpubLoadingState.StartLoading
    val isKupalaProjectDate = isIvanKupalaSpecial
    Box(
        modifier = Modifier
            .testTag("EpubLoadingScreen")
            .fillMaxSize()
            .background(color = if (isKupalaProjectDate) Color.Black else LibraryTheme.colors.backgroundPrimary)
            .systemBarsPadding()
            .removeTapGestures()
            .snowfall(
                isShow = isShowNewYearAnimation,
                color = LibraryTheme.colors.backgroundSnowflake
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Comes first in the box, so it draws behind the logo, icons and texts.
        if (isKupalaProjectDate) {
            BackgroundAnimationKupalaProject(
                modifier = Modifier
                    .height(360.dp)
                    .align(Alignment.BottomCenter)
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                if (isStartLoading) {
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 20.dp)
                            .size(32.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = UiR.drawable.ic_cross),
                            contentDescription = null,
                            tint = getIconColorByKupalaDate(isKupalaProjectDate),
                        )
                    }
                } else {
                    // Hidden in the Initial state; otherwise it sits at the top start.
                    IconButton(
                        onClick = onBackPressed,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .invisible(state is EpubLoadingState.Initial)
                            .padding(start = 20.dp, top = 8.dp)
                            .size(32.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = UiR.drawable.arrow_back),
                            contentDescription = null,
                            tint = getIconColorByKupalaDate(isKupalaProjectDate),
                        )
                    }
                }
            }

            // weight(1f) takes the space between the top bar and the status block, so the logo is
            // centered there.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                PlayingLogoAnimation(modifier = Modifier.size(112.dp, 120.dp), isIvanKupalaProjectDate = isKupalaProjectDate)
            }
            // Keeps at least 155.dp whatever texts are shown, with the progress ring, title and
            // size line stacked from the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .heightIn(min = 155.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                (state as? EpubLoadingState.StartLoading)?.progress?.let { progress ->
                    CircularProgressIndicator(
                        progress = progress.toFloat() / 100F,
                        modifier = Modifier
                            .padding(bottom = 25.dp)
                            .size(22.dp),
                        color = getIconColorByKupalaDate(isKupalaProjectDate)
                    )
                } ?: run {
                    // Example: StartLoading with progress 40 gives the ring above filled to 0.4;
                    // StartLoading with null progress, or any other state, falls here to an
                    // indeterminate spinner, hidden in Initial.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .invisible(state is EpubLoadingState.Initial)
                            .padding(bottom = 25.dp)
                            .size(22.dp),
                        color = getIconColorByKupalaDate(isKupalaProjectDate)
                    )
                }

                // Initial shows no title; StartLoading shows the download text and every other
                // state the measure text.
                if (state !is EpubLoadingState.Initial) {
                    val title = if (isStartLoading) stringResource(R.string.epub_reader_download_screen_description)
                    else stringResource(R.string.epub_reader_measure_screen_description)
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = title,
                        color = getFirstColorByKupalaDate(isKupalaProjectDate),
                        textAlign = TextAlign.Center,
                        style = LibraryTheme.typography.p3MediumComp,
                    )
                }

                // A fileSize of zero hides the size line. The 0L fallback for other states is
                // never shown, since isShowFileSize is then false.
                val isShowFileSize = remember(state) { state is EpubLoadingState.StartLoading && state.fileSize != 0L }
                val fileSizeFormatted = remember(state) { if (state is EpubLoadingState.StartLoading) context.formatShortFileSize(state.fileSize) else 0L }
                if (isShowFileSize) {
                    val textSize = stringResource(R.string.epub_reader_download_screen_file_size, fileSizeFormatted)
                    Text(
                        text = textSize,
                        color = getSecondColorByKupalaDate(isKupalaProjectDate),
                        textAlign = TextAlign.Center,
                        style = LibraryTheme.typography.p4RegularComp
                    )
                }
            }
        }
    }
}

/**
 * Under the Kupala flag the title uses a fixed light color to stand out on the black background;
 * otherwise the theme's textPrimary.
 */
@Composable
private fun getFirstColorByKupalaDate(
    isIvanKupalaSpecial: Boolean
) = if (isIvanKupalaSpecial) {
    Color(0xFFFAFAFA)
} else {
    LibraryTheme.colors.textPrimary
}


/**
 * Colors the file size line: a fixed grey under the Kupala flag, otherwise textSecondary.
 */
@Composable
private fun getSecondColorByKupalaDate(
    isIvanKupalaSpecial: Boolean
) = if (isIvanKupalaSpecial) {
    Color(0xFF969FA8)
} else {
    LibraryTheme.colors.textSecondary
}


/**
 * Tints the close and back icons and both progress indicators: fixed light color under the Kupala
 * flag, otherwise iconPrimary.
 */
@Composable
private fun getIconColorByKupalaDate(
    isIvanKupalaSpecial: Boolean
) = if (isIvanKupalaSpecial) {
    Color(0xFFFAFAFA)
} else {
    LibraryTheme.colors.iconPrimary
}

/**
 * Loops a logo animation forever: the Kupala logo when the flag is set, otherwise the night or day
 * reader logo by the app's isDark. Crop scaling with clipping keeps the drawing inside the given
 * size, 112 by 120 dp in LoadingScreen.
 */
@Composable
fun PlayingLogoAnimation(
    modifier: Modifier = Modifier,
    isIvanKupalaProjectDate: Boolean = false
) {
    // The flag wins over the theme. Example: flag false with dark colors gives
    // reader_loading_logo_night; flag true gives ivan_kupala_logo in either theme.
    val compositionId = if (isIvanKupalaProjectDate) ReaderR.raw.ivan_kupala_logo
    else if (LibraryTheme.colors.isDark) {
        ReaderR.raw.reader_loading_logo_night
    } else ReaderR.raw.reader_loading_logo
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(compositionId)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = true
    )
}
