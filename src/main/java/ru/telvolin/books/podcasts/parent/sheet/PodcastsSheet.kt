/*
 * Builds the scrollable body of a podcast card as lazy-list content that podcastsSheet appends to
 * a caller's LazyListScope. The body starts with an action item: a listen button when the podcast
 * is available, otherwise a wish button and an availability notice. Next comes a tab row, and then
 * either the paginated episode list or the information section, chosen by availability and the
 * selected tab index. The episode list turns a PodcastsEpisodeListState into one of three things:
 * a retry item, a skeleton, or a sort header with episode rows and a load-more footer. The
 * information section renders each CardItem in the order given. User actions leave only through
 * callbacks carried in the parameters and state objects, and every image comes from the
 * caller-supplied imageLoader.
 */
package ru.telvolin.books.podcasts.parent.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.content.ui.widget.TabsWidget
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.utils.toDateFormat
import ru.telvolin.books.multicard.ui.multicard.header.AvailabilityInformationWidget
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.podcasts.commonui.GenresCollectionWidget
import ru.telvolin.books.podcasts.parent.ppc.providers.LoadMoreButtonState
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsEpisodeListState
import ru.telvolin.books.podcasts.parent.ui.entity.CardItem
import ru.telvolin.books.podcasts.parent.ui.entity.PodcastsCardUiEntity
import ru.telvolin.books.ui.compose.carousel.ContentWishButton
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.common.ExpandableText
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.error.ErrorPagingList
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.RateContentWidget
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.SortWidget
import ru.telvolin.books.ui.compose.widget.arrow.TitleArrowWidget
import ru.telvolin.books.ui.ext.fromHtml

/**
 * Adds 40dp of bottom padding. It is public and top-level, so any Modifier in the module can use
 * it. Because padding insets whatever comes after it in the chain, calling it before or after
 * other modifiers changes where the space lands.
 */
fun Modifier.paddingBottom(): Modifier = this.padding(bottom = 40.dp)
/**
 * Adds 20dp on the left and right. The episode rows and the information blocks use it to line up
 * with the 20dp inset of the action buttons.
 */
fun Modifier.paddingHorizontal(): Modifier = this.padding(horizontal = 20.dp)

/**
 * Placeholder layout shown while the first page of episodes loads. It imitates the real list with
 * a title bar and a fixed number of blank episode blocks, each sized roughly like a real row.
 */
@Composable
private fun PodcastsEpisodesListSkeletonWidget(
    modifier: Modifier,
) {
    // The horizontal padding comes from byDevice, which is given a 20dp value and an 86dp value,
    // so the skeleton inset can differ from the 20dp used by real rows.
    Column(
        modifier = modifier.padding(byDevice(PaddingValues(horizontal = 20.dp), PaddingValues(horizontal = 86.dp))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty Text whose only purpose is to carry a placeholder box of 202 by 32dp, standing in
        // for the sort header.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .height(32.dp)
                .fillMaxWidth()
                .defaultPlaceHolder(true, width = 202.dp, height = 32.dp),
            text = "",
        )

        // Always draws exactly 20 fake rows, whatever the real page size turns out to be.
        repeat(20) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A 60dp-tall placeholder that stands in for the episode number, title and
                // annotation lines.
                Text(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .height(60.dp)
                        .fillMaxWidth()
                        .defaultPlaceHolder(true, width = 335.dp, height = 60.dp),
                    text = "",
                )
                // SpaceBetween pushes the two placeholders to opposite edges, the same way the
                // real play control and the menu icon are placed.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A 117 by 32dp block in the position of the play icon and its listen-state
                    // label.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(117.dp, 32.dp)
                            .defaultPlaceHolder(true, width = 117.dp, height = 32.dp),
                        text = "",
                    )
                    // A 32dp square in the position of the 32dp menu icon.
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(32.dp, 32.dp)
                            .defaultPlaceHolder(true, width = 32.dp, height = 32.dp),
                        text = "",
                    )
                }
            }
        }
    }
}

/**
 * Appends the whole card body to the lazy list. selectedTab and episodesState only matter when
 * data.isAvailable is true. When it is false, the information section is always shown and no tabs
 * are added. requestTracker is passed through unchanged.
 */
