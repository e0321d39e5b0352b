/*
 * Shows a multi-page onboarding flow. Each page has a Lottie image, a title, a description, an
 * action button and a close button. `OnBoardingScreen` gets `OnBoardingViewModel` from the
 * parallel-reading component, collects its page state and direction, and picks a vertical or
 * horizontal layout. Both layouts turn taps and horizontal swipes into previous/next calls.
 * `ImageContent` plays the animation up to the page's stop point. `WithAnimationContainer` slides
 * the text and buttons one way or the other depending on the direction.
 */
package ru.telvolin.books.parallel.reading.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.parallel.reading.di.ParallelReadingComponentViewModel
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.utils.OrientationController
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.parallel.reading.widgets.OnBoardingStepsWidget
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.MtsButton

/**
 * Receives `readerState` and `orientation` from the caller and passes them unchanged to the DI
 * component and to `OrientationController`.
 */
class OnBoardingScreen(
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("OnBoardingScreen") {
    /**
     * Hands orientation handling to `checkOrientationConditional` for the activity, using the
     * `orientation` given to this screen.
     */
    override val orientationControl: OrientationControl =
        OrientationControl.Control { activity: AppCompatActivity, isPortrait: Boolean ->
            activity.checkOrientationConditional(
                orientation = orientation,
                isTablet = isPortrait,
            )
        }

    /**
     * Returns the shared key from `ParallelReadingScreenKey`, not a key unique to this screen.
     */
    override val screenKey
        get() = ParallelReadingScreenKey.key

    @Composable
    override fun ThemeContent() {
        // Gets the feature's DI component, built from the same `readerState` and `orientation`,
        // which provides the ViewModel factory.
        val viewModelComponent =
            viewModel<ParallelReadingComponentViewModel>().getComponent(readerState, orientation)

        // `viewModel()` caches the instance in the current ViewModelStoreOwner, so this factory
        // runs only when no `OnBoardingViewModel` exists there yet.
        val viewModel = viewModel(
            modelClass = OnBoardingViewModel::class.java,
            factory = object : ViewModelProvider.Factory {
                // The cast holds because `modelClass` is always `OnBoardingViewModel` here, which
                // is what the component factory builds.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelComponent.onBoardingViewModelFactory.create() as T
                }
            },
        )
        // System back closes onboarding the same way the close button does.
        BackHandler {
            viewModel.close()
        }
        // Sets the status bar colour to match the background and lets the orientation controller
        // and player-disabling helper act while this screen is shown.
        SetStatusBarColor(LibraryTheme.colors.purpleDark)
        OrientationController(state = readerState)
        DisablePlayerOnScreen()
        // Both flows are collected as Compose state, so a page change recomposes with the new
        // state and the direction that caused it.
        val state by viewModel.uiState.collectAsState()
        val direction by viewModel.currentDirection.collectAsState()
        // Only a phone in landscape gets the side-by-side layout; tablets in any orientation and
        // phones in portrait use the stacked layout.
        if (isLandscape() && !isTablet()) {
            OnBoardingContentHorizontal(
                state = state,
                direction = direction,
                onCloseClick = { viewModel.close() },
                onPrevious = { viewModel.goToPrevious() },
                onNext = { viewModel.goToNext() },
            )
        } else {
            OnBoardingContent(
                state = state,
                direction = direction,
                onCloseClick = { viewModel.close() },
                onPrevious = { viewModel.goToPrevious() },
                onNext = { viewModel.goToNext() },
            )
        }
    }
}

/**
 * Stacked layout: the image and text scroll together in the upper area, and the buttons stay
 * pinned below it. Swipes and taps anywhere on the root box go to `onPrevious` or `onNext`.
 */
