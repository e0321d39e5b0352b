/*
 * Shows a paged subscription onboarding flow in which each page has a Lottie animation, up to
 * three styled text blocks, a step progress widget and a close button. The screen class builds its
 * view model from a DI component and the screen params, collects the UI state and the navigation
 * direction, and picks a phone or tablet layout. The phone layout turns swipes and half-screen
 * taps into previous/next calls itself, while the tablet layout hands gestures and the pressed
 * flag to TabletOnBoardingBaseScreen. Measured widget heights are written into state and read back
 * as padding, so spacing settles one frame after layout.
 */
package ru.telvolin.books.subscription.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.subscription.onboarding.di.SubscriptionOnBoardingComponentViewModel
import ru.telvolin.books.subscription.onboarding.di.SubscriptionsOnBoardingComponent
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isTablet
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.key
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.ui.compose.ui.TabletOnBoardingBaseScreen
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.animateAlignmentAsState

/**
 * Compose screen themed through ThemeComposeScreen and registered for events under the path given
 * to EventScreen; the params it receives are passed unchanged into the view model factory.
 */
internal class SubscriptionOnBoardingScreen(
    private val subscriptionOnBoardingParams: SubscriptionOnBoardingParams,
) : ThemeComposeScreen("SubscriptionOnBoardingScreen"), EventualScreen by EventScreen("/onboarding_podpiski") {

    /**
     * The component comes from a holder view model, so it lives as long as that view model does.
     * The feature view model is then created by a hand-written factory that ignores modelClass and
     * always builds the view model through the component's factory with this screen's params. The
     * unchecked cast holds only because viewModel is asked for SubscriptionsOnBoardingViewModel.
     */
    @Composable
    override fun ThemeContent() {
        val component: SubscriptionsOnBoardingComponent =
            viewModel<SubscriptionOnBoardingComponentViewModel>().component
        val viewModel: SubscriptionsOnBoardingViewModel = viewModel<SubscriptionsOnBoardingViewModel>(
            factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.subscriptionsOnBoardingViewModelFactory()
                        .create(subscriptionOnBoardingParams) as T
                }
            },
        )

        // uiState is read through a delegate, while currentDirection stays a State object, and its
        // value is read when the layouts are called.
        val uiState by viewModel.uiState.collectAsState()
        val currentDirection = viewModel.currentDirection.collectAsState()

        // On tablets the status bar takes a fixed greyscale colour, and the page colour goes to
        // the base screen as its content background. On phones the status bar follows the colour
        // of the current page.
        val backgroundColor =
            if (isTablet()) LibraryTheme.colors.greyscale600
            else uiState.toBackGroundColor()

        // System back closes the whole flow rather than stepping back one page.
        BackHandler(onBack = viewModel::close)
        DisablePlayerOnScreen()
        SetStatusBarColor(color = backgroundColor)

        // Both layouts get the same callbacks, so navigation rules live in the view model and not
        // in the layout.
        if (isTablet()) {
            OnBoardingContentTablet(
                state = uiState,
                currentDirection = currentDirection.value,
                onPrevious = viewModel::goToPrevious,
                onNext = viewModel::goToNext,
                onBackPressed = viewModel::close,
                onScreenTimeEnded = viewModel::onScreenTimeEnded,
            )
        } else {
            OnBoardingContent(
                state = uiState,
                currentDirection = currentDirection.value,
                onPrevious = viewModel::goToPrevious,
                onNext = viewModel::goToNext,
                onBackPressed = viewModel::close,
                onScreenTimeEnded = viewModel::onScreenTimeEnded,
            )
        }
    }
}

/**
 * Phone layout. A full-screen Box holds gesture handling, the image, the auto-sized text, the
 * steps column and the animated bottom container, all overlaid and positioned by alignment and
 * measured paddings.
 */
