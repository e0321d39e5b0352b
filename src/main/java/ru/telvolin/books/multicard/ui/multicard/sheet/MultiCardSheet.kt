/*
 * Renders a content item's multi-card sheet inside a lazy list. Each entry of a CardUiEntity's
 * items becomes one list item, and the entry's CardItem type picks the widget that draws it; a
 * final item keyed "spacer" closes the list. Button entries go through ButtonTypeWidget, which
 * picks one of three views: the ready buttons (ReadyContentWidget), the release-soon wish button
 * (SoonContentButtonWidget), or a wish button with an unavailability notice. User actions leave
 * through CommonMultiCardApi or the entity's own handlers, while wish, done and download states
 * are read from the entity. Two Modifier helpers supply the sheet's shared 20 dp side inset and 40
 * dp bottom gap.
 */
package ru.telvolin.books.multicard.ui.multicard.sheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.compilation.ui.CompilationCarousel
import ru.telvolin.books.content.ui.components.CommonMultiCardApi
import ru.telvolin.books.content.ui.entity.MultiBaseCardUiEntity
import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.content.ui.entity.formatInHours
import ru.telvolin.books.content.ui.entity.formatInHoursMinutes
import ru.telvolin.books.content.ui.widget.MainInfoWidget
import ru.telvolin.books.ui.compose.carousel.ContentWishButton
import ru.telvolin.books.content.ui.widget.OptionButtonList
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.image.GlideRequestTracker
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.core.manager.fullUrlPainter
import ru.telvolin.books.core.manager.loadCollectionsCover
import ru.telvolin.books.core.utils.parseColor
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.entity.CardUiEntity
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.ui.kion.KionCarousel
import ru.telvolin.books.multicard.ui.kion.KionRecommendation
import ru.telvolin.books.multicard.ui.multicard.header.AvailabilityInformationWidget
import ru.telvolin.books.multicard.ui.payment.PaymentWidget
import ru.telvolin.books.multicard.widget.InformationWidget
import ru.telvolin.books.multicard.widget.MainSummaryInfoWidget
import ru.telvolin.books.multicard.widget.QuoteWidgetWithHeader
import ru.telvolin.books.multicard.widget.TagsWidget
import ru.telvolin.books.ui.compose.carousel.horizontal.CarouselAccessHorizontal
import ru.telvolin.books.ui.compose.common.AboutWidget
import ru.telvolin.books.ui.compose.common.HeightState
import ru.telvolin.books.ui.compose.common.MtsButtonWithAnimatedText
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.changeWishState
import ru.telvolin.books.ui.compose.ext.CheckReleaseSoonContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.RateContentWidget
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.fromHtml

/**
 * Draws the action buttons of available content from the button state. While Loading it shows a
 * placeholder button in its loading look. A MultiCardButtonModelUiEntity gives the main button in
 * style colors, followed by the additional buttons. Any other state draws nothing.
 */