internal fun LazyListScope.podcastsSheet(
    modifier: Modifier,
    data: PodcastsCardUiEntity,
    requestTracker: GlideRequestTracker?,
    selectedTab: Int,
    episodesState: PodcastsEpisodeListState,
    imageLoader: @Composable (imageUrl: String, iconBlockType: IconBlockType?) -> LoadingPainter,
    onListenClick: () -> Unit,
    onSelectTab: (Int) -> Unit,
    onWishClick: (Boolean) -> Unit,
) {
    // The first lazy item holds the primary action. Keeping it in its own item means it scrolls
    // away with the list.
    item {
        if (data.isAvailable) {
            // The width is fixed to the full screen width and the 20dp side padding is then inset
            // inside it. On a 360dp screen that leaves 320dp for the button content, plus 20dp
            // below it.
            PrimaryButton(
                modifier = modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                text = UiText.ResourceText(R.string.podcasts_listen_button).asString(),
                onClick = { onListenClick() },
            )
        } else {
            // Unavailable podcasts get a wish toggle in place of the listen button. The current
            // state comes from data.wishState, and the new value is reported through onWishClick.
            ContentWishButton(
                modifier = modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .clipBackground(LibraryTheme.colors.backgroundInverted, RoundedCornerShape(8.dp)),
                wishState = data.wishState,
                background = LibraryTheme.colors.controlSecondaryActive,
                textColorNone = LibraryTheme.colors.textInverted,
                iconColorNone = LibraryTheme.colors.textInverted,
                textStyle = LibraryTheme.typography.p3MediumComp,
                onWishClick = onWishClick,
            )
            // Shown only for unavailable podcasts, directly under the wish button and with the
            // same full-width and 20dp inset.
            AvailabilityInformationWidget(
                modifier = modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                text = UiText.ResourceText(R.string.podcast_unavailable_content_information_title),
            )
            // An extra 20dp gap that exists only in the unavailable branch. It separates the
            // notice from the information section that follows.
            Spacer(modifier.height(20.dp).fillMaxWidth())
        }
    }
    // This second item is added in every case, but when the podcast is unavailable it composes
    // nothing.
    item {
        if (data.isAvailable) {
            // The tab labels are listed in index order: episodes at 0 and about at 1. The
            // selectedTab checks below depend on exactly this order. Tab taps are passed straight
            // to onSelectTab, so the caller owns the selected index.
            TabsWidget(
                modifier.fillMaxWidth(),
                Modifier.background(LibraryTheme.colors.backgroundModal),
                selectedTab,
                listOf(stringResource(R.string.podcasts_tab_episodes), stringResource(R.string.podcasts_tab_about)),
                onSelectTab,
            )
            // A 40dp gap between the tab row and whichever section follows it.
            Spacer(modifier.height(40.dp).fillMaxWidth())
        }
    }

    if (data.isAvailable) {
        // Index 0 shows the episode list. If selectedTab is neither 0 nor 1, neither branch runs
        // and nothing follows the tabs.
        if (selectedTab == 0) {
            episodeListPaginated(
                modifier = modifier,
                episodesState = episodesState,
            )
        }
        // Index 1 shows the same information section that unavailable podcasts get.
        if (selectedTab == 1) {
            podcastInformation(
                modifier = modifier,
                data = data,
                requestTracker = requestTracker,
                imageLoader = imageLoader,
            )
        }
    } else {
        // Unavailable podcasts skip the tab logic and always show the information section.
        podcastInformation(
            modifier = modifier,
            data = data,
            requestTracker = requestTracker,
            imageLoader = imageLoader,
        )
    }
}

/**
 * Expands one episode-list state into lazy items. Error and Loading each add a single item. Loaded
 * adds a sort header, a spacer, one item per episode and a load-more footer item.
 */