@Composable
private fun OnBoardingContent(
    state: OnBoardingUiState,
    currentDirection: OnBoardingDirection?,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onBackPressed: () -> Unit,
    onScreenTimeEnded: () -> Unit,
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Screen width in pixels is used only to split taps into left and right halves. It is
    // recomputed when the density or configuration changes, for example on rotation.
    val screenWidthInPx = remember(density, configuration) {
        with(density) { configuration.screenWidthDp.dp.roundToPx() }
    }
    val navigationBars = WindowInsets.navigationBars
    // The navigation bar's top inset, in dp, is added to the image's top padding when the image
    // sits at the top.
    val navigationBarsTop = remember(navigationBars) {
        with(density) { navigationBars.getTop(density).toDp() }
    }

    // Shared by both pointerInput blocks. The tap detector resets it to 0 on each press, the drag
    // detector sums horizontal deltas into it, and its sign decides the swipe direction. A value
    // that is still 0 after release means the gesture was a plain tap.
    var horizontalDragAmountState by remember { mutableFloatStateOf(0f) }
    // Held true while a finger is down, and passed as paused to the steps widget.
    val isPressed = remember { mutableStateOf(false) }
    // Both heights start at 0.dp, so the first frame lays out without this padding until
    // onSizeChanged reports real sizes.
    var containerStepsWidgetHeight by remember { mutableStateOf(0.dp) }
    var containerButtonWidgetHeight by remember { mutableStateOf(0.dp) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(state.toBackGroundColor())
            .pointerInput(Unit) {
                // On drag end a negative total (finger moved left) goes to the next page, and any
                // other total goes to the previous one. For example, -120 px calls onNext and +40
                // px calls onPrevious.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        if (horizontalDragAmountState < 0) {
                            onNext()
                        } else {
                            onPrevious()
                        }
                    },
                    onHorizontalDrag = { _, dragAmount ->
                        horizontalDragAmountState += dragAmount
                    }
                )
            }
            .pointerInput(Unit) {
                // tryAwaitRelease suspends until the finger lifts or the gesture is cancelled, so
                // isPressed stays true for the whole hold.
                detectTapGestures(
                    onPress = { touchPoint ->
                        horizontalDragAmountState = 0f
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                        // A press that turned into a drag is handled by the drag detector
                        if (horizontalDragAmountState == 0f) {
                            // Integer half of the width. With 1080 px a tap at x = 400 goes back,
                            // and a tap at x = 540 goes forward, because 540 is not less than 540.
                            if (touchPoint.x < (screenWidthInPx / 2)) {
                                onPrevious()
                            } else {
                                onNext()
                            }
                        }
                    }
                )

            }
    ) {
        // The image and the text sit at opposite ends: a top image puts the text at the bottom,
        // and the reverse.
        val topAlignment = state.imageAlignment == OnBoardingUiState.ImageAlignment.TOP
        // The alignment is animated, so when two pages have different imageAlignment values the
        // image glides between top and bottom instead of jumping.
        val alignmentAnimate by animateAlignmentAsState(
            when (topAlignment) {
                true -> Alignment.TopCenter
                false -> Alignment.BottomCenter
            }
        )

        // Always the opposite alignment to alignmentAnimate; it positions the text block.
        val alignmentAnimate1 by animateAlignmentAsState(
            when (topAlignment) {
                true -> Alignment.BottomCenter
                false -> Alignment.TopCenter
            }
        )

        // The image takes the height the text does not use. With textScale 0.4 the image gets 60%
        // and the text 40%. When the image is at the top, it is pushed below the steps column plus
        // the inset.
        ImageContent(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1 - state.textScale)
                .align(alignmentAnimate)
                .padding(
                    top = when (topAlignment) {
                        true -> containerStepsWidgetHeight + navigationBarsTop
                        false -> 0.dp
                    },
                ),
            state = state
        )

        val promoWide = LibraryTheme.typography.promoWide
        // Rebuilt only when state changes. Null parts are skipped, so the list holds zero to three
        // entries in title, subtitle, description order. These sizes are the starting point that
        // AutoResizeText may shrink.
        val textWithStyles = remember(state) {
            buildList {
                if (state.title != null) {
                    add(
                        state.title to promoWide.copy(
                            fontSize = 44.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 44.sp
                        )
                    )
                }
                if (state.subtitle != null) {
                    add(
                        state.subtitle to promoWide.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 28.sp
                        )
                    )
                }
                if (state.description != null) {
                    add(
                        state.description to promoWide.copy(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp
                        )
                    )
                }
            }
        }

        // When the image is at the bottom the text is at the top, so the text must start below the
        // measured steps column. The change is animated along with the alignment.
        val topSteps = animateDpAsState(
            if (state.imageAlignment == OnBoardingUiState.ImageAlignment.BOTTOM) containerStepsWidgetHeight else 0.dp,
            label = ""
        )

        // When the image is at the top the text is at the bottom, so it keeps clear of the bottom
        // container's measured height plus an 8.dp gap.
        val topButton = animateDpAsState(
            when (topAlignment) {
                true -> containerButtonWidgetHeight + 8.dp
                false -> 0.dp
            },
            label = ""
        )

        AutoResizeText(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(state.textScale)
                .align(alignmentAnimate1)
                .padding(
                    start = 20.dp,
                    top = topSteps.value,
                    end = 20.dp,
                    bottom = topButton.value,
                ),
            textWithStyles = textWithStyles,
            color = state.toTextColor()
        )

        // onSizeChanged comes before padding in the chain, so the reported height includes the
        // 12.dp top padding. That full height is reused as padding by the image and the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    containerStepsWidgetHeight = with(density) { it.height.toDp() }
                }
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Progress pauses while the screen is pressed. onFinished advances to the next page,
            // and onLastPartTimeEnded reports the end of the screen time to the view model.
            OnBoardingStepsWidget(
                selectedColor = Color.Black,
                maxPage = state.maxPage,
                currentPage = state.page,
                paused = isPressed.value,
                onFinished = onNext,
                onLastPartTimeEnded = onScreenTimeEnded
            )

            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 10.dp)
                    .size(32.dp)
            ) {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(ru.telvolin.books.merge_data.R.drawable.ic_cancel),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }

        // The container's measured height feeds containerButtonWidgetHeight and, through that, the
        // text's bottom padding when the image is at the top.
        WithAnimationContainer(
            direction = currentDirection,
            state = state,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged {
                    containerButtonWidgetHeight = with(density) { it.height.toDp() }
                },
            content = { }
        )
    }
}