@Composable
internal fun OnBoardingContent(
    state: OnBoardingUiState,
    direction: OnBoardingDirection?,
    onCloseClick: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    val density = LocalDensity.current
    val isTablet = isTablet()
    val configuration = LocalConfiguration.current
    // Converts the configured screen width to pixels for comparison with gesture offsets. For
    // example, 360dp at density 2 gives 720px. The value is recalculated when density or
    // configuration changes.
    val screenWidthInPx = remember(density, configuration) {
        with(density) {
            configuration.screenWidthDp.dp.roundToPx()
        }
    }
    // Collects the horizontal drag distance of the current gesture and is reset to zero when the
    // gesture ends.
    var dragAmountState by remember { mutableStateOf(0f) }

    // Starts at the configured screen height and is then replaced by the box's measured height.
    // The image area is half of this value.
    var containerHeight by remember { mutableStateOf(configuration.screenHeightDp.dp) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                containerHeight = with(density) {
                    size.height.toDp()
                }
            }
            .background(LibraryTheme.colors.purpleDark)
            .pointerInput(Unit) {
                // A drag counts only if its total passes a quarter of the screen width, computed
                // with integer division. With 720px the limit is 180px: a net +200px calls
                // `onPrevious`, -200px calls `onNext`, and +150px does nothing.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (dragAmountState > screenWidthInPx / 4) {
                            onPrevious()
                        } else if (dragAmountState < -screenWidthInPx / 4) {
                            onNext()
                        }
                        dragAmountState = 0f
                    },
                    onHorizontalDrag = { _, dragAmount ->
                        dragAmountState += dragAmount
                    }
                )
            }
            .pointerInput(Unit) {
                // A tap in the left half of the screen goes back and anything else goes forward.
                // With 720px, x = 300 calls `onPrevious` and x = 400 calls `onNext`.
                detectTapGestures(
                    onTap = { offset ->
                        if (offset.x < screenWidthInPx / 2) {
                            onPrevious()
                        } else {
                            onNext()
                        }
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // On tablets the text and buttons take 60% of the width and are centred; on phones they
        // take the full width.
        val buttonsWidthFraction = remember { if (isTablet) 0.6f else 1f }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `weight(1f)` gives this scrolling area all the height left after the button block,
            // so the buttons never scroll off screen.
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is half of the measured container height. For example, an 800dp
                    // box gives a 400dp image.
                    ImageContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(containerHeight / 2),
                        state = state,
                        direction = direction
                    )
                    // Title and description slide as one unit when the page changes. They read
                    // from `targetState`, so during the slide the outgoing and incoming pages each
                    // show their own text.
                    WithAnimationContainer(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        direction = direction,
                        state = state
                    ) { targetState ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(buttonsWidthFraction)
                                    .padding(horizontal = 20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = targetState.title.asString(),
                                    color = LibraryTheme.colors.sunnyYellow,
                                    textAlign = TextAlign.Center,
                                    style = LibraryTheme.typography.h4Wide
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = targetState.description.asString(),
                                    color = LibraryTheme.colors.sunnyYellow,
                                    textAlign = TextAlign.Center,
                                    style = LibraryTheme.typography.p3RegularComp
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
                // A 24dp strip at the bottom of the scroll area fades from transparent to the
                // background colour, so text scrolling under it blends into the edge above the
                // buttons.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, LibraryTheme.colors.purpleDark)
                            )
                        )
                )
            }
            // The buttons slide in the same direction as the text, so the action button changes
            // together with its page.
            WithAnimationContainer(
                modifier = Modifier.fillMaxWidth(),
                direction = direction,
                state = state
            ) { targetState ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(buttonsWidthFraction)
                            .padding(horizontal = 20.dp)
                            .background(LibraryTheme.colors.purpleDark)
                    ) {
                        // Uses `targetState.onBtnClick`, so during a transition each visible copy
                        // of the button calls the action of the page it belongs to.
                        MtsButton(
                            text = targetState.btnText.asString(),
                            textColor = LibraryTheme.colors.purpleDark,
                            color = LibraryTheme.colors.sunnyYellow,
                            onClick = targetState.onBtnClick,
                            isLoading = false
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        GhostButton(
                            text = stringResource(R.string.parallel_reading_on_boarding_close_btn_text),
                            onClick = onCloseClick,
                            textColor = LibraryTheme.colors.sunnyYellow
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
        // Declared last in the root box so the step indicator is drawn on top of the content at
        // the top edge. It shows `state.page` against `state.maxPage`.
        OnBoardingStepsWidget(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 0.dp),
            selectedColor = LibraryTheme.colors.sunnyYellow,
            currentPage = state.page,
            maxPage = state.maxPage
        )
    }
}