@Composable
fun ReadyContentWidget(
    buttons: MultiCardButtonState,
    element: MultiBaseCardUiEntity,
    commonMultiCardApi: CommonMultiCardApi,
    width: Dp
) {
    when (buttons) {
        MultiCardButtonState.Loading -> {
            // The placeholder takes the configuration's screen width instead of the width
            // parameter, so its outer width is the full screen and its content is 40 dp narrower
            // because of the side paddings.
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            // The text is empty and the click does nothing, because the button only stands in
            // until real button data arrives.
            PrimaryButton(
                modifier = Modifier
                    .width(screenWidth)
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                text = "",
                isLoading = true,
                onClick = {}
            )
        }

        is MultiCardButtonState.MultiCardButtonModelUiEntity -> {
            // The theme fallbacks are read here, before the remember blocks, and the blocks below
            // capture them.
            val isDarkTheme = LibraryTheme.colors.isDark
            val defaultTextColor = LibraryTheme.colors.textInverted
            val defaultBackgroundColor = LibraryTheme.colors.controlSecondaryActive

            // Colors of the button style, falling back to the theme when they can't be parsed
            val textColor = remember(isDarkTheme, buttons.mainButton.style) {
                // The dark or light text color of the style is chosen by the current theme, so the
                // same button data gives different colors in each mode.
                val colorHex = if (isDarkTheme) {
                    buttons.mainButton.style.dark.textColor.parseColor()
                } else {
                    buttons.mainButton.style.light.textColor.parseColor()
                }
                // A parsed value is narrowed to Int and given to Color(Int), which reads it as
                // packed ARGB; for example 0xFF000000 becomes opaque black. A null parse result
                // falls back to the theme's inverted text color.
                colorHex?.let { Color(it.toInt()) } ?: defaultTextColor
            }

            // Keyed on the theme and the button style, so the parsed color is computed again when
            // dark and light mode switch or the style changes.
            val buttonBackgroundColor = remember (isDarkTheme, buttons.mainButton.style) {
                val colorHex = if (isDarkTheme) {
                    buttons.mainButton.style.dark.backgroundColor.parseColor()
                } else {
                    buttons.mainButton.style.light.backgroundColor.parseColor()
                }
                colorHex?.let { Color(it.toInt()) } ?: defaultBackgroundColor
            }

            // The label is resolved once and used both for display and in the click report, so
            // onMultiButtonClick receives exactly the text the user saw.
            val text = buttons.mainButton.text.asString()
            // A click reports the main button's action and its price, which is null when
            // actionData is absent. isMainButton = true and floatingButton = false mark it as the
            // inline main button.
            MtsButtonWithAnimatedText(
                modifier = Modifier
                    .width(width)
                    .paddingHorizontal(),
                textColor = textColor,
                color = buttonBackgroundColor,
                onClick = {
                    commonMultiCardApi.onMultiButtonClick(
                        contentId = element.id,
                        action = buttons.mainButton.action,
                        buttonText = text,
                        isMainButton = true,
                        floatingButton = false,
                        contentPrice = buttons.mainButton.actionData?.price
                    )
                },
                heightState = HeightState.Medium,
                isLoading = buttons.mainButton.isLoading,
                text = text
            )
            // The target is the list of additional buttons, so a change to a list that is not
            // equal makes the old and new layouts cross-fade. Inside, `it` is the list of the
            // content being drawn, so the outgoing layout keeps its own buttons while it fades.
            AnimatedContent(
                targetState = buttons.additionalButtons,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) {
                Column {
                    // The gap above the additional buttons is 12 dp when there are any and 0 dp
                    // for an empty list, so no buttons leave no stray space under the main button.
                    val additionalButtonsTopOffset by animateDpAsState(
                        targetValue = if (it.isNotEmpty()) 12.dp else 0.dp
                    )

                    Spacer(modifier = Modifier.size(additionalButtonsTopOffset))
                    // The row uses the same width and side inset as the main button, so both
                    // columns line up; elementPadding sets the 12 dp spacing passed to the layout.
                    MultiButtonsLayout(
                        modifier = Modifier
                            .width(width)
                            .paddingHorizontal(),
                        commonMultiCardApi = commonMultiCardApi,
                        element = element,
                        buttons = it,
                        elementPadding = 12.dp
                    )
                }
            }
        }

        else -> {}
    }
}

/**
 * The sheet's 20 dp side inset, shared by the buttons and most text blocks.
 */
fun Modifier.paddingHorizontal(): Modifier = padding(horizontal = 20.dp)

/**
 * The painter of a block's icons: loads through [tracker] and shows the theme's [errorIcon] when loading fails. A
 * lambda, because the Compose compiler does not turn a class implementing a composable function type into one.
 */
internal fun iconPainter(tracker: GlideRequestTracker?, errorIcon: @Composable () -> Int): @Composable (String) -> LoadingPainter =
    { url -> fullUrlPainter(url = url, tracker = tracker, errorIcon = errorIcon()) }

/**
 * The 40 dp gap most blocks leave below themselves before the next list item.
 */
fun Modifier.paddingBottom(): Modifier = padding(bottom = 40.dp)

/**
 * Adds one lazy item for each entry of data.items, in order, and then the trailing spacer item.
 * The modifier given here is applied to the root of each item. requestTracker is passed to every
 * image painter and is null by default.
 */
