/*
 * Renders a loaded publisher screen. It shows a toolbar with the title, total count and a share
 * action, then a pull-to-refresh lazy list. The list holds an optional round logo, an optional
 * expandable HTML description and one block per result entry. One image-request absorber is
 * created per composition, attached to the list and passed as the tracker to every painter the
 * screen builds, including the caller-supplied loadPainter used by carousels. Cover entries become
 * horizontal carousels, icon entries become icon blocks with headers from the category mapping
 * below, and empty or other entries draw nothing.
 */
package ru.telvolin.books.publisher.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.publisher.R
import ru.telvolin.books.publisher.ui.entity.ContentDataPublisher
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.AboutWidget
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.widget.IconBlockResult
import ru.telvolin.books.ui.ext.fromHtml

/**
 * Takes its data from state, its click handlers from state's callbacks, and isRefresh only for the
 * refresh indicator. loadPainter receives each carousel image URL together with this screen's
 * absorber, so carousel loads report to the same tracker as the logo and icon blocks.
 */
@Suppress("LongMethod")
@Composable
fun PublishersCard(
    state: ContentDataPublisher.LoadedData,
    isRefresh: Boolean = false,
    loadPainter: @Composable (String, GlideRequestTracker) -> LoadingPainter,
) {
    val context = LocalContext.current
    // byDevice picks between 14 and 28. This value is used only as the absorber's requestsLimit,
    // despite its name.
    val marginBottom = byDevice(14, 28)
    val widthPlaceHolder = 160.dp

    // remember has no keys, so the absorber and the context it captured stay the same across
    // recompositions for as long as this composable stays in the composition.
    val absorber = remember {
        GlideRequestsAbsorberImpl(
            context = context,
            requestsLimit = marginBottom,
            absorberOrientation = AbsorberOrientation.MIXED
        )
    }

    // The expanded flag lives outside the lazy list, so it keeps its value when the description
    // item scrolls off screen and is disposed.
    val isExpanded = remember { mutableStateOf(false) }
    // Both 0 and -1 produce an empty subtitle; for example, a totalCount of 37 shows "37".
    val countItem =
        if (state.totalCount == 0 || state.totalCount == -1) "" else state.totalCount.toString()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Toolbar(
            title = state.title,
            subtitle = countItem,
            onBackPress = state.onBackPressure,
            actions = {
                IconButton(
                    onClick = state.onClickShare,
                    modifier = Modifier.size(32.dp),
                    content = ComposableSingletonsPublishersCardKt.lambda1,
                )
            },
        )

        // Pulling the list calls state.refresh. The spinner follows isRefresh only, so the caller
        // must flip it back to false once loading ends.
        MtsSwipeRefresh(
            isRefreshing = isRefresh,
            onRefresh = state.refresh,
        ) {
            // The same absorber that every painter below uses as its tracker is attached to the
            // list through this modifier.
            LazyColumn(
                modifier = Modifier.absorbGlideRequests(absorber),
                contentPadding = PaddingValues(
                    top = 32.dp,
                    bottom = 20.dp
                )
            ) {
                // The logo item exists only for a non-empty URL, so no circle or 20dp gap is left
                // behind otherwise.
                if (state.imageUrl.isNotEmpty()) {
                    item {
                        // While the state is a placeholder, the fake painter is shown instead of
                        // loading state.imageUrl. When the real load fails, the publisher icon is
                        // shown.
                        val loadingPainter = if (state.isPlaceholder) {
                            fakeLoadingPainter
                        } else {
                            fullUrlPainter(
                                url = state.imageUrl,
                                tracker = absorber,
                                errorIcon = UiR.drawable.ui_ic_publisher
                            )
                        }
                        Box(
                            Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // A 160dp square is clipped to a circle. The placeholder overlay stays
                            // visible while the state is a placeholder or while the painter still
                            // reports that it needs one.
                            Image(
                                painter = loadingPainter.painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(widthPlaceHolder)
                                    .clip(CircleShape)
                                    .defaultPlaceHolder(
                                        visible = state.isPlaceholder || loadingPainter.isNeedPlaceholder(),
                                        shape = CircleShape,
                                        width = widthPlaceHolder,
                                        height = widthPlaceHolder,
                                    )
                            )
                        }

                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }

                if (state.description.isNotEmpty()) {
                    item {
                        val titleAbout = stringResource(R.string.publisher_card_about_publisher)
                        // The description is parsed as HTML each time this item composes.
                        val descriptionWidget = fromHtml(state.description)

                        AboutWidget(
                            title = titleAbout,
                            description = descriptionWidget,
                            expanded = isExpanded,
                            modifier = Modifier.padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = 20.dp
                            ),
                        )

                        // The 40dp gap is added only when result blocks follow the description.
                        if (state.result.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(40.dp))
                        }
                    }
                }

                val result = state.result
                // Items are indexed by position, and each entry is dispatched on its runtime type.
                items(result.size) {
                    when (val res = result[it]) {
                        is ResultCoverUIEntity -> {
                            // return@items ends only this item's lambda. An empty carousel draws
                            // nothing, not even its spacer, but it still takes up an index in the
                            // list.
                            if (res.list.isEmpty()) return@items

                            // The title is resolved to a string once. It serves as the remember
                            // key and as the argument passed to onClickAll.
                            val titleAsString = res.title.asString()

                            // The cached click lambda is rebuilt only when the resolved title text
                            // changes.
                            val onAllClick = remember(titleAsString) {
                                { res.onClickAll(titleAsString) }
                            }

                            // The total shown in the carousel header comes from the entry's own
                            // totalCount, not from the screen-wide count in the toolbar.
                            CarouselAccessHorizontal(
                                horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                                    horizontalListUI = res.list,
                                    title = res.title,
                                    count = res.totalCount,
                                    onAllClick = onAllClick
                                ),
                                loadPainter = { url -> loadPainter(url, absorber) },
                            )

                            Spacer(modifier = Modifier.height(20.dp))
                        }

                        is ResultIconUIEntity -> {
                            // Icon blocks with no items are skipped the same way as empty
                            // carousels.
                            if (res.data.itemList.isEmpty()) return@items
                            val text = res.category.toHeaderText()

                            // Keyed on the header text, the entry and the screen title, so the
                            // lambda is rebuilt when any of them changes.
                            val onAllClick = remember(text, res, state.title) {
                                { res.data.onAllClick(state.title) }
                            }
                            // Icon images use the same absorber as their tracker, and failed loads
                            // fall back to an error icon chosen by the block's type.
                            IconBlockResult(
                                imagePainter = { url ->
                                    fullUrlPainter(
                                        url = url,
                                        tracker = absorber,
                                        errorIcon = res.data.iconBlockType.toErrorRes()
                                    )
                                },
                                shape = CircleShape,
                                iconBlockData = res.data,
                                maxItemsToShow = 5,
                                isMoreVisible = res.data.itemList.size >= 5,
                                onAllClick = onAllClick
                            )

                            Spacer(modifier = Modifier.height(40.dp))
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }
}

/**
 * This is composable because stringResource reads the current resources. BOOK, AUDIO and SERIES
 * get their own headers, and every other category falls back to the genres header.
 */
@Composable
fun CategoryTypeCard.toHeaderText(): String {
    val title = when (this) {
        CategoryTypeCard.BOOK -> R.string.publisher_card_authors_books
        CategoryTypeCard.AUDIO -> R.string.publisher_card_authors_audiobooks
        CategoryTypeCard.SERIES -> R.string.publisher_card_series
        else -> R.string.publisher_card_genres
    }
    return stringResource(title)
}
