/*
 * Builds the lazy-list content of a podcast episode screen: one header item, then one list item
 * for each entry in data.items, drawn by a when over the EpisodeCardItem subtypes. The caller's
 * loaders and click callbacks are passed down to the child widgets. The header gets imageLoader
 * and the three callbacks, icon rows use iconsLoader, and the similar-episode carousel reuses
 * imageLoader. The shared modifier goes to most child blocks, so its padding or width settings
 * repeat on each of them.
 */
package ru.telvolin.books.podcasts.episode.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.podcasts.commonui.GenresCollectionWidget
import ru.telvolin.books.podcasts.episode.entity.EpisodeCardItem
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeUiEntity
import ru.telvolin.books.podcasts.parent.sheet.paddingBottom
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.common.ExpandableText
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.RateContentWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget
import ru.telvolin.books.ui.ext.fromHtml
import ru.telvolin.books.ui.ext.isTablet

internal fun LazyListScope.podcastEpisodeSheet(
    modifier: Modifier,
    data: PodcastEpisodeUiEntity,
    isPlaceholder: Boolean,
    imageLoader: @Composable (String) -> LoadingPainter,
    iconsLoader: @Composable (String, IconBlockType) -> LoadingPainter,
    onListenClick: () -> Unit,
    onPodcastClick: () -> Unit,
    onWishClick: (Boolean) -> Unit
) {
    // header
    item {
        // The header always comes first as its own lazy item. isPlaceholder is passed only here,
        // so the body items below draw the same whether or not placeholders are on.
        PodcastEpisodeCardHeader(
            modifier = modifier,
            card = data,
            isPlaceholder = isPlaceholder,
            imageLoader = imageLoader,
            onListenClick = onListenClick,
            onPodcastClick = onPodcastClick,
            onWishClick = onWishClick
        )
    }
    // main content
    items(count = data.items.size) { index ->
        when (val item = data.items[index]) {
            is EpisodeCardItem.InformationList -> {
                // An InformationList draws all its entries inside one lazy item, so a long list is
                // composed in one piece. Each entry is a title in the secondary text colour above
                // its description in the primary colour, and both are cut to one line.
                item.list.forEach { informationItem ->
                    Column(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = informationItem.title.asString(),
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = LibraryTheme.typography.p4RegularComp,
                        )
                        // Keeps a 2.dp gap between the title and its description, and each entry's
                        // column adds 20.dp below it.
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = informationItem.description.asString(),
                            color = LibraryTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = LibraryTheme.typography.p3RegularComp,
                        )
                    }
                }
            }

            is EpisodeCardItem.IconItems -> {
                // iconsLoader is called twice for each icon with the same URL and block type: once
                // for the painter and once for the in-progress flag. Both calls must give matching
                // state, or the placeholder and the image can disagree.
                item.list.forEach { iconItem ->
                    TitleArrowWidget(
                        modifier = modifier.padding(bottom = 10.dp),
                        title = iconItem.iconItem.title,
                        description = iconItem.iconItem.description.asString(),
                        painter = iconsLoader(iconItem.iconItem.imageUrl, iconItem.iconBlockType).painter,
                        onClick = iconItem.iconItem.onClick,
                        imageShape = CircleShape,
                        isPainterInProgress = iconsLoader(
                            iconItem.iconItem.imageUrl,
                            iconItem.iconBlockType
                        ).isNeedPlaceholder(),
                        isNeedPainter = true
                    )
                }
                // This single 30.dp spacer follows the whole icon group, not each icon, and it is
                // added even when the list is empty.
                Spacer(modifier = Modifier.height(30.dp))
            }

            is EpisodeCardItem.Genres -> {
                GenresCollectionWidget(
                    modifier = modifier.paddingBottom(),
                    genres = item.genres
                )
            }

            is EpisodeCardItem.RateInformation -> {
                // The rating is tied to the episode's own id (data.id), not to anything inside the
                // item. Saving goes through the item's onSaveRating callback.
                RateContentWidget(
                    modifier = modifier
                        .paddingBottom(),
                    contentId = data.id,
                    onRateClick = item.rateInfo.onSaveRating,
                    uiState = item.rateInfo.rateStatusUiEntity,
                )
            }

            is EpisodeCardItem.SimilarEpisodePodcast -> {
                // On tablets the carousel keeps the shared modifier. On other devices it starts
                // from a fresh Modifier, so only the bottom padding applies and none of the shared
                // modifier's settings do.
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = item.list,
                    modifier = if (isTablet()) {
                        modifier
                            .paddingBottom()
                    } else {
                        Modifier
                            .paddingBottom()
                    },
                    loadPainter = imageLoader,
                )
            }

            is EpisodeCardItem.Annotation -> {
                // The expanded flag is remembered inside the lazy item. When the item is scrolled
                // out of composition and back, it goes back to collapsed (false).
                val isExpanded = remember { mutableStateOf(false) }
                // The annotation text is turned from HTML into styled text first. While collapsed,
                // it shows at most 6 lines.
                ExpandableText(
                    text = fromHtml(item.text),
                    modifier = modifier.paddingBottom(),
                    expanded = isExpanded,
                    minimizedMaxLines = 6
                )
            }
            else -> {}
        }
    }
}
