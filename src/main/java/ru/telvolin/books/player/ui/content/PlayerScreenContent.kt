/*
 * Draws the audio player screen: a blurred, darkened cover image fills the background, an optional
 * snowfall layer sits over it, and a column on top holds the toolbar, a main content area and the
 * bottom menu. PlayerScreenContent picks the layout from whether the device is a tablet in
 * landscape. In that case the chapter catalog slides into a right-hand pane while the player
 * content narrows and animates its alignment. Otherwise MainPlayerContent swaps the catalog and
 * the book or podcast info in place. MainPlayerContent also lays out the buttons, file title,
 * progress bar and time labels, and the labels read a local second that PlayerProgress updates.
 */
package ru.telvolin.books.player.ui.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.utils.toHourMinuteFormat
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.FragmentBtnUiState
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.ui.widgets.BookInfoContent
import ru.telvolin.books.player.ui.widgets.BottomMenu
import ru.telvolin.books.player.ui.widgets.ButtonsContent
import ru.telvolin.books.player.ui.widgets.CatalogContent
import ru.telvolin.books.player.ui.widgets.PlayerProgress
import ru.telvolin.books.player.ui.widgets.PlayerToolbar
import ru.telvolin.books.player.ui.widgets.PodcastInfoContent
import ru.telvolin.books.player.ui.widgets.getCatalogAnimation
import ru.telvolin.books.ui.compose.ext.SetStatusBarIconsStyle
import ru.telvolin.books.ui.compose.showfall.snowfall
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.gesturesDisabled
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.ext.animateAlignmentAsState
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet

@Composable
fun PlayerScreenContent(
    modifier: Modifier = Modifier,
    uiData: PlayerUiData,
    chaptersData: ChaptersUiData,
    loadMore: () -> Unit,
    blurPainter: @Composable (String?) -> LoadingPainter,
    painter: @Composable (String?) -> LoadingPainter,
) {
    // Computed once per composition and passed to MainPlayerContent, so both composables agree on
    // the side-by-side layout.
    val isLandscapeTablet = isTablet() && isLandscape()
    SetStatusBarIconsStyle(false)
    Box(modifier = modifier
        .fillMaxSize()
        .background(LibraryTheme.colors.greyscale0)
    ) {
        // The caller's blurPainter is called with the cover URL on each composition and returns a
        // LoadingPainter that exposes both a state and a painter.
        val imagePainter = blurPainter(uiData.imageUrl)
        Image(
            painter = remember(imagePainter) {
                // On Error a transparent painter replaces the image, so only the greyscale
                // background and the gradient show. The choice is recomputed only when a different
                // imagePainter instance arrives.
                when (imagePainter.state) {
                    LoadingPainter.ProgressState.Error -> ColorPainter(Color.Transparent)
                    else -> imagePainter.painter
                }
            },
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .gesturesDisabled()
                .drawWithCache {
                    // The stops run from 30% black at the top to 70% black at the bottom.
                    // drawWithCache builds them in its cache block rather than in every draw pass.
                    val imageBackgroundGradient = arrayOf(
                        0f to Color.Black.copy(alpha = 0.3f),
                        1f to Color.Black.copy(alpha = 0.7f)
                    )
                    // The content is drawn first, so the gradient rectangle covers the image and
                    // darkens it.
                    onDrawWithContent {
                        drawContent()
                        drawRect(Brush.verticalGradient(*imageBackgroundGradient))
                    }
                },
            contentScale = ContentScale.Crop
        )
        // This empty full-size Box only carries the snowfall modifier. Because Box draws its
        // children in order, the layer sits above the backdrop and below the controls.
        Box(Modifier
            .snowfall(
                isShow = uiData.isShowNewYearAnimation,
                color = LibraryTheme.colors.greyscale0
            )
            .fillMaxSize())
        // matchParentSize keeps the column the same size as the backdrop, and systemBarsPadding
        // keeps the controls clear of the system bars.
        Column(
            modifier = Modifier
                .matchParentSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fragment chip is shown only while fragmentBtnState is NotFull.
            PlayerToolbar(
                fragmentChipVisible = uiData.fragmentBtnState is FragmentBtnUiState.NotFull,
                actions = uiData.toolbarActions,
                onBackPress = uiData.onBackPressed
            )
            // The side catalog pane is used only in catalog state on a landscape tablet. In every
            // other case MainPlayerContent shows the catalog in place of the info block.
            val isVisibleCatalogOnTablet = uiData.isInCatalogState && isLandscapeTablet

            // The alignment tween and the slide tween animate different value types, so
            // getCatalogAnimation is requested twice, once typed for Float and once for IntOffset.
            val alignmentAnimationSpec: TweenSpec<Float> = getCatalogAnimation()
            val catalogAnimation: TweenSpec<IntOffset> = getCatalogAnimation()
            // weight(1F) gives this box whatever height the toolbar, spacer and bottom menu leave
            // over.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .thenIf(isLandscapeTablet) {
                    Modifier.padding(horizontal = 40.dp)
                }
            ) {
                // The fully qualified name selects the top-level AnimatedVisibility rather than
                // the ColumnScope extension from the enclosing Column. The pane slides by a sixth
                // of its width, so a 600 px pane starts 100 px to the right while it fades in.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isVisibleCatalogOnTablet,
                    enter = slideInHorizontally(catalogAnimation) { it / 6 } + fadeIn(),
                    exit = slideOutHorizontally(catalogAnimation) { it / 6 } + fadeOut(),
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.62f)
                        .align(Alignment.CenterEnd)
                ) {
                    // The pane's 62% width plus the player's 38% width adds up to the full row.
                    // The extra start padding separates the list from the player content.
                    CatalogContent(
                        itemPadding = PaddingValues(start = 16.dp),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 16.dp),
                        chaptersData = chaptersData,
                        loadMore = loadMore
                    )
                }

                // The modifier is built inside composed because animateAlignmentAsState has to run
                // during composition. Opening the catalog moves the narrowed player from Center to
                // CenterStart, and closing it moves the player back.
                MainPlayerContent(
                    modifier = Modifier
                        .fillMaxHeight()
                        .composed {
                            if (isLandscapeTablet) {
                                val alignment by animateAlignmentAsState(
                                    targetAlignment = if (isVisibleCatalogOnTablet) Alignment.CenterStart else Alignment.Center,
                                    alignmentAnimationSpec
                                )
                                this
                                    .fillMaxWidth(0.38f)
                                    .align(alignment)
                            } else this.fillMaxWidth()
                        },
                    uiData = uiData,
                    chaptersData = chaptersData,
                    painter = painter,
                    isLandscapeTablet = isLandscapeTablet,
                    loadMore = loadMore
                )
            }
            Spacer(Modifier.height(12.dp))
            BottomMenu(actions = uiData.bottomActions)
        }
    }
}