private fun LazyListScope.episodeListPaginated(
    modifier: Modifier,
    episodesState: PodcastsEpisodeListState,
) {
    when (episodesState) {
        is PodcastsEpisodeListState.Error -> {
            // The retry control is always drawn in its non-loading form. A tap calls the state's
            // own onRepeatClick.
            item {
                ErrorPagingList(
                    modifier = modifier,
                    isLoading = false,
                    onClick = episodesState.onRepeatClick,
                )
            }
        }
        is PodcastsEpisodeListState.Loaded -> {
            // The sort header shows the current sort label from the state, and a tap goes to the
            // state's onSortClick.
            item {
                SortWidget(
                    modifier = modifier.fillMaxWidth(),
                    title = episodesState.sortTitle.asString(),
                    onClick = episodesState.onSortClick,
                )
            }
            item {
                Spacer(modifier.height(16.dp).fillMaxWidth())
            }

            // Episodes are added without keys, so any remembered values stay tied to list
            // position.
            items(episodesState.episodes) { episode ->
                with(episode) {
                    // isSystemInDarkTheme reads the device setting, not LibraryTheme. The menu
                    // icon therefore follows the system mode.
                    val isDark = isSystemInDarkTheme()
                    // Keyed on isDark, so the drawable is chosen again only when the system theme
                    // flips. Dark mode uses the night variant.
                    val etcIcon = remember(isDark) {
                        if (isDark) R.drawable.podcast_episode_etc_night else R.drawable.podcast_episode_etc
                    }
                    val titleColor = LibraryTheme.colors.textPrimary
                    val subTitleColor = LibraryTheme.colors.textSecondary
                    val grayColor = LibraryTheme.colors.textTertiary

                    // Recomputed when isListened or the theme colors change. Listened episodes use the
                    // tertiary text color for the title and the secondary lines, and unlistened
                    // ones use primary and secondary.
                    val listenStateColor = remember(isListened, grayColor, titleColor) {
                        if (isListened) grayColor else titleColor
                    }
                    val textGrayColor = remember(isListened, grayColor, subTitleColor) {
                        if (isListened) grayColor else subTitleColor
                    }

                    // The whole row calls onItemClick. The play and menu images inside it have
                    // their own clickable, so a tap on them goes to their handlers and not to this
                    // one.
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .paddingHorizontal()
                            .clickable(onClick = onItemClick),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Text(
                                    text = episodeNumber.asString(),
                                    color = textGrayColor,
                                    textAlign = TextAlign.Start,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = LibraryTheme.typography.c1RegularComp,
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // The dot separator and the date are drawn only when publishedDate
                                // is positive. With 0 or a negative value, the row shows just the
                                // episode number.
                                if (publishedDate > 0) {
                                    Box(
                                        modifier = Modifier
                                            .size(2.dp)
                                            .clip(CircleShape)
                                            .background(textGrayColor)
                                            .align(Alignment.CenterVertically),
                                    )

                                    Spacer(modifier = Modifier.width(4.dp))
                                    // The date text is formatted by toDateFormat and uses the same
                                    // secondary or listened color as the episode number.
                                    Text(
                                        text = publishedDate.toDateFormat(),
                                        color = textGrayColor,
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = LibraryTheme.typography.c1RegularComp,
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            // The title may take up to two lines and ellipsizes after that. Its
                            // color follows listenStateColor.
                            Text(
                                text = episodeTitle.asString(),
                                color = listenStateColor,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = LibraryTheme.typography.p4MediumComp,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // An empty annotation hides only the text. The 4dp spacer above it
                            // still stays in place. When present, the annotation is parsed as HTML
                            // and clipped to one line.
                            if (episodeAnnotation.asString().isNotEmpty()) {
                                Text(
                                    text = fromHtml(episodeAnnotation.asString()),
                                    color = textGrayColor,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LibraryTheme.typography.c1RegularComp,
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Keyed on the episode value itself, so the icon is chosen again
                                // whenever a different or unequal episode reaches this slot. When
                                // isPlayButtonActive is true the play drawable is shown,
                                // otherwise the pause drawable.
                                val playIcon = remember(this@with) {
                                    if (isPlayButtonActive) {
                                        R.drawable.podcast_episode_play_button
                                    } else {
                                        R.drawable.podcast_episode_pause_putton
                                    }
                                }
                                // Left group: the play or pause icon, 32dp and circular, which
                                // calls onPlayEpisodeClick, followed by the listen-state label.
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(id = playIcon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(32.dp)
                                            .clip(CircleShape)
                                            .clickable(onClick = onPlayEpisodeClick),
                                    )

                                    Spacer(modifier = Modifier.width(8.dp))
                                    // Unlike the other secondary lines, this label always uses the
                                    // secondary color, whether or not the episode has been
                                    // listened to.
                                    Text(
                                        text = listenState.asString(),
                                        color = subTitleColor,
                                        textAlign = TextAlign.Start,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = LibraryTheme.typography.c1RegularComp,
                                    )
                                }

                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The 18dp storage indicator appears only for stored episodes.
                                    // Because SpaceBetween pins this group to the end, the menu
                                    // icon stays at the right edge either way.
                                    if (isEpisodeInStorage) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_podcast_episode_storage_indicator),
                                            contentDescription = null,
                                            modifier = Modifier.size(18.dp),
                                        )
                                    }

                                    Spacer(modifier = Modifier.width(7.dp))
                                    // The menu icon drawable depends on the theme and calls
                                    // onEtcClick when tapped.
                                    Image(
                                        painter = painterResource(id = etcIcon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(32.dp)
                                            .clickable(onClick = onEtcClick),
                                    )
                                }
                            }

                            // Each row ends with a 12dp gap, a 1dp divider and another 12dp gap,
                            // so the last episode also gets a divider.
                            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(LibraryTheme.colors.backgroundSecondary),
                            )
                            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                        }
                    }
                }
            }
            // The footer item is added in every case. VISIBLE and LOADING draw the same button,
            // GONE draws nothing.
            item {
                when (episodesState.loadMoreButtonState) {
                    LoadMoreButtonState.VISIBLE -> {
                        SecondaryButton(
                            text = UiText.ResourceText(R.string.podcast_episodes_list_load_more).asString(),
                            onClick = episodesState.onLoadMoreClick,
                            modifier = modifier
                                .width(LocalConfiguration.current.screenWidthDp.dp)
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp,
                                ),
                        )
                    }

                    LoadMoreButtonState.GONE -> Unit
                    // While a page loads, the button keeps its label and its onLoadMoreClick
                    // handler but is drawn with isLoading set to true.
                    LoadMoreButtonState.LOADING -> SecondaryButton(
                        text = UiText.ResourceText(R.string.podcast_episodes_list_load_more).asString(),
                        onClick = episodesState.onLoadMoreClick,
                        modifier = modifier
                            .width(LocalConfiguration.current.screenWidthDp.dp)
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = 20.dp,
                            ),
                        isLoading = true,
                    )
                }
            }
        }
        is PodcastsEpisodeListState.Loading -> {
            // The first page shows one item holding the whole skeleton, not one item per
            // placeholder row.
            item {
                PodcastsEpisodesListSkeletonWidget(
                    modifier = modifier
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Renders each entry of data.items as its own lazy item, following the order the entity provides
 * and switching on the CardItem subtype.
 */
private fun LazyListScope.podcastInformation(
    modifier: Modifier,
    data: PodcastsCardUiEntity,
    requestTracker: GlideRequestTracker?,
    imageLoader: @Composable (imageUrl: String, iconBlockType: IconBlockType?) -> LoadingPainter,
) {
    items(data.items) { pageItem ->
        when (pageItem) {
            is CardItem.Annotation -> {
                // Plain remember keeps the expanded flag for as long as this item slot stays
                // composed. ExpandableText receives it as a MutableState and can both read and
                // change it.
                val expanded = remember { mutableStateOf(false) }
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The annotation HTML is parsed and starts collapsed to 6 lines.
                    ExpandableText(
                        text = fromHtml(pageItem.text),
                        modifier = Modifier.paddingBottom().paddingHorizontal(),
                        expanded = expanded,
                        minimizedMaxLines = 6,
                    )
                }
            }
            is CardItem.Genres ->
                GenresCollectionWidget(
                    modifier = modifier.fillMaxWidth().paddingBottom().paddingHorizontal(),
                    genres = pageItem.genres,
                )

            is CardItem.IconItems -> {
                // Every icon entry is composed inside this single lazy item. imageLoader is called
                // twice per entry with the same arguments: once for the painter and once to ask
                // whether a placeholder is still needed.
                pageItem.list.forEach { items ->
                    TitleArrowWidget(
                        modifier = modifier
                            .paddingHorizontal()
                            .padding(bottom = 10.dp),
                        title = items.iconItem.title,
                        description = items.iconItem.description.asString(),
                        painter = imageLoader(items.iconItem.imageUrl, items.iconBlockType).painter,
                        imageShape = CircleShape,
                        isPainterInProgress = imageLoader(items.iconItem.imageUrl, items.iconBlockType).isNeedPlaceholder(),
                        isNeedPainter = true,
                        onClick = items.iconItem.onClick,
                    )
                }
                // A 30dp gap closes the icon group, in addition to the 10dp bottom padding on each
                // entry.
                Spacer(modifier.height(30.dp).fillMaxWidth())
            }
            is CardItem.InformationList -> {
                // Each information pair becomes a title line and a description line. Both are
                // limited to one line and have 40dp of bottom padding.
                pageItem.list.forEach { item ->
                    Column(
                        modifier = modifier
                            .fillMaxWidth()
                            .paddingHorizontal()
                            .paddingBottom(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = item.title.asString(),
                            color = LibraryTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = LibraryTheme.typography.p4RegularComp,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = item.description.asString(),
                            color = LibraryTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = LibraryTheme.typography.p3RegularComp,
                        )
                    }
                }
            }
            is CardItem.RateInformation -> {
                // The rating widget receives the card's own id, data.id, and not anything from the
                // item. Saving a rating goes to rateInfo.onSaveRating.
                RateContentWidget(
                    modifier = modifier.paddingBottom().paddingHorizontal(),
                    contentId = data.id,
                    onRateClick = pageItem.rateInfo.onSaveRating,
                    uiState = pageItem.rateInfo.rateStatusUiEntity,
                )
            }
            is CardItem.SimilarPodcasts -> {
                // The carousel loads images through the same imageLoader, with a null icon block
                // type.
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = pageItem.list,
                    modifier = modifier.paddingBottom(),
                    loadPainter = { imageLoader(it, null) },
                )
            }
        }
    }
}