internal fun LazyListScope.multiCardSheet(
    modifier: Modifier,
    data: CardUiEntity,
    commonMultiCardApi: CommonMultiCardApi,
    requestTracker: GlideRequestTracker? = null
) {
    // Items get no key, so they are identified by position. Remembered state, such as an expanded
    // annotation, follows the index and not the entry.
    items(data.items) { item ->
        when (item) {
            is CardItem.MultiButtons -> {
                val configuration = LocalConfiguration.current
                // Keyed on the configuration, so the width is read again after a rotation or any
                // other configuration change.
                val screenWidth = remember(configuration) { configuration.screenWidthDp.dp }
                Column(modifier = modifier.fillMaxWidth()) {
                    // The whole card is passed as the element, because the button widget needs its
                    // availability, catalog id and wish state as well as the button state.
                    ButtonTypeWidget(
                        data,
                        item.buttonsState,
                        commonMultiCardApi = commonMultiCardApi,
                        width = screenWidth
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            is CardItem.PaymentInformation -> {
                // Keyed on paymentInfo, onClientOfferShowed runs when the item enters composition
                // and again whenever paymentInfo changes to a value that is not equal. It also
                // runs again if the lazy item is disposed and later composed anew, for example
                // after scrolling away and back.
                LaunchedEffect(key1 = item.paymentInfo) {
                    commonMultiCardApi.onClientOfferShowed()
                }
                PaymentWidget(
                    modifier = modifier.paddingBottom(),
                    data = item.paymentInfo,
                    contentId = data.id
                )
            }

            is CardItem.RateInformation -> {
                val modifierRate = modifier
                    .paddingBottom()
                    .paddingHorizontal()
                RateContentWidget(
                    modifier = modifierRate,
                    contentId = data.id,
                    onRateClick = item.rateInfo.onSaveRating,
                    uiState = item.rateInfo.rateStatusUiEntity
                )
            }

            is CardItem.OptionButtons -> {
                Column(modifier = modifier.fillMaxWidth()) {
                    // The three handlers are remembered with data as the key, so OptionButtonList
                    // receives the same lambda objects across recompositions until the card data
                    // changes.
                    val rememberOnWishClick: () -> Unit = remember(data) {
                        WishClickHandler(data)
                    }
                    val rememberOnDoneClick: () -> Unit = remember(data) {
                        MultiCardDoneClickAction(data)
                    }
                    val rememberOnDownloadClick: () -> Unit = remember(data) {
                        MultiCardDownloadClickAction(data)
                    }
                    OptionButtonList(
                        contentType = data.contentType,
                        wishState = data.wishState,
                        doneState = data.doneState,
                        downloadState = data.downloadState,
                        onWishClick = rememberOnWishClick,
                        onDoneClick = rememberOnDoneClick,
                        onDownloadClick = rememberOnDownloadClick
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            is CardItem.MainTextInformation -> {
                // The Box takes the caller's modifier, while the widget inside fills the width
                // with its own 24 dp bottom padding and side inset.
                Box(modifier = modifier) {
                    // Text content reports reading time through formatInHours(readSeconds) under
                    // the book duration title.
                    MainInfoWidget(
                        modifier = Modifier.fillMaxWidth()
                            .padding(bottom = 24.dp)
                            .paddingHorizontal(),
                        ratingText = item.stars,
                        durationTitle = stringResource(R.string.multicard_book_duration_title),
                        duration = formatInHours(item.readSeconds),
                        year = item.writtenYear
                    )
                }
            }

            is CardItem.MainAudioInformation -> {
                Box(modifier = modifier) {
                    // Audio content uses formatInHoursMinutes(audioSeconds, false) and the audio
                    // title; the rest of this branch matches the text branch.
                    MainInfoWidget(
                        modifier = Modifier.fillMaxWidth()
                            .padding(bottom = 24.dp)
                            .paddingHorizontal(),
                        ratingText = item.stars,
                        durationTitle = stringResource(R.string.multicard_audio_duration_title),
                        duration = formatInHoursMinutes(item.audioSeconds, false),
                        year = item.writtenYear
                    )
                }
            }

            is CardItem.MainSummaryInformation -> {
                // Three durations are shown: the summary's own reading time and the reading and
                // listening times of the related original. Each is formatted by its own helper and
                // flag.
                MainSummaryInfoWidget(
                    modifier = modifier
                        .fillMaxWidth()
                        .paddingBottom()
                        .paddingHorizontal(),
                    duration = formatInHoursMinutes(item.readSeconds, true),
                    readOriginDuration = formatInHours(item.relatedReadSeconds),
                    listenOriginDuration = formatInHoursMinutes(item.relatedAudioSeconds, true)
                )
            }

            is CardItem.Tags -> {
                TagsWidget(
                    modifier = modifier.paddingBottom(),
                    list = item.tags
                )
            }

            is CardItem.Authors -> {
                // Authors and narrators both use the person icon as the fallback when an image
                // fails to load.
                item.authors.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.AUTHOR,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.personIcon }
                )
            }

            is CardItem.Readers -> {
                item.readers.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.NARRATOR,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.personIcon }
                )
            }

            is CardItem.Genres -> {
                // Genres pass no imagePainter, so this block uses IconBlockResult's default
                // painter.
                item.genres.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.GENRE
                )
            }

            is CardItem.Sequences -> {
                item.sequences.IconBlockResult(
                    modifier = modifier.paddingBottom(),
                    blockType = IconBlockType.SERIES,
                    imagePainter = iconPainter(requestTracker) { LibraryTheme.images.seriesIcon }
                )
            }

            is CardItem.Publishers -> item.publishers.IconBlockResult(
                modifier = modifier.paddingBottom(),
                blockType = IconBlockType.PUBLISHER,
                imagePainter = iconPainter(requestTracker) { LibraryTheme.images.publisherIcon }
            )

            is CardItem.InformationItemsList -> InformationWidget(
                modifier.padding(bottom = 30.dp),
                item.informationItemUis
            )

            is CardItem.Quotations -> QuoteWidgetWithHeader(
                modifier = modifier.paddingBottom(),
                title = stringResource(id = R.string.multicard_quote_from_book),
                quotations = item.quotations
            )

            is CardItem.Sequence -> {
                // Series covers load through bookCoverPainter with the sheet's tracker; the
                // ReadWithContent and AuthorBooks carousels below are built the same way.
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = item.list,
                    loadPainter = { bookCoverPainter(url = it, tracker = requestTracker) },
                    modifier = modifier
                        .paddingBottom()
                )
            }

            is CardItem.Annotation -> {
                // The expanded flag is remembered for each item and starts collapsed, so the
                // annotation first shows at most 6 lines.
                val isVisible = remember { mutableStateOf(false) }
                AboutWidget(
                    minimizedMaxLines = 6,
                    title = item.title.asString(),
                    description = fromHtml(item.annotation),
                    modifier = modifier
                        .paddingBottom()
                        .paddingHorizontal(),
                    expanded = isVisible
                )
            }

            is CardItem.AuthorAnnotation -> {
                // The author annotation keeps its own expanded flag and collapses to 5 lines.
                val isVisible = remember { mutableStateOf(false) }
                AboutWidget(
                    minimizedMaxLines = 5,
                    title = stringResource(id = R.string.multi_card_about_author),
                    description = fromHtml(item.authorAnnotation),
                    modifier = modifier
                        .paddingBottom()
                        .paddingHorizontal(),
                    expanded = isVisible
                )
            }

            is CardItem.ReadWithContent -> {
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = item.list,
                    loadPainter = { bookCoverPainter(url = it, tracker = requestTracker) },
                    modifier = modifier.paddingBottom()
                )
            }

            is CardItem.AuthorBooks -> {
                CarouselAccessHorizontal(
                    horizontalCarouselUIEntity = item.list,
                    loadPainter = { bookCoverPainter(url = it, tracker = requestTracker) },
                    modifier = modifier.paddingBottom()
                )
            }

            is CardItem.KionBooks -> {
                val books = item.kionRecommendationState
                // Only a KionRecommendation state draws the carousel; null or any other
                // KionRecommendationState leaves this item empty.
                if (books != null && books is KionRecommendation) {
                    KionCarousel(
                        data = books,
                        loadPainter = { bookCoverPainter(url = it, tracker = requestTracker) },
                        modifier = modifier.paddingBottom()
                    )
                }
            }

            is CardItem.Collections -> {
                // A null cover URL is passed on as an empty string, so loadCollectionsCover always
                // receives a non-null value.
                CompilationCarousel(
                    modifier = modifier.paddingBottom(),
                    title = item.collections.title.asString(),
                    itemList = item.collections.entityList,
                    onAllClick = item.collections.onAllClick,
                    loadPainter = { loadCollectionsCover(url = it.orEmpty(), tracker = requestTracker) },
                )
            }

            else -> Unit
        }
    }

    // The fixed key keeps this trailing item distinct from the keyless content items. The bottom
    // spacer is passed only as contentReady to the release-soon check.
    item(key = "spacer") {
        data.catalogId.CheckReleaseSoonContent(
            contentReady = { Spacer(modifier = modifier.paddingBottom()) },
        )
    }
}