/**
 * Side-by-side layout for phones in landscape: the image takes the left half and the text and
 * buttons share one scrolling column on the right. It uses the same gesture rules as the stacked
 * layout.
 */
@Composable
internal fun OnBoardingContentHorizontal(
    state: OnBoardingUiState,
    direction: OnBoardingDirection?,
    onCloseClick: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,

    ) {
    val density = LocalDensity.current
    val isTablet = isTablet()
    val configuration = LocalConfiguration.current
    // Despite its name, this is the screen width in pixels, from `screenWidthDp`. It serves as the
    // reference for the drag limit and the tap split below.
    val screenHeightWithDp = remember(density, configuration) {
        with(density) {
            configuration.screenWidthDp.dp.roundToPx()
        }
    }
    var dragAmountState by remember { mutableStateOf(0f) }
    // Updated with the box's measured width in dp through `onSizeChanged`.
    var containerWidth by remember { mutableStateOf(configuration.screenHeightDp.dp) }
    Box(
        modifier = Modifier
            .background(LibraryTheme.colors.purpleDark)
            .padding(horizontal = 36.dp)
            .fillMaxSize()
            .onSizeChanged { size ->
                containerWidth = with(density) {
                    size.width.toDp()
                }
            }
            .pointerInput(Unit) {
                // Same rule as the stacked layout: a net drag beyond a quarter of the screen width
                // goes back (rightward) or forward (leftward). Smaller drags are ignored, and the
                // total is cleared at the end.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (dragAmountState > screenHeightWithDp / 4) {
                            onPrevious()
                        } else if (dragAmountState < -screenHeightWithDp / 4) {
                            onNext()
                        }
                        dragAmountState = 0f
                    },
                    onHorizontalDrag = { _, dragAmount ->
                        dragAmountState += dragAmount
                    }
                )
            }
            .pointerInput(Unit) {
                // Taps are split at half the screen width, as in the stacked layout. Because the
                // box has 36dp horizontal padding, offsets are measured from inside that padding.
                detectTapGestures(
                    onTap = { offset ->
                        if (offset.x < screenHeightWithDp / 2) {
                            onPrevious()
                        } else {
                            onNext()
                        }
                    }
                )
            }
        ,
    ) {
        val buttonsWidthFraction = remember { if (isTablet) 0.6f else 1f }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image takes half of the row's width; the `Box` after it gets the rest through
            // `weight(1f)`.
            ImageContent(
                modifier = Modifier
                    .fillMaxWidth(0.5f),
                state = state,
                direction = direction
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(LibraryTheme.colors.purpleDark)
                    .weight(1f)
                ,
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the title and description slide here; the buttons further down the same
                    // column animate in their own container.
                    WithAnimationContainer(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxHeight(),
                        direction = direction,
                        state = state
                    ) { targetState ->
                        Box(
                            modifier = Modifier.fillMaxHeight()
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight(buttonsWidthFraction)
                                    .padding(horizontal = 20.dp)
                            ) {
                                Spacer(modifier = Modifier.height(32.dp))
                                Text(
                                    text = targetState.title.asString(),
                                    color = LibraryTheme.colors.sunnyYellow,
                                    textAlign = TextAlign.Center,
                                    style = LibraryTheme.typography.h4Wide
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = targetState.description.asString(),
                                    color = LibraryTheme.colors.sunnyYellow,
                                        textAlign = TextAlign.Center,
                                    style = LibraryTheme.typography.p4RegularComp
                                )
                            }
                        }
                    }
                    // This weighted spacer fills the space between the text and the buttons, which
                    // pushes the buttons toward the bottom of the column.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, LibraryTheme.colors.purpleDark)
                                )
                            )
                    )
                    // Button block for this layout, animated in step with the text above it and
                    // using the page's `onBtnClick`.
                    WithAnimationContainer(
                        modifier = Modifier.fillMaxWidth(),
                        direction = direction,
                        state = state
                    ) { targetState ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(buttonsWidthFraction)
                                    .padding(horizontal = 20.dp)
                                    .background(LibraryTheme.colors.purpleDark)
                            ) {
                                MtsButton(
                                    text = targetState.btnText.asString(),
                                    textColor = LibraryTheme.colors.purpleDark,
                                    color = LibraryTheme.colors.sunnyYellow,
                                    onClick = targetState.onBtnClick,
                                    isLoading = false
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                GhostButton(
                                    text = stringResource(R.string.parallel_reading_on_boarding_close_btn_text),
                                    onClick = onCloseClick,
                                    textColor = LibraryTheme.colors.sunnyYellow
                                )
                                Spacer(modifier = Modifier.height(32.dp))
                            }
                        }
                    }
                }
            }
        }
        // Drawn over the whole box at the top centre, on top of both the image and the text
        // column.
        OnBoardingStepsWidget(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 0.dp),
            selectedColor = LibraryTheme.colors.sunnyYellow,
            currentPage = state.page,
            maxPage = state.maxPage
        )
    }
}