/**
 * Lays out the info or catalog area, then the playback buttons, file title, progress bar and
 * current and remaining time labels, top to bottom.
 */
@Composable
private fun MainPlayerContent(
    modifier: Modifier,
    uiData: PlayerUiData,
    chaptersData: ChaptersUiData,
    painter: @Composable (String?) -> LoadingPainter,
    isLandscapeTablet: Boolean,
    loadMore: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cover is drawn scaled while playBtnState is PAUSE, and the value is recomputed only
        // when that state changes.
        val isScaled = remember(uiData.playBtnState) { uiData.playBtnState == PlayState.PAUSE }
        // On a landscape tablet no in-place switch is made, because the catalog already has its
        // own side pane.
        if (isLandscapeTablet) {
            // The smart cast to PodcastData gives access to onPodcastClicked. The podcast variant
            // also receives fileTitle as podcastInfo, while the book variant gets book progress
            // and seconds to the end instead.
            if (uiData is PlayerUiDataImpl.PodcastData) {
                PodcastInfoContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    loadingPainter = painter,
                    imageUrl = uiData.imageUrl,
                    liveImageUrl = uiData.liveImageUrl,
                    isPlaceholder = uiData.isPlaceholder,
                    isScaled = isScaled,
                    title = uiData.bookTitle,
                    description = uiData.description,
                    fragmentBtnState = uiData.fragmentBtnState,
                    podcastInfo = uiData.fileTitle,
                    isCastingPlaying = uiData.isCastingPlaying,
                    castingDeviceName = uiData.castingPlayingName,
                    onPodcastClicked = uiData.onPodcastClicked
                )
            } else {
                BookInfoContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    loadingPainter = painter,
                    imageUrl = uiData.imageUrl,
                    liveImageUrl = uiData.liveImageUrl,
                    isPlaceholder = uiData.isPlaceholder,
                    isScaled = isScaled,
                    title = uiData.bookTitle,
                    description = uiData.description,
                    totalProgress = uiData.bookProgress,
                    secondsForEnd = uiData.secondForBookEnd,
                    fragmentBtnState = uiData.fragmentBtnState,
                    isCastingPlaying = uiData.isCastingPlaying,
                    castingDeviceName = uiData.castingPlayingName
                )
            }
        } else {
            // Opening the catalog slides it up from half its height while the info block shrinks
            // to half scale and fades out. Closing does the reverse. The weight lets this area
            // take the height left after the controls below it.
            AnimatedContent(
                targetState = uiData.isInCatalogState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                label = "",
                transitionSpec = {
                    if (this.targetState) {
                        (
                            slideInVertically { it / 2 } + fadeIn() togetherWith
                                scaleOut(targetScale = 0.5f) + fadeOut()
                            )
                    } else {
                        (
                            scaleIn(initialScale = 0.5f) + fadeIn() togetherWith
                                slideOutVertically { it / 2 } + fadeOut()
                            )
                    }
                }
            ) {
                // `it` is the target state this content slot was created for, so the outgoing and
                // incoming slots keep their own branch during the transition.
                if (it) {
                    CatalogContent(
                        chaptersData = chaptersData,
                        loadMore = loadMore
                    )
                } else {
                    if (uiData is PlayerUiDataImpl.PodcastData) {
                        PodcastInfoContent(
                            loadingPainter = painter,
                            imageUrl = uiData.imageUrl,
                            liveImageUrl = uiData.liveImageUrl,
                            isPlaceholder = uiData.isPlaceholder,
                            isScaled = isScaled,
                            title = uiData.bookTitle,
                            description = uiData.description,
                            fragmentBtnState = uiData.fragmentBtnState,
                            podcastInfo = uiData.fileTitle,
                            isCastingPlaying = uiData.isCastingPlaying,
                            castingDeviceName = uiData.castingPlayingName,
                            onPodcastClicked = uiData.onPodcastClicked
                        )
                    } else {
                        BookInfoContent(
                            loadingPainter = painter,
                            imageUrl = uiData.imageUrl,
                            liveImageUrl = uiData.liveImageUrl,
                            isPlaceholder = uiData.isPlaceholder,
                            isScaled = isScaled,
                            title = uiData.bookTitle,
                            description = uiData.description,
                            totalProgress = uiData.bookProgress,
                            secondsForEnd = uiData.secondForBookEnd,
                            fragmentBtnState = uiData.fragmentBtnState,
                            isCastingPlaying = uiData.isCastingPlaying,
                            castingDeviceName = uiData.castingPlayingName
                        )
                    }
                }
            }
        }
        // The button row's maximum width is chosen by byDevice between 368 dp and 448 dp, and the
        // row is centred.
        ButtonsContent(
            uiData = uiData,
            modifier = Modifier
                .widthIn(max = byDevice(368.dp, 448.dp))
                .padding(horizontal = 20.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(20.dp))
        // For podcasts the title text is empty, because the file title is already passed to
        // PodcastInfoContent. While isPlaceholder is set, a 100 by 16 dp placeholder shape is
        // shown.
        Text(
            text = if (uiData is PlayerUiDataImpl.PodcastData) "" else uiData.fileTitle,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .defaultPlaceHolder(
                    uiData.isPlaceholder,
                    shape = CircleShape,
                    width = 100.dp,
                    height = 16.dp
                ),
            style = LibraryTheme.typography.c1RegularComp,
            color = LibraryTheme.colors.greyscale0,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(8.dp))
        // Destructuring the MutableState yields the value and its setter. The value is seeded from
        // uiData.currentSecond only on first composition, since remember has no key here.
        val (currentSecond, onCurrentTime) = remember { mutableStateOf(uiData.currentSecond) }
        // PlayerProgress reports seconds through updateLocalSecond, so the time labels follow the
        // second it reports rather than uiData.currentSecond directly.
        PlayerProgress(
            uiData = uiData,
            isLandscapeTablet = isLandscapeTablet,
            updateLocalSecond = onCurrentTime
        )
        Spacer(Modifier.height(12.dp))
        // Landscape tablets always get 20 dp of side padding, and other devices get 20 dp or 40 dp
        // as byDevice selects.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (isLandscapeTablet) 20.dp else byDevice(20.dp, 40.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The formatted string is rebuilt only when the local second changes.
            val currentTimeString = remember(currentSecond) { currentSecond.toHourMinuteFormat() }
            val maxSeconds = uiData.maxSeconds
            // Remaining time is maxSeconds minus the current second, clamped at zero and prefixed
            // with a minus sign. For example, a maximum of 3600 and a current second of 600
            // formats 3000 seconds, while a current second of 4000 formats 0.
            val elapsedTime = remember(currentSecond, maxSeconds) {
                "-${
                    (if (currentSecond < uiData.maxSeconds) uiData.maxSeconds - currentSecond else 0L)
                        .toHourMinuteFormat()
                }"
            }
            // The current-time label is drawn at half-opacity greyscale0 and shows a 60 by 12 dp
            // placeholder while isPlaceholder is set.
            Text(
                text = currentTimeString,
                modifier = Modifier
                    .defaultPlaceHolder(
                        uiData.isPlaceholder,
                        shape = CircleShape,
                        width = 60.dp,
                        height = 12.dp
                    ),
                style = LibraryTheme.typography.c1MediumComp,
                color = LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
            )
            // The remaining-time label uses the same style and placeholder, and SpaceBetween
            // pushes it to the right end of the row.
            Text(
                text = elapsedTime,
                modifier = Modifier
                    .defaultPlaceHolder(
                        uiData.isPlaceholder,
                        shape = CircleShape,
                        width = 60.dp,
                        height = 12.dp
                    ),
                style = LibraryTheme.typography.c1MediumComp,
                color = LibraryTheme.colors.greyscale0.copy(alpha = 0.5f)
            )
        }
    }
}
