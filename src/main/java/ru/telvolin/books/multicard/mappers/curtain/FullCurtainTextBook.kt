/*
 * Builds the ordered CardItem list for a text book in the curtain and defines checkItem, the
 * helper that every builder here calls. FullCurtainTextBook holds the MultiCardModel.TextBook with
 * button state and optional payment, rating, recommendation and read-with data. toItemList appends
 * sections to a mutable list in a fixed order. The option buttons, main information, rating and
 * payment are gated on isShowContentRule, and the rest on having data. Per-item mappings use
 * function objects such as PersonToIconItem, which, like the inline lambdas, send clicks to
 * CurtainMultiCardApi.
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
import ru.telvolin.books.multicard.mappers.common.toTitledUiEntity
import ru.telvolin.books.multicard.mappers.common.toUiTag
import ru.telvolin.books.multicard.mappers.common.toYear
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Nullable fields mark optional sections; kionRecommendation is added whenever it is present, with
 * no content-rule check.
 */
data class FullCurtainTextBook(
    val textBook: MultiCardModel.TextBook,
    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,
)

/**
 * Needs two wish lookups: isCollectionWish for collection entries and isContentWish for the
 * author-books carousel.
 */
internal suspend fun FullCurtainTextBook.toItemList(
    contentType: ContentType,
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    onWishClick: (clickedWish: Boolean) -> Unit,
    onDoneClick: (clickedDone: Boolean) -> Unit,
    onDownloadClick: (downloadState: DownloadState) -> Unit,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
): List<CardItem> {
    /**
     * Example: an available book whose catalog id fails isNotReleaseSoonContent gives false, which
     * hides the option buttons, main text information, rating and payment.
     */
    val isShowContentRule = textBook.catalogId.isNotReleaseSoonContent() && textBook.isAvailable
    val items = mutableListOf<CardItem>()

    /**
     * The button state is non-null, so this is always the first item.
     */
    items.checkItem(multiCardButtonState) { CardItem.MultiButtons(it) }

    if (isShowContentRule) {
        items.add(
            CardItem.OptionButtons(
                contentType = contentType.toContentTypeUIEntity(),
                wishState = wishState.toWishUiState(),
                doneState = doneState.toReadUiState(),
                downloadState = downloadState.toDownloadingUiState(),
                onWishClick = onWishClick,
                onDoneClick = onDoneClick,
                onDownloadClick = onDownloadClick,
            )
        )
    }

    /**
     * Main information carries the reading time, the written year passed through toYear, and the
     * stars.
     */
    items.checkItem(textBook, { isShowContentRule }) {
        CardItem.MainTextInformation(it.readSeconds, it.writtenYear.toYear(), it.stars)
    }

    items.checkItem(rateInfo, { isShowContentRule }) { CardItem.RateInformation(it) }

    /**
     * Each author row is built by PersonToIconItem, whose click opens that single person.
     */
    items.checkItem(textBook.authors, { it.isNotEmpty() }) { authors ->
        CardItem.Authors(
            authors.toIconsListItemUi(
                {
                    // With two or more authors the "all" click opens the author list for the book;
                    // with exactly one it opens that author directly.
                    if (textBook.authors.size > 1) {
                        curtainMultiCardApi.onPersonListClick(textBook, PersonType.AUTHOR)
                    } else {
                        curtainMultiCardApi.onPersonClick(textBook.authors.first())
                    }
                },
                PersonToIconItem(curtainMultiCardApi)
            )
        )
    }

    /**
     * Uses isNotBlank, so an annotation made only of whitespace is also skipped, unlike the
     * empty-only checks in the other builders.
     */
    items.checkItem(textBook.annotation, { it.isNotBlank() }) {
        CardItem.Annotation(
            title = UiText.ResourceText(R.string.multicard_about_book),
            annotation = it
        )
    }

    /**
     * SequenceToIcon, PublisherToIcon and GenreToIcon fill the per-item mapping argument that
     * lambdas fill in the other builders.
     */
    items.checkItem(textBook.sequences, { it.isNotEmpty() }) { sequences ->
        CardItem.Sequences(
            sequences.toIconsListItemUi(
                { curtainMultiCardApi.onAllSequenceClick(sequences) },
                SequenceToIcon(curtainMultiCardApi)
            )
        )
    }

    items.checkItem(textBook.publishers, { it.isNotEmpty() }) { publishers ->
        CardItem.Publishers(
            publishers.toIconsListItemUi(
                { curtainMultiCardApi.onAllPublishersClick(publishers) },
                PublisherToIcon(curtainMultiCardApi)
            )
        )
    }

    items.checkItem(textBook.genres, { it.isNotEmpty() }) { genres ->
        CardItem.Genres(
            genres.toIconsListItemUi(
                { curtainMultiCardApi.onAllGenresClick(genres) },
                GenreToIcon(curtainMultiCardApi)
            )
        )
    }

    /**
     * Tag clicks forward the tag's id and name; an empty tag list adds nothing.
     */
    items.checkItem(textBook.tags, { it.isNotEmpty() }) {
        CardItem.Tags(
            it.map { tagModel ->
                tagModel.toUiTag { curtainMultiCardApi.onTagClick(tagModel.id, tagModel.name) }
            }
        )
    }

    /**
     * Placed after tags and before payment, and shown whenever it is non-null.
     */
    items.checkItem(kionRecommendation) { CardItem.KionBooks(it) }

    items.checkItem(paymentInfo, { isShowContentRule }) {
        CardItem.PaymentInformation(it)
    }

    items.checkItem(readWithContent, { it.horizontalListUI.isNotEmpty() }) {
        CardItem.ReadWithContent(it)
    }

    /**
     * The "all" click passes the quotation model together with the book title.
     */
    items.checkItem(textBook.quotations, { it.items.isNotEmpty() }) { quotations ->
        CardItem.Quotations(
            quotations.items.toIconsListItemUi(
                { curtainMultiCardApi.onAllQuotationClick(quotations, textBook.title) },
                QuotationToIcon
            )
        )
    }

    /**
     * The "all" click gets the collection title and textBook.id; toCompilationUi maps each entry
     * using isCollectionWish.
     */
    items.checkItem(textBook.collections, { it.items.isNotEmpty() }) { collections ->
        CardItem.Collections(
            collections.items.toTitledUiEntity(
                UiText.ResourceText(R.string.multicard_collections),
                { curtainMultiCardApi.onAllCompilationClick(it, textBook.id) },
                { toCompilationUi(it, isCollectionWish, curtainMultiCardApi) }
            )
        )
    }

    /**
     * Built before its check because toAuthorBooksUi suspends on isContentWish; it is computed
     * even when the result is empty and then dropped.
     */
    val authorBooks = textBook.toAuthorBooksUi(
        isContentWish,
        curtainMultiCardApi
    )
    items.checkItem(authorBooks, { it.horizontalListUI.isNotEmpty() }) { CardItem.AuthorBooks(it) }

    /**
     * This lambda is the translator click: more than one translator opens the translator list,
     * otherwise the first translator is opened.
     */
    val informationItems = textBook.toInformation {
        if (textBook.translators.size > 1) {
            curtainMultiCardApi.onPersonListClick(textBook, PersonType.TRANSLATOR)
        } else {
            curtainMultiCardApi.onPersonClick(textBook.translators.first())
        }
    }
    items.checkItem(informationItems, { it.isNotEmpty() }) {
        CardItem.InformationItemsList(it)
    }

    /**
     * toList copies the builder into a new list, so later changes to items do not reach the
     * caller.
     */
    return items.toList()
}

/**
 * Adds the card built by [content] when [item] is present and passes [isShowContent].
 */
suspend fun <T> MutableList<CardItem>.checkItem(
    item: T?,
    isShowContent: (T) -> Boolean = { true },
    content: suspend (T) -> CardItem,
) {
    // isShowContent runs only for non-null items, so a predicate can treat its argument as
    // present; the default predicate accepts everything.
    if (item != null && isShowContent(item)) {
        // content is invoked only after both checks pass, so suspending lookups inside it are
        // skipped for hidden sections.
        add(content(item))
    }
}