/**
 * Plays the onboarding Lottie file from 0 up to the current page's `progressStop`. The direction
 * of the page change sets which way it plays.
 */
@Composable
private fun ImageContent(
    modifier: Modifier = Modifier,
    state: OnBoardingUiState,
    direction: OnBoardingDirection?,
) {
    // Playback speed, held in state so the effects below can switch it between reverse and normal
    // forward play.
    val speed = remember { mutableStateOf(1f) }
    val clipSpecInit: LottieClipSpec? = null
    // Starts as null, so no clip applies until the first effect sets one for the current page.
    val clipSpec = remember {
        mutableStateOf(clipSpecInit)
    }
    val logoComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            R.raw.on_boarding_lottie
        )
    )
    // With `restartOnPlay` false, a change of clip or speed continues from the current progress
    // instead of jumping back to the start.
    val logoAnimationState = animateLottieCompositionAsState(
        composition = logoComposition,
        restartOnPlay = false,
        clipSpec = clipSpec.value,
        speed = speed.value
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Passing progress as a lambda makes only the drawing read the changing value, so the
        // `Box` does not recompose on every frame.
        LottieAnimation(
            composition = logoComposition,
            progress = { logoAnimationState.progress },
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            contentScale = ContentScale.FillHeight
        )
    }
    // Keyed only on `state`, so it reruns on each page change. It reads `direction` at that
    // moment, and a direction change on its own does not restart it.
    LaunchedEffect(state) {
        clipSpec.value = LottieClipSpec.Progress(
            min = 0f,
            max = state.progressStop
        )
        // A negative speed plays the clip in reverse
        speed.value = if (direction == OnBoardingDirection.RIGHT) {
            Int.MIN_VALUE.toFloat()
        } else {
            1f
        }
    }
    // Runs on every progress change. Once progress exactly equals the page's `progressStop`, it
    // sets forward speed again, so later playback runs forward.
    LaunchedEffect(logoAnimationState.progress) {
        if (logoAnimationState.progress == state.progressStop) {
            speed.value = 1f
        }
    }
}

/**
 * Wraps `AnimatedContent` so that every animated block on the screen uses the same direction rule.
 * The content lambda receives the state of the page it is drawing.
 */
@Composable
private fun WithAnimationContainer(
    modifier: Modifier = Modifier,
    direction: OnBoardingDirection?,
    state: OnBoardingUiState,
    content: @Composable AnimatedVisibilityScope.(targetState: OnBoardingUiState) -> Unit
) {
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = {
            if (direction == OnBoardingDirection.RIGHT) {
                slideInHorizontally(
                    tween()
                ) { -it } togetherWith
                        slideOutHorizontally(
                            tween()
                        ) { it }
            } else {
                // LEFT, or a null direction before any page change, brings the new page in from
                // the right and pushes the old page out to the left.
                slideInHorizontally(
                    tween()
                ) { it } togetherWith
                        slideOutHorizontally(
                            tween()
                        ) { -it }
            }
        },
        label = "",
        content = content
    )
}