/**
 * Chooses the button area of the card. Unavailable content gets a wish button and a fixed
 * unavailability notice. Available content is passed to CheckReleaseSoonContent on its catalog id,
 * which draws either the ready buttons or the release-soon view.
 */
@Composable
fun ButtonTypeWidget(
    element: MultiBaseCardUiEntity,
    buttons: MultiCardButtonState,
    commonMultiCardApi: CommonMultiCardApi,
    width: Dp
) {
    if (element.isAvailable) {
        // Both branches are wrapped as composable lambdas, so only the one that
        // CheckReleaseSoonContent picks is composed.
        val commonContent: @Composable () -> Unit = {
            ReadyContentWidget(
                buttons = buttons,
                element = element,
                commonMultiCardApi = commonMultiCardApi,
                width = width
            )
        }

        val releaseSoonContent: @Composable () -> Unit = {
            SoonContentButtonWidget(element = element, width = width)
        }
        element.catalogId.CheckReleaseSoonContent(
            contentReady = commonContent,
            contentSoon = releaseSoonContent
        )
    } else {
        // In this branch the button calls element.onWishClick directly, while
        // SoonContentButtonWidget sends the click through changeWishState first.
        ContentWishButton(
            modifier = Modifier
                .width(width)
                .paddingHorizontal()
                .clip(RoundedCornerShape(8.dp)),
            wishState = element.wishState,
            textColorNone = LibraryTheme.colors.textInverted,
            iconColorNone = LibraryTheme.colors.textInverted,
            textColorAdded = LibraryTheme.colors.textInverted,
            iconColorAdded = LibraryTheme.colors.textInverted,
            background = LibraryTheme.colors.backgroundInverted,
            textStyle = LibraryTheme.typography.p3MediumComp,
            onWishClick = element.onWishClick
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Unavailable content shows a fixed resource text, while the release-soon view shows the
        // card's own release label.
        AvailabilityInformationWidget(
            modifier = Modifier
                .width(width)
                .paddingHorizontal(),
            text = UiText.ResourceText(R.string.multicard_unavailable_content_information_title)
        )
    }
}

/**
 * Shows the release-soon view: a wish button, the card's release label under it, and a bottom gap.
 * Wish clicks go through changeWishState on the card's current wish state before reaching the
 * card's handler.
 */
@Composable
fun SoonContentButtonWidget(
    element: MultiBaseCardUiEntity,
    width: Dp
) {
    // The Boolean from the button is ignored. onWishClick receives whatever changeWishState
    // passes, based on the wish state of the captured element. Keyed on element, so a new card
    // gives a new handler with a fresh wish state.
    val wishClicked: (Boolean) -> Unit =
        remember(element) {
            { _: Boolean ->
                element.wishState.changeWishState {
                    element.onWishClick(it)
                }
            }
        }
    ContentWishButton(
        modifier = Modifier
            .width(width)
            .paddingHorizontal()
            .clip(RoundedCornerShape(8.dp)),
        wishState = element.wishState,
        textColorNone = LibraryTheme.colors.textInverted,
        iconColorNone = LibraryTheme.colors.textInverted,
        textColorAdded = LibraryTheme.colors.textInverted,
        iconColorAdded = LibraryTheme.colors.textInverted,
        background = LibraryTheme.colors.backgroundInverted,
        textStyle = LibraryTheme.typography.p3MediumComp,
        onWishClick = wishClicked
    )
    // In the caller's column this 20 dp square acts as a 20 dp vertical gap between the button and
    // the label.
    Spacer(modifier = Modifier.size(20.dp))
    // The label comes from the card (releaseLabel), so each item can show its own release text.
    AvailabilityInformationWidget(
        modifier = Modifier
            .width(width)
            .paddingHorizontal(),
        text = element.releaseLabel
    )
    // A 20 dp full-width gap closes the button area, matching the spacer that the MultiButtons
    // item adds for ready content.
    Spacer(
        modifier = Modifier
            .height(20.dp)
            .fillMaxWidth()
    )
}
