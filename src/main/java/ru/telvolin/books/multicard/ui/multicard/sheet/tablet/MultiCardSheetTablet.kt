/*
 * Lays out the tablet version of a content card sheet as lazy-list entries: each element of
 * `data.items` becomes one entry whose widget is picked by its `CardItem` subtype, and one keyed
 * spacer entry is appended after them. The card entity supplies the shared data and callbacks (id,
 * wish/done/download states and their handlers), while `CommonMultiCardApi` carries actions such
 * as the button widget's calls and the offer-shown report. The optional `GlideRequestTracker` is
 * handed to every image painter in the sheet. Subtypes not matched in the `when` still get an
 * entry, but it emits nothing.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet.tablet

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.compilation.ui.CompilationCarousel
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.changeState
import ru.telvolin.books.content.ui.entity.formatInHours
import ru.telvolin.books.content.ui.entity.formatInHoursMinutes
import ru.telvolin.books.content.ui.widget.MainInfoWidget
import ru.telvolin.books.content.ui.widget.OptionButtonList
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.multicard.ui.kion.KionCarousel
import ru.telvolin.books.multicard.ui.kion.KionRecommendation
import ru.telvolin.books.multicard.ui.multicard.sheet.IconBlockResult
import ru.telvolin.books.multicard.ui.multicard.sheet.iconPainter
import ru.telvolin.books.multicard.ui.multicard.sheet.ButtonTypeWidget
import ru.telvolin.books.multicard.ui.multicard.sheet.paddingBottom
import ru.telvolin.books.multicard.ui.multicard.sheet.paddingHorizontal
import ru.telvolin.books.multicard.ui.payment.PaymentWidget
import ru.telvolin.books.multicard.widget.InformationWidget
import ru.telvolin.books.multicard.widget.MainSummaryInfoWidget
import ru.telvolin.books.multicard.widget.QuoteWidgetWithHeader
import ru.telvolin.books.multicard.widget.TagsWidget
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.common.AboutWidget
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.ext.CheckReleaseSoonContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.RateContentWidget
import ru.telvolin.books.ui.ext.fromHtml

/**
 * Returns a plain Int, not Dp, so callers must convert it. Portrait gives 80 and every other
 * orientation value gives 40. Because it reads `LocalConfiguration`, the value is recomputed when
 * the device rotates.
 */
@Composable
fun horizontalPaddingSheet(): Int =
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 80 else 40

/**
 * Runs inside a LazyColumn builder and adds `data.items.size + 1` entries. The same `modifier` is
 * shared by all entries, and each branch appends its own bottom or horizontal padding to it.
 */