/**
 * Plays the page's Lottie animation inside the given bounds, aligned and offset according to
 * imageAlignment.
 */
@Composable
private fun ImageContent(
    modifier: Modifier = Modifier,
    state: OnBoardingUiState,
) {
    // A new spec is made whenever state changes and is read from state.lottieRawPath.
    val lottieCompositionSpec = remember(state) { LottieCompositionSpec.RawRes(state.lottieRawPath) }
    // Each page gets its own composition and animation
    key(state.page) {
        val composition by rememberLottieComposition(lottieCompositionSpec)
        // BoxWithConstraints gives maxHeight, which the offset below compares with the measured
        // image height.
        BoxWithConstraints(
            modifier = modifier
        ) {
            var imageHeight by remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            val tablet = isTablet()
            // The image fills the width at state.imageAspectRatio. On phones wrapContentHeight is
            // unbounded, so the image may grow taller than the box while staying bottom-aligned;
            // on tablets it is held within the box.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(state.imageAspectRatio)
                    .wrapContentHeight(Alignment.Bottom, unbounded = !tablet)
                    .onSizeChanged {
                        // The measured height drives the offset. It starts at 0.dp, so the first
                        // frame uses an offset based on an empty image.
                        imageHeight = with(density) { it.height.toDp() }
                    }
                    .offset(
                        y = when (state.imageAlignment == OnBoardingUiState.ImageAlignment.BOTTOM) {
                            true -> (maxHeight - imageHeight).coerceAtLeast(0.dp)
                            false -> (imageHeight - maxHeight).coerceAtLeast(0.dp)
                        }
                    )
                    .thenIf(
                        tablet && state.imageAlignment == OnBoardingUiState.ImageAlignment.BOTTOM,
                        Modifier.clip(RoundedCornerShape(24.dp))
                    ),
                speed = state.animationSpeed,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/**
 * AnimatedContent keyed on the whole UI state, so any state change slides the old content out and
 * the new content in horizontally with default tween timing. The slide offsets come from
 * WithAnimationContainerSign and WithAnimationContainerInverseSign for the current direction.
 */
@Composable
private fun WithAnimationContainer(
    modifier: Modifier = Modifier,
    direction: OnBoardingDirection?,
    state: OnBoardingUiState,
    content: @Composable AnimatedVisibilityScope.(targetState: OnBoardingUiState) -> Unit,
) {
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = {
            slideInHorizontally(
                animationSpec = tween(),
                initialOffsetX = WithAnimationContainerSign(direction)
            ) togetherWith slideOutHorizontally(
                animationSpec = tween(),
                targetOffsetX = WithAnimationContainerInverseSign(direction)
            )
        },
        label = "",
        content = content
    )
}

/**
 * Renders the styled parts as one AnnotatedString and shrinks them step by step until the layout
 * fits its height. Drawing is held back until the fit is found, so oversized steps are never
 * shown.
 */
@Composable
private fun AutoResizeText(
    modifier: Modifier = Modifier,
    textWithStyles: List<Pair<UiText, TextStyle>>,
    color: Color,
) {
    // Wrapped so the orientation can be used as an effect key; a rotation re-runs the fit check on
    // the current sizes.
    val configurationState = rememberUpdatedState(LocalConfiguration.current)
    // Working copy of the styles. It is the only copy that gets shrunk, so the caller's list keeps
    // its base sizes.
    var textWithStylesCopy by remember {
        mutableStateOf(textWithStyles)
    }
    var readyToDraw by remember {
        mutableStateOf(false)
    }
    var layoutInfo by remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    // New input restores the unshrunk styles and hides the text until a fitting layout is reached
    // again.
    LaunchedEffect(key1 = textWithStyles) {
        textWithStylesCopy = textWithStyles
        readyToDraw = false
    }
    // Shrinks font size and line height by 5% per layout pass until the text fits in height
    LaunchedEffect(key1 = configurationState.value.orientation, layoutInfo) {
        val layoutResult = layoutInfo ?: return@LaunchedEffect
        if (layoutResult.didOverflowHeight) {
            textWithStylesCopy = textWithStylesCopy.map { pair ->
                pair.copy(
                    second = pair.second.copy(
                        fontSize = if (pair.second.fontSize != TextUnit.Unspecified) {
                            pair.second.fontSize * 0.95
                        } else {
                            pair.second.fontSize
                        },
                        lineHeight = if (pair.second.lineHeight != TextUnit.Unspecified) {
                            pair.second.lineHeight * 0.95
                        } else {
                            pair.second.lineHeight
                        }
                    )
                )
            }
            readyToDraw = false
        } else {
            readyToDraw = true
        }
    }
    // Each part becomes its own paragraph with its own line height, wrapping a span with the text
    // colour, size, weight and family. The annotated string is rebuilt on every recomposition from
    // the current working copy.
    val annotatedString = AnnotatedString.Builder().apply {
        textWithStylesCopy.forEachIndexed { index, (uitext, textStyle) ->
            val text = uitext.asString()
            withStyle(
                style = ParagraphStyle(lineHeight = textStyle.lineHeight)
            ) {
                withStyle(
                    style = SpanStyle(
                        color = color,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        fontFamily = textStyle.fontFamily
                    ),
                ) {
                    append(text)
                }
            }
            // A newline in a paragraph with 0.sp line height separates the parts, and none is
            // appended after the last part.
            if (index != textWithStylesCopy.lastIndex) {
                withStyle(
                    style = ParagraphStyle(lineHeight = 0.sp)
                ) {
                    append("\n")
                }
            }
        }
    }.toAnnotatedString()
    // wrapContentHeight(Top) lets the text take only the height it needs at the top of the area
    // the caller sizes. onTextLayout feeds the fit loop, and drawWithContent draws nothing until
    // readyToDraw is true.
    Text(
        modifier = modifier
            .wrapContentHeight(align = Alignment.Top)
            .drawWithContent {
                if (readyToDraw) {
                    drawContent()
                }
            },
        text = annotatedString,
        onTextLayout = {
            layoutInfo = it
        },
    )
}

/**
 * Tablet layout with the same overlay structure as the phone one. Swipe and tap handling, and the
 * pressed flag, go through TabletOnBoardingBaseScreen. The image's top padding uses only the steps
 * height, with no inset added, and the gap above the bottom container is 16.dp.
 */
@Composable
private fun OnBoardingContentTablet(
    state: OnBoardingUiState,
    currentDirection: OnBoardingDirection?,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onBackPressed: () -> Unit,
    onScreenTimeEnded: () -> Unit,
) {
    val density = LocalDensity.current

    var containerStepsWidgetHeight by remember { mutableStateOf(0.dp) }
    var containerButtonWidgetHeight by remember { mutableStateOf(0.dp) }
    val isPressed = remember { mutableStateOf(false) }

    // isPressed is passed as a State object, so the base screen can set it and this layout pauses
    // the steps widget.
    TabletOnBoardingBaseScreen(
        onPrevious = onPrevious,
        onNext = onNext,
        isPressed = isPressed,
        contentBackGroundColor = state.toBackGroundColor()
    ) {
        val topAlignment = state.imageAlignment == OnBoardingUiState.ImageAlignment.TOP
        val alignmentAnimate by animateAlignmentAsState(
            when (topAlignment) {
                true -> Alignment.TopCenter
                false -> Alignment.BottomCenter
            }
        )

        val alignmentAnimate1 by animateAlignmentAsState(
            when (topAlignment) {
                true -> Alignment.BottomCenter
                false -> Alignment.TopCenter
            }
        )

        ImageContent(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1 - state.textScale)
                .align(alignmentAnimate)
                .padding(
                    top = when (topAlignment) {
                        true -> containerStepsWidgetHeight
                        false -> 0.dp
                    },
                ),
            state = state
        )

        val promoWide = LibraryTheme.typography.promoWide
        val textWithStyles = remember(state) {
            buildList {
                if (state.title != null) {
                    add(
                        state.title to promoWide.copy(
                            fontSize = 44.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 44.sp
                        )
                    )
                }
                if (state.subtitle != null) {
                    add(
                        state.subtitle to promoWide.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 28.sp
                        )
                    )
                }
                if (state.description != null) {
                    add(
                        state.description to promoWide.copy(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp
                        )
                    )
                }
            }
        }

        val topSteps = animateDpAsState(
            if (state.imageAlignment == OnBoardingUiState.ImageAlignment.BOTTOM) containerStepsWidgetHeight else 0.dp,
            label = ""
        )

        val topButton = animateDpAsState(
            when (topAlignment) {
                true -> containerButtonWidgetHeight + 16.dp
                false -> 0.dp
            },
            label = ""
        )
        AutoResizeText(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(state.textScale)
                .align(alignmentAnimate1)
                .padding(
                    start = 20.dp,
                    top = topSteps.value,
                    end = 20.dp,
                    bottom = topButton.value,
                ),
            textWithStyles = textWithStyles,
            color = state.toTextColor()
        )

        //STEPS
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // As on phones, the height is measured outside the padding, so it includes the
                    // 12.dp top padding that the image and text reuse.
                    containerStepsWidgetHeight = with(density) { it.height.toDp() }
                }
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 12.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnBoardingStepsWidget(
                selectedColor = Color.Black,
                maxPage = state.maxPage,
                currentPage = state.page,
                paused = isPressed.value,
                onFinished = onNext,
                onLastPartTimeEnded = onScreenTimeEnded
            )

            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 10.dp)
                    .size(32.dp)
            ) {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(ru.telvolin.books.merge_data.R.drawable.ic_cancel),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }

        // Its measured height feeds containerButtonWidgetHeight, which sets the text's bottom
        // padding when the image is at the top.
        WithAnimationContainer(
            direction = currentDirection,
            state = state,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged {
                    containerButtonWidgetHeight = with(density) { it.height.toDp() }
                },
            content = { }
        )
    }
}
