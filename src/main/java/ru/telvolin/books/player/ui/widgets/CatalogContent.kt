/*
 * Renders a catalog's chapter list: CatalogContent builds the list rows for each ChaptersUiData
 * variant and passes them as LazyListScope content to BaseCatalogContent. BaseCatalogContent draws
 * the title and a faded, scrollable LazyColumn that opens at the current chapter, and it hands
 * loadMore to the list state's Scrolled helper. For podcasts, a remembered pagingError flag and
 * the error extension together decide whether an error or retry row goes at the end of the list.
 * The file also offers a shared 200 ms linear tween and a looping Lottie "playing" animation.
 */
package ru.telvolin.books.player.ui.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.telvolin.books.player.R
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.ui.compose.common.error.ErrorPagingList
import ru.telvolin.books.ui.compose.ext.verticalListScrollbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.Scrolled
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.ext.withTransparentContentBrush

@Composable
fun CatalogContent(
    modifier: Modifier = Modifier,
    chaptersData: ChaptersUiData,
    itemPadding: PaddingValues = PaddingValues(horizontal = byDevice(tablet = 20.dp, phone = 40.dp)),
    loadMore: () -> Unit = {}
) {
    // Remembered across recompositions so that, after a paging error, the retry row stays visible
    // while the retry is loading instead of vanishing at once.
    var pagingError by remember { mutableStateOf(false) }
    BaseCatalogContent(modifier, itemPadding, chaptersData, loadMore) {
        when (chaptersData) {
            is ChaptersUiData.Audio -> {
                items(chaptersData.list.count()) { index ->
                    ChapterItemContent(data = chaptersData.list[index], itemPadding = itemPadding, isPlaceholder = chaptersData.isPlaceholder)
                }
            }
            is ChaptersUiData.Podcast -> {
                items(chaptersData.list.count()) { index ->
                    PodcastChapterItemContent(data = chaptersData.list[index], itemPadding = itemPadding, isPlaceholder = chaptersData.isPlaceholder)
                }
                // loading is a nullable Boolean, so != true treats null as not loading. The flag
                // is cleared only once a loaded podcast has no error and nothing is in flight.
                if (chaptersData is ChaptersUiData.Podcast.Loaded && chaptersData.error == null && chaptersData.loading != true) {
                    pagingError = false
                }
                // Example: with error == null, loading == true and pagingError == true, the row
                // shows a loading state and the flag stays true. With the same data but
                // pagingError == false, no row is added, so an ordinary page load shows nothing
                // extra.
                chaptersData.error(pagingError) { loaded, isLoading ->
                    pagingError = loaded.error != null || isLoading
                    item {
                        ErrorPagingList(
                            textColor = LibraryTheme.colors.greyscale800,
                            isLoading = isLoading,
                            onClick = loadMore
                        )
                    }
                }
            }
            // NONE contributes no items, so only the title is shown.
            ChaptersUiData.NONE -> {}
        }
    }
}

@Composable
private fun BaseCatalogContent(
    modifier: Modifier,
    values: PaddingValues,
    data: ChaptersUiData,
    loadMore: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    // The remember has no key, so this value is computed only from the first data. Later data
    // never moves the initial scroll. indexOfFirst returns -1 when no chapter is current, and that
    // case falls back to 0.
    val defaultIndex = remember { data.list.indexOfFirst { it.isCurrent }.takeIf { it >= 0 } ?: 0 }
    val state = rememberLazyListState(initialFirstVisibleItemIndex = defaultIndex)
    state.Scrolled(loadMore = loadMore)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title.asString(),
            modifier = Modifier.padding(values),
            color = LibraryTheme.colors.greyscale0,
            style = LibraryTheme.typography.h4Comp
        )

        // weight(1F) gives the list the height left under the title. The gradient keeps items
        // opaque down to about 88% of the height and fades them to transparent at the bottom.
        // Scrolling is disabled while placeholders are shown.
        LazyColumn(
            state = state,
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .verticalListScrollbar(state)
                .withTransparentContentBrush(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.0f to Color.Black,
                            0.8796f to Color.Black,
                            1f to Color.Transparent
                        )
                    )
                ),
            contentPadding = PaddingValues(top = 8.dp, bottom = 64.dp),
            reverseLayout = false,
            userScrollEnabled = !data.isPlaceholder,
            content = content
        )
    }
}

/**
 * Calls onError only for Podcast.Loaded. Because && binds tighter than ||, the row appears on any
 * error, or while loading only if a paging error was already flagged.
 */
private fun ChaptersUiData.error(
    pagingError: Boolean,
    onError: (ChaptersUiData.Podcast.Loaded, Boolean) -> Unit
) {
    if (this is ChaptersUiData.Podcast.Loaded) {
        val isError = this.error != null || loading == true && pagingError
        if (isError) {
            onError(this, loading == true)
        }
    }
}

@Composable
fun <T> getCatalogAnimation(): TweenSpec<T> = remember {
    tween(
        durationMillis = 200,
        easing = LinearEasing,
    )
}

@Composable
fun PlayingPartAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.part_playing_anim))
    // An iteration count of Int.MAX_VALUE makes the animation repeat in practice without end.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
    LottieAnimation(
        modifier = modifier,
        composition = composition,
        progress = { progress },
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = true
    )
}

/**
 * After each smart cast, the subtype's own isPlaceholder member is read, because a member takes
 * precedence over this extension. NONE is never a placeholder.
 */
private val ChaptersUiData.isPlaceholder: Boolean
    get() {
        return when(this) {
            is ChaptersUiData.Audio -> isPlaceholder
            is ChaptersUiData.NONE -> false
            is ChaptersUiData.Podcast -> isPlaceholder
        }
    }
