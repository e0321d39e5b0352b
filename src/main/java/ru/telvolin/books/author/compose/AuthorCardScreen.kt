/*
 * Renders the author card: a toolbar with the author's name, a count subtitle and a share action,
 * above a pull-to-refresh list. The list holds the photo, roles, an expandable HTML description, a
 * favourites control whose form follows the wish state, and one carousel or icon block per
 * non-empty result section. Every remote image here, including carousel covers drawn through the
 * caller's loadPainter, is loaded with one GlideRequestsAbsorberImpl that is remembered for the
 * screen and also attached to the list. All click and refresh handlers come from the LoadedData
 * state, so the screen keeps only the absorber and the description's expanded flag as its own
 * state. toHeaderText turns a section category into the text passed to that section's "all"
 * handler.
 */
package ru.telvolin.books.author.compose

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import ru.telvolin.books.author.R
import ru.telvolin.books.author.entity.ContentDataAuthor
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.AbsorberOrientation
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorber
import ru.telvolin.books.core.manager.image.GlideRequestsAbsorberImpl
import ru.telvolin.books.core.manager.image.absorbGlideRequests
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.common.ExpandableText
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryNegativeButton
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.common.swiperefresh.MtsSwipeRefresh
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.card.CategoryTypeCard
import ru.telvolin.books.ui.compose.entity.card.ResultCoverUIEntity
import ru.telvolin.books.ui.compose.entity.card.ResultIconUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.toErrorRes
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.ui.fakeLoadingPainter
import ru.telvolin.books.ui.compose.utils.byDevice
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.utils.thenIf
import ru.telvolin.books.ui.compose.widget.IconBlockResult
import ru.telvolin.books.ui.ext.fromHtml
import ru.telvolin.books.ui.ext.isTablet

/**
 * isRefresh only drives the swipe-refresh indicator, and the refresh itself goes through
 * state.onRefresh. loadPainter is used only for cover carousels, while the photo and icon blocks
 * call fullUrlPainter directly with the same absorber.
 */