internal fun LazyListScope.multiCardSheetTablet(
    modifier: Modifier,
    data: CardUiEntity,
    commonMultiCardApi: CommonMultiCardApi,
    requestTracker: GlideRequestTracker?,
) {
    // `items` is called without a key, so each entry's remembered state is tied to its index in
    // `data.items`. If an item is inserted or removed earlier in the list, state such as an
    // annotation's expanded flag stays at the old index.
    items(data.items) { item ->
        when (item) {
            is CardItem.MultiButtons -> {
                val configuration = LocalConfiguration.current
                // The width is remembered against the configuration, so it is recalculated on
                // rotation. It is the full screen width in dp, not the width of this column.
                val screenWidth = remember(configuration) { configuration.screenWidthDp.dp }
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Receives the whole card entity as well as the button state, so the buttons
                    // can use any card field together with the API callbacks.
                    ButtonTypeWidget(
                        element = data,
                        buttons = item.buttonsState,
                        commonMultiCardApi = commonMultiCardApi,
                        width = screenWidth,
                    )
                    Spacer(Modifier.height(20.dp))
                }
            }
            is CardItem.OptionButtons -> {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each click lambda is remembered against `data`, which keeps its identity
                    // stable across recompositions and rebuilds it when a new card entity arrives.
                    // Each lambda passes the current state through `changeWishState` or
                    // `changeState`, and that helper calls back with the value forwarded to the
                    // entity's matching handler.
                    OptionButtonList(
                        contentType = data.contentType,
                        wishState = data.wishState,
                        doneState = data.doneState,
                        downloadState = data.downloadState,
                        onWishClick = remember(data) {
                            { data.wishState.changeWishState { value -> data.onWishClick(value) } }
                        },
                        onDoneClick = remember(data) {
                            { data.doneState.changeState { value -> data.onDoneClick(value) } }
                        },
                        onDownloadClick = remember(data) {
                            { data.downloadState.changeState { downloadState -> data.onDownloadClick(downloadState) } }
                        }
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
            is CardItem.Annotation -> {
                // This flag uses plain `remember`, so it starts collapsed and goes back to
                // collapsed whenever this lazy entry is disposed, for example after scrolling far
                // off screen.
                val showMore = remember { mutableStateOf(false) }
                // The annotation shows 6 lines while collapsed and gets both bottom and horizontal
                // padding. The author annotation below shows 5 lines and gets only bottom padding.
                AboutWidget(
                    title = item.title.asString(),
                    description = fromHtml(item.annotation),
                    expanded = showMore,
                    modifier = modifier.paddingBottom().paddingHorizontal(),
                    minimizedMaxLines = 6,
                )
            }
            is CardItem.AuthorAnnotation -> {
                val showMore = remember { mutableStateOf(false) }
                AboutWidget(
                    title = stringResource(id = R.string.multi_card_about_author),
                    description = fromHtml(item.authorAnnotation),
                    expanded = showMore,
                    modifier = modifier.paddingBottom(),
                    minimizedMaxLines = 5,
                )
            }
            is CardItem.AuthorBooks -> {
                // The lambda turns each list element into a cover painter for the carousel.
                // `ReadWithContent` and `Sequence` below use the same call shape.
                CarouselAccessHorizontal(
                    item.list,
                    modifier.paddingBottom(),
                    false,
                ) {
                    bookCoverPainter(it, tracker = requestTracker)
                }
            }
            is CardItem.Authors -> {
                // `IconBlockResult` is called on the authors list. The lambda passed to
                // `iconPainter` supplies the theme's person icon; Genres instead passes a null
                // painter.
                item.authors.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.AUTHOR,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.personIcon },
                )
            }
            is CardItem.Collections -> {
                CompilationCarousel(
                    modifier = modifier.paddingBottom(),
                    title = item.collections.title.asString(),
                    itemList = item.collections.entityList,
                    onAllClick = item.collections.onAllClick,
                ) {
                    // A null cover value is replaced with an empty string before it reaches the
                    // loader.
                    loadCollectionsCover(it.orEmpty(), requestTracker)
                }
            }
            is CardItem.Genres -> {
                item.genres.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.GENRE,
                    imagePainter = null
                )
            }
            is CardItem.InformationItemsList -> {
                // This entry uses a fixed 30dp bottom padding instead of the shared
                // `paddingBottom()` helper.
                InformationWidget(
                    modifier = modifier.padding(bottom = 30.dp),
                    list = item.informationItemUis,
                )
            }
            is CardItem.KionBooks -> {
                (item.kionRecommendationState as? KionRecommendation)?.let { kionRecommendation ->
                    KionCarousel(modifier.paddingBottom(), kionRecommendation) {
                        // This code is reached only when `kionRecommendationState` is a
                        // `KionRecommendation`. For any other state the list entry still exists
                        // but renders nothing. Images that fail to load show the theme's error
                        // cover.
                        fullUrlPainter(
                            url = it,
                            errorIcon = LibraryTheme.images.errorBackgroundBookCover,
                            tracker = requestTracker,
                        )
                    }
                }
            }
            is CardItem.MainAudioInformation -> {
                // The outer modifier goes on the Box, while `MainInfoWidget` gets a fresh Modifier
                // with its own 24dp bottom padding. Audio duration uses the short hours-minutes
                // notation, whereas the text card below formats read time in hours only.
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    MainInfoWidget(
                        modifier = Modifier.padding(bottom = 24.dp),
                        ratingText = item.stars,
                        durationTitle = stringResource(R.string.multicard_audio_duration_title),
                        duration = formatInHoursMinutes(item.audioSeconds, needFullNotation = false),
                        year = item.writtenYear,
                    )
                }
            }
            is CardItem.MainSummaryInformation -> {
                // Three durations are shown: own read time and related audio in full hours-minutes
                // notation, and related read time in hours.
                MainSummaryInfoWidget(
                    modifier = modifier.paddingBottom(),
                    duration = formatInHoursMinutes(item.readSeconds, needFullNotation = true),
                    readOriginDuration = formatInHours(item.relatedReadSeconds),
                    listenOriginDuration = formatInHoursMinutes(item.relatedAudioSeconds, needFullNotation = true)
                )
            }
            is CardItem.MainTextInformation -> {
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                    MainInfoWidget(
                        modifier = Modifier.padding(bottom = 24.dp),
                        ratingText = item.stars,
                        durationTitle = stringResource(R.string.multicard_book_duration_title),
                        duration = formatInHours(item.readSeconds),
                        year = item.writtenYear,
                    )
                }
            }
            is CardItem.PaymentInformation -> {
                // The effect runs when the entry enters composition and again whenever
                // `paymentInfo` changes. Only a `Data` value reports the offer as shown. A lazy
                // entry that scrolls out of composition and back starts the effect again, so the
                // report can fire more than once for the same offer.
                LaunchedEffect(item.paymentInfo) {
                    if (item.paymentInfo is PaymentInfoUiEntity.Data) {
                        commonMultiCardApi.onClientOfferShowed()
                    }
                }
                // The widget receives the card id from `data`, not from the item.
                PaymentWidget(
                    modifier = modifier.padding(bottom = 20.dp),
                    data = item.paymentInfo,
                    contentId = data.id
                )
            }
            is CardItem.Publishers -> {
                // Publisher icon block, built the same way as authors but with the publisher icon.
                item.publishers.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.PUBLISHER,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.publisherIcon },
                )
            }
            is CardItem.Quotations -> {
                // Quotations get a header title taken from string resources.
                QuoteWidgetWithHeader(
                    modifier = modifier.paddingBottom(),
                    title = stringResource(R.string.multicard_quote_from_book),
                    quotations = item.quotations,
                )
            }
            is CardItem.RateInformation -> {
                // Saving a rating goes straight to the item's `onSaveRating`, and the current rate
                // status drives the widget's UI state.
                RateContentWidget(
                    modifier = modifier.paddingBottom(),
                    contentId = data.id,
                    onRateClick = item.rateInfo.onSaveRating,
                    uiState = item.rateInfo.rateStatusUiEntity
                )
            }
            is CardItem.ReadWithContent -> {
                CarouselAccessHorizontal(
                    item.list,
                    modifier.paddingBottom(),
                    false,
                ) {
                    bookCoverPainter(it, tracker = requestTracker)
                }
            }
            is CardItem.Readers -> {
                // Narrator block; it reuses the person icon that the authors block uses.
                item.readers.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.NARRATOR,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.personIcon },
                )
            }
            is CardItem.Sequence -> {
                CarouselAccessHorizontal(
                    item.list,
                    modifier.paddingBottom(),
                    false,
                ) {
                    bookCoverPainter(it, tracker = requestTracker)
                }
            }
            is CardItem.Sequences -> {
                // Series block, drawn with the theme's series icon.
                item.sequences.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.SERIES,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.seriesIcon },
                )
            }
            is CardItem.Tags -> {
                // Tag list with the shared bottom padding.
                TagsWidget(
                    modifier = modifier.paddingBottom(),
                    list = item.tags,
                )
            }
            else -> {}
        }
    }

    // The fixed string key gives this trailing entry a stable identity however many items precede
    // it.
    item(key = "spacer") {
        // The 40dp spacer is emitted only through `contentReady`, so `CheckReleaseSoonContent` on
        // `catalogId` decides whether it appears.
        data.catalogId.CheckReleaseSoonContent(
            contentReady = {
                Spacer(modifier.height(40.dp))
            }
        )
    }
}
