/*
 * Turns a loaded audio book and its side data into the ordered list of card rows for the full
 * curtain multi-card. FullCurtainAudio bundles the book model with button, payment, rating,
 * recommendation and read-with states. toItemList walks these inside buildList, passing each to
 * checkItem with an optional visibility predicate and a row builder. One flag, computed from the
 * catalog id and availability, gates the option buttons, main info, rating and payment rows. Row
 * clicks call back into CurtainMultiCardApi, and the two suspend wish lookups are forwarded to the
 * collection and author-book mappers.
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
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseQuotationModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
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
 * Nullable fields hold sections that may be absent for this book, while the button state is always
 * present.
 */
internal data class FullCurtainAudio(
    val audio: MultiCardModel.AudioBook,

    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
    val kionRecommendation: KionRecommendationState?,
    val readWithContent: HorizontalCarouselUIEntity?,

    )

/**
 * The wish, done and download states, their click handlers and contentType feed only the option
 * buttons row; every other row reads from the receiver. The calls run top to bottom inside
 * buildList, so their order sets the row order.
 */
internal suspend fun FullCurtainAudio.toItemList(
    contentType: ContentType,
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
    isContentWish: suspend (Int) -> WishState,
): List<CardItem> = buildList {

    // Content-specific blocks are shown only for released and available audio books
    val isShowContentRule = audio.catalogId.isNotReleaseSoonContent() && audio.isAvailable

    /**
     * No predicate is given here, so the main buttons row does not depend on isShowContentRule.
     */
    checkItem(item = multiCardButtonState, content = { CardItem.MultiButtons(it) })

    /**
     * For a release-soon or unavailable book this row is skipped, along with the main info, rating
     * and payment rows.
     */
    if (isShowContentRule) {
        add(
            CardItem.OptionButtons(
                contentType = contentType.toContentTypeUIEntity(),
                wishState = wishState.toWishUiState(),
                doneState = doneState.toReadUiState(),
                downloadState = downloadState.toDownloadingUiState(),
                onWishClick = onWishClick,
                onDoneClick = onDoneClick,
                onDownloadClick = onDownloadClick
            )
        )
    }

    /**
     * The predicate ignores the book itself and reads the shared flag, and writtenYear is
     * converted through toYear before display.
     */
    checkItem(
        item = audio,
        isShowContent = { isShowContentRule },
        content = { book: MultiCardModel.AudioBook ->
            CardItem.MainAudioInformation(
                audioSeconds = book.audioSeconds,
                writtenYear = book.writtenYear.toYear(),
                stars = book.stars
            )
        }
    )

    /**
     * Rating follows the shared flag, not anything in its own content.
     */
    checkItem(
        item = rateInfo,
        isShowContent = { isShowContentRule },
        content = CardItem::RateInformation
    )

    /**
     * Tapping "all" opens the book's full author list for the AUTHOR type, and each author icon is
     * built by PersonToIconItem, which is also handed the API.
     */
    checkItem(
        item = audio.authors,
        isShowContent = { it.isNotEmpty() },
        content = { authors: List<BasePersonModel> ->
            CardItem.Authors(
                authors = authors.toIconsListItemUi(
                    { curtainMultiCardApi.onPersonListClick(audio, PersonType.AUTHOR) },
                    PersonToIconItem(curtainMultiCardApi)
                )
            )
        }
    )

    /**
     * Readers take the same path as authors but open the list with the NARRATOR type.
     */
    checkItem(
        item = audio.readers,
        isShowContent = { it.isNotEmpty() },
        content = { readers: List<BasePersonModel> ->
            CardItem.Readers(
                readers = readers.toIconsListItemUi(
                    { curtainMultiCardApi.onPersonListClick(audio, PersonType.NARRATOR) },
                    PersonToIconItem(curtainMultiCardApi)
                )
            )
        }
    )

    /**
     * isNotBlank hides an annotation that is empty or made only of whitespace.
     */
    checkItem(
        item = audio.annotation,
        isShowContent = { it.isNotBlank() },
        content = {
            CardItem.Annotation(title = UiText.ResourceText(R.string.multicard_about_book), annotation = it)
        }
    )

    /**
     * The "all" click hands over the full sequences list already held on the book.
     */
    checkItem(
        item = audio.sequences,
        isShowContent = { it.isNotEmpty() },
        content = { sequences: List<OrderSequenceModel> ->
            CardItem.Sequences(
                sequences = sequences.toIconsListItemUi(
                    { curtainMultiCardApi.onAllSequenceClick(sequences) },
                    SequenceToIcon(curtainMultiCardApi)
                )
            )
        }
    )

    /**
     * Publishers, and genres below, follow the same shape: the "all" click gets the whole list,
     * and a dedicated mapper built with the API makes each icon.
     */
    checkItem(
        item = audio.publishers,
        isShowContent = { it.isNotEmpty() },
        content = { publishers: List<BasePublisherModel> ->
            CardItem.Publishers(
                publishers = publishers.toIconsListItemUi(
                    { curtainMultiCardApi.onAllPublishersClick(publishers) },
                    PublisherToIcon(curtainMultiCardApi)
                )
            )
        }
    )

    checkItem(
        item = audio.genres,
        isShowContent = { it.isNotEmpty() },
        content = { genres: List<BaseGenreModel> ->
            CardItem.Genres(
                genres = genres.toIconsListItemUi(
                    { curtainMultiCardApi.onAllGenresClick(genres) },
                    GenreToIcon(curtainMultiCardApi)
                )
            )
        }
    )

    /**
     * Each tag gets its own click closure that carries that tag's id and name.
     */
    checkItem(
        item = audio.tags,
        isShowContent = { it.isNotEmpty() },
        content = { models: List<BaseTagModel> ->
            CardItem.Tags(models.map { tag ->
                tag.toUiTag(onClick = { curtainMultiCardApi.onTagClick(tag.id, tag.name) })
            })
        }
    )

    /**
     * The Kion recommendation has no predicate and is not gated by the shared flag.
     */
    checkItem(
        item = kionRecommendation,
        content = CardItem::KionBooks,
    )

    /**
     * Payment info is hidden whenever the shared flag is false, even if it is present.
     */
    checkItem(
        item = paymentInfo,
        isShowContent = { isShowContentRule },
        content = CardItem::PaymentInformation
    )

    /**
     * The read-with carousel passes only when it has at least one item.
     */
    checkItem(
        item = readWithContent,
        isShowContent = { it.horizontalListUI.isNotEmpty() },
        content = CardItem::ReadWithContent
    )

    /**
     * The predicate checks the page's items, and the "all" click passes the whole search model
     * plus the book title.
     */
    checkItem(
        item = audio.quotations,
        isShowContent = { it.items.isNotEmpty() },
        content = { model: SearchOutputModel<BaseQuotationModel> ->
            CardItem.Quotations(
                quotations = model.items.toIconsListItemUi(
                    { curtainMultiCardApi.onAllQuotationClick(model, audio.title) },
                    QuotationToIcon
                )
            )
        }
    )

    /**
     * The "all" handler receives this FullCurtainAudio as well as the API, and each pile is mapped
     * by a PileUiMapper that is handed isCollectionWish.
     */
    checkItem(
        item = audio.collections,
        isShowContent = { it.items.isNotEmpty() },
        content = { model: SearchOutputModel<SimplePileModel> ->
            CardItem.Collections(
                collections = model.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onAllClick = ToItemList28Compilation(curtainMultiCardApi, this@toItemList),
                    itemTransform = PileUiMapper(isCollectionWish, curtainMultiCardApi)::invoke,
                )
            )
        }
    )

    /**
     * The author-books carousel is built first using isContentWish, and only then is it checked
     * for being non-empty.
     */
    checkItem(
        item = audio.toAuthorBooksUi(isContentWish = isContentWish, curtainMultiCardApi = curtainMultiCardApi),
        isShowContent = { it.horizontalListUI.isNotEmpty() },
        content = CardItem::AuthorBooks
    )

    /**
     * The information list gets a translator click handler, and the list's own emptiness decides
     * whether it is shown.
     */
    checkItem(
        item = audio.toInformation(onTranslatorsClick = {
            if (audio.translators.size > 1) {
                // With two or more translators, the full translator list opens.
                curtainMultiCardApi.onPersonListClick(audio, PersonType.TRANSLATOR)
            } else {
                // With a single translator, that person opens directly.
                curtainMultiCardApi.onPersonClick(audio.translators.first())
            }
        }),
        isShowContent = { it.isNotEmpty() },
        content = CardItem::InformationItemsList
    )
}