@Composable
fun AuthorCardScreen(
    state: ContentDataAuthor.LoadedData,
    loadPainter: @Composable (String, GlideRequestsAbsorber) -> LoadingPainter,
    isRefresh: Boolean = false,
) {
    val context = LocalContext.current
    // Tablets get 14 and phones get 22. The value is only handed to the absorber constructor
    // below.
    val widthImage = byDevice(tablet = 14, phone = 22)
    // Remembered with no keys, so it is built once for this screen instance. A later change in
    // context or widthImage does not rebuild it, and every painter below reports to this same
    // object.
    val imageAbsorber =
        remember {
            GlideRequestsAbsorberImpl(context, widthImage, AbsorberOrientation.MIXED)
        }
    // Kept at screen level, not inside the description item. LazyColumn disposes items that scroll
    // off screen, so state remembered inside the item would reset the text to collapsed when the
    // user scrolled back.
    val isExpandedDescription = remember {
        mutableStateOf(false)
    }
    val context2 = LocalContext.current
    val resources = context2.resources

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A count of 0 or -1 leaves the subtitle empty. Any other count, for example 3, picks the
        // plural form for 3 and formats 3 into it.
        val menu: String = when (state.totalCount) {
            0, -1 -> ""
            else -> {
                resources.getQuantityString(R.plurals.author_plural, state.totalCount, state.totalCount)
            }
        }
        Toolbar(
            title = state.name,
            subtitle = menu,
            actions = {
                IconButton(
                    modifier = Modifier.size(32.dp),
                    onClick = state.onClickShare,
                    content = ComposableSingletonsAuthorCardScreenKt.lambda1,
                )
            },
            onBackPress = state.onBackPressed,
        )
        // The whole list sits inside the refresh container. Pulling down anywhere calls
        // state.onRefresh, while isRefresh controls the spinner.
        MtsSwipeRefresh(isRefreshing = isRefresh, onRefresh = state.onRefresh) {
            // The absorber that each painter below receives as tracker is also attached to this
            // scrolling list through absorbGlideRequests.
            LazyColumn(
                modifier = Modifier
                    .absorbGlideRequests(imageAbsorber),
                contentPadding = PaddingValues(top = 32.dp, bottom = 20.dp),
            ) {
                // With no URL, the photo item is skipped unless the state is a placeholder. In
                // that case fakeLoadingPainter is used, so the placeholder circle still appears.
                if (state.imageUrl.isNotEmpty() || state.isPlaceHolder) {
                    item {
                        val imageLoadingPainter = if (state.isPlaceHolder) {
                            fakeLoadingPainter
                        } else {
                            // If the load fails, the painter falls back to the person icon.
                            fullUrlPainter(
                                state.imageUrl,
                                tracker = imageAbsorber,
                                errorIcon = ru.telvolin.books.ui.R.drawable.ui_ic_person,
                            )
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            val widthImagePerson = 160
                            // The 160 dp image is clipped to a circle. It is covered by a circular
                            // placeholder of the same size while the state is a placeholder or the
                            // painter reports that it needs one.
                            Image(
                                painter = imageLoadingPainter.painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(widthImagePerson.dp)
                                    .clip(CircleShape)
                                    .defaultPlaceHolder(
                                        visible = state.isPlaceHolder || imageLoadingPainter.isNeedPlaceholder(),
                                        shape = CircleShape,
                                        height = widthImagePerson.dp,
                                        width = widthImagePerson.dp,
                                    ),
                            )
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
                // Roles and description each add an item only when non-empty, so a missing field
                // leaves no extra spacer.
                if (state.roles.isNotEmpty()) {
                    item {
                        Text(
                            text = state.roles,
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            textAlign = TextAlign.Start,
                            style = LibraryTheme.typography.h4Wide,
                            color = LibraryTheme.colors.textHeadline,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                if (state.description.isNotEmpty()) {
                    item {
                        // The description is HTML, which fromHtml converts before it goes to
                        // ExpandableText with minimizedMaxLines of 5 and the screen-level expanded
                        // flag.
                        val color = fromHtml(state.description)
                        ExpandableText(
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            text = color,
                            expanded = isExpandedDescription,
                            minimizedMaxLines = 5,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // ADDED shows a remove button and NONE shows an add button, and both call
                        // the same onAuthorFavoriteStateClick. IN_PROGRESS shows a spinner
                        // instead, and any other state leaves the box empty.
                        when (state.favouriteState) {
                            WishState.ADDED -> {
                                SecondaryNegativeButton(
                                    modifier = Modifier
                                        .padding(start = 20.dp, end = 20.dp)
                                        .thenIf(isTablet) {
                                            Modifier.width(400.dp)
                                        }
                                        .defaultPlaceHolder(
                                            visible = state.isPlaceHolder,
                                        ),
                                    text = stringResource(R.string.author_card_remove_from_favourites),
                                    onClick = state.onAuthorFavoriteStateClick,
                                )
                            }

                            WishState.NONE -> {
                                PrimaryButton(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                                        .thenIf(isTablet) {
                                            Modifier.width(400.dp)
                                        }
                                        .defaultPlaceHolder(
                                            visible = state.isPlaceHolder,
                                        ),
                                    text = stringResource(R.string.author_card_add_to_favourites),
                                    onClick = state.onAuthorFavoriteStateClick,
                                )
                            }

                            WishState.IN_PROGRESS -> {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .thenIf(isTablet) {
                                            Modifier.width(400.dp)
                                        }
                                        .size(size = 44.dp),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // The 32 dp spinner with 6 dp vertical padding fills the 44 dp
                                    // row height, so the layout height stays close to that of a
                                    // button.
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .padding(vertical = 6.dp)
                                            .size(size = 32.dp)
                                            .align(Alignment.Center),
                                        color = LibraryTheme.colors.iconPrimary,
                                        strokeWidth = 2.5.dp,
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Each result section becomes one list entry. Cover sections render as carousels
                // and icon sections as icon blocks, and any other type renders nothing.
                items(state.result) { result ->
                    when (result) {
                        is ResultCoverUIEntity -> {
                            // An empty list skips even the 40 dp spacer, so empty sections take no
                            // vertical space.
                            if (result.list.isNotEmpty()) {
                                Spacer(
                                    modifier = Modifier
                                        .height(40.dp),
                                )
                                val title = result.title.asString()
                                // Keyed on the resolved title, so the carousel receives the same
                                // lambda object across recompositions until the title text
                                // changes. When invoked, it passes that title to onClickAll.
                                val onAllClick = remember(title) {
                                    {
                                        result.onClickAll.invoke(title)
                                    }
                                }
                                // Covers are painted through the caller's loadPainter together
                                // with this screen's absorber.
                                CarouselAccessHorizontal(
                                    horizontalCarouselUIEntity = HorizontalCarouselUIEntity.Data(
                                        result.list,
                                        result.title,
                                        result.totalCount,
                                        onAllClick,
                                    ),
                                ) { url ->
                                    loadPainter(url, imageAbsorber)
                                }
                            }
                        }

                        is ResultIconUIEntity -> {
                            if (result.data.itemList.isNotEmpty()) {
                                Spacer(
                                    modifier = Modifier
                                        .height(40.dp),
                                )
                                // Publisher logos are drawn in circles, and every other icon block
                                // type is drawn in rectangles.
                                val shape = if (result.data.iconBlockType == IconBlockType.PUBLISHER) {
                                    CircleShape
                                } else {
                                    RectangleShape
                                }
                                // The header text comes from the section's category rather than
                                // from its data. This text is what the "all" handler receives.
                                val titleList = result.category.toHeaderText()
                                val onAllClick = remember(titleList) {
                                    {
                                        result.data.onAllClick.invoke(titleList)
                                    }
                                }
                                // At most five items are shown. The "more" control appears only
                                // above five, so 6 items show it and exactly 5 do not. A failed
                                // icon load uses the error drawable chosen for the block type.
                                IconBlockResult(
                                    iconBlockData = result.data,
                                    imagePainter = {
                                        fullUrlPainter(
                                            url = it,
                                            errorIcon = result.data.iconBlockType.toErrorRes(),
                                            tracker = imageAbsorber,
                                        )
                                    },
                                    shape = shape,
                                    maxItemsToShow = 5,
                                    isMoreVisible = result.data.itemList.size > 5,
                                    onAllClick = onAllClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Marked composable so it can read string resources; it is called from inside list items. As a
 * when expression without else, it must name every CategoryTypeCard value, so a new category will
 * not compile until it gets a header string here.
 */
@Composable
fun CategoryTypeCard.toHeaderText(): String =
    when (this) {
        CategoryTypeCard.BOOK -> stringResource(R.string.author_card_authors_books)
        CategoryTypeCard.AUDIO -> stringResource(R.string.author_card_authors_audiobooks)
        CategoryTypeCard.COMICS -> stringResource(R.string.author_card_authors_comics)
        CategoryTypeCard.PERFORMER -> stringResource(R.string.author_card_author_performer)
        CategoryTypeCard.SERIES -> stringResource(R.string.author_card_series)
        CategoryTypeCard.GENRES -> stringResource(R.string.author_card_genres)
        CategoryTypeCard.PUBLISHER -> stringResource(R.string.author_card_publishers)
        CategoryTypeCard.TRANSLATORS -> stringResource(R.string.author_card_translators)
        CategoryTypeCard.TRANSLATORS_AUDIO -> stringResource(R.string.author_card_audio_translators)
        CategoryTypeCard.PODCASTS -> stringResource(R.string.author_card_authors_podcasts)
        CategoryTypeCard.HOST_PODCASTS -> stringResource(R.string.author_card_host_podcasts)
    }
