/*
 * Builds the ordered list of cards for the comics curtain from a FullCurtainComics bundle.
 * toItemList hands each block's value, an optional condition and a card builder to checkItem
 * inside buildList. The flag isShowContentRule, computed once, gates the option buttons, main
 * text, rating and payment blocks. Clicks inside the cards all go to the CurtainMultiCardApi
 * passed in, and wish states for nested items come from the suspend lookups isContentWish and
 * isCollectionWish.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.KionRecommendationState
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.card.RateStatusUi
import ru.telvolin.books.content.ui.entity.toDownloadingUiState
import ru.telvolin.books.content.ui.entity.toReadUiState
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.mappers.common.PersonType
import ru.telvolin.books.multicard.mappers.common.isAvailable
import ru.telvolin.books.multicard.mappers.common.toAuthorBooksUi
import ru.telvolin.books.multicard.mappers.common.toIconsListItemUi
import ru.telvolin.books.multicard.mappers.common.toInformation
import ru.telvolin.books.multicard.mappers.common.toSequenceBooksUi
import ru.telvolin.books.multicard.mappers.common.toTitledUiEntity
import ru.telvolin.books.multicard.mappers.common.toUiTag
import ru.telvolin.books.multicard.mappers.common.toYear
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Holds the comics model with the button state and the payment, rating, recommendation and
 * read-with blocks; only comics and multiCardButtonState are non-null.
 */
data class FullCurtainComics(
    val comics: MultiCardModel.Comics,
    val paymentInfo: PaymentInfoUiEntity?,
    val multiCardButtonState: MultiCardButtonState,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,
)

/**
 * Мапим [FullCurtainComics] в список [CardItem] для отображения в шторке.
 */
internal suspend fun FullCurtainComics.toItemList(
    contentType: ContentType,
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    onWishClick: (isSubscribe: Boolean) -> Unit,
    onDoneClick: (isRead: Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
): List<CardItem> {
    // Часть блоков показывается только для вышедшего и доступного контента
    val isShowContentRule = comics.catalogId.isNotReleaseSoonContent() && comics.isAvailable
    /**
     * The order of the calls below is the order of the cards in the returned list, so moving a
     * block moves it on screen.
     */
    return buildList {
        // The button row comes first and has no extra condition.
        checkItem(multiCardButtonState) { CardItem.MultiButtons(it) }

        // Option buttons are added directly, not through checkItem, because they depend only on
        // the flag; the three callbacks are passed through unchanged.
        if (isShowContentRule) {
            add(
                CardItem.OptionButtons(
                    contentType.toContentTypeUIEntity(),
                    wishState.toWishUiState(),
                    doneState.toReadUiState(),
                    downloadState.toDownloadingUiState(),
                    onWishClick,
                    onDoneClick,
                    onDownloadClick,
                )
            )
        }
        // The condition ignores its argument and checks only the flag, so the main text depends on
        // release and availability, not on the comics fields.
        checkItem(
            comics,
            { isShowContentRule }
        ) {
            CardItem.MainTextInformation(
                it.readSeconds,
                it.writtenYear.toYear(),
                it.stars,
            )
        }
        // Rating uses the same flag-only condition as the main text.
        checkItem(
            rateInfo,
            { isShowContentRule }
        ) {
            CardItem.RateInformation(it)
        }
        // Authors show only with at least one entry; the all button opens the author list for this
        // comics.
        checkItem(
            comics.authors,
            { it.isNotEmpty() }
        ) { authors ->
            CardItem.Authors(
                authors.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onPersonListClick(comics, PersonType.AUTHOR) },
                    transformItem = PersonToIconItem(curtainMultiCardApi),
                )
            )
        }
        // isNotBlank drops annotations that are empty or only whitespace, so a string of spaces
        // gives no card.
        checkItem(
            comics.annotation,
            { it.isNotBlank() }
        ) {
            CardItem.Annotation(
                UiText.ResourceText(R.string.multicard_about_comics),
                it,
            )
        }
        // The sequence carousel is mapped before the check runs, so that work is done even when
        // the list is empty and no card is added.
        checkItem(
            comics.toSequenceBooksUi(isContentWish, curtainMultiCardApi),
            { it.horizontalListUI.isNotEmpty() }
        ) {
            CardItem.Sequence(it)
        }
        // Publishers and genres share one pattern: a non-empty list, an all button that gets the
        // whole list, and a per-item icon mapper.
        checkItem(
            comics.publishers,
            { it.isNotEmpty() }
        ) { publishers ->
            CardItem.Publishers(
                publishers.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllPublishersClick(publishers) },
                    transformItem = PublisherToIcon(curtainMultiCardApi),
                )
            )
        }
        checkItem(
            comics.genres,
            { it.isNotEmpty() }
        ) { genres ->
            CardItem.Genres(
                genres.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllGenresClick(genres) },
                    transformItem = GenreToIcon(curtainMultiCardApi),
                )
            )
        }
        // Each tag's click passes that tag's id and name to the API.
        checkItem(
            comics.tags,
            { it.isNotEmpty() }
        ) { tagsItem ->
            CardItem.Tags(
                tagsItem.map { tag -> tag.toUiTag(onClick = { curtainMultiCardApi.onTagClick(tag.id, tag.name) }) }
            )
        }
        checkItem(kionRecommendation) {
            CardItem.KionBooks(it)
        }
        // Payment information follows the same flag, so it is not offered for unreleased or
        // unavailable comics.
        checkItem(
            paymentInfo,
            { isShowContentRule }
        ) {
            CardItem.PaymentInformation(it)
        }
        checkItem(
            readWithContent,
            { it.horizontalListUI.isNotEmpty() }
        ) {
            CardItem.ReadWithContent(it)
        }
        // The check looks at the items inside the wrapper; the all button also gets the comics
        // title.
        checkItem(
            comics.quotations,
            { it.items.isNotEmpty() }
        ) { quotations ->
            CardItem.Quotations(
                quotations.items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllQuotationClick(quotations, comics.title) },
                    transformItem = QuotationToIcon,
                )
            )
        }
        // Each collection goes through toCompilationUi, which does one isCollectionWish lookup per
        // collection, so five collections mean five lookups.
        checkItem(
            comics.collections,
            { it.items.isNotEmpty() }
        ) { collections ->
            CardItem.Collections(
                collections.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onAllClick = { curtainMultiCardApi.onAllCompilationClick(it, comics.id) },
                    itemTransform = { toCompilationUi(it, isCollectionWish, curtainMultiCardApi) },
                )
            )
        }
        // As with the sequence, author books are built before the emptiness check.
        checkItem(
            comics.toAuthorBooksUi(isContentWish, curtainMultiCardApi),
            { it.horizontalListUI.isNotEmpty() }
        ) {
            CardItem.AuthorBooks(it)
        }
        // The card is kept only if toInformation yields a non-empty list; the lambda is the
        // translator click handler.
        checkItem(
            comics.toInformation {
                // With two or more translators the click opens the translator list; with exactly
                // one it opens that translator directly.
                if (comics.translators.size > 1) {
                    curtainMultiCardApi.onPersonListClick(comics, PersonType.TRANSLATOR)
                } else {
                    curtainMultiCardApi.onPersonClick(comics.translators.first())
                }
            },
            { it.isNotEmpty() }
        ) {
            CardItem.InformationItemsList(it)
        }
    }
}
