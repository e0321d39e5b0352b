package ru.telvolin.books.multicard.mappers.curtain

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
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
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
 * Items appear in the curtain in the order they are added here, so moving a checkItem call moves
 * its block on screen. Callers need a coroutine because the function is suspend.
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
    val isShowContentRule = audio.catalogId.isNotReleaseSoonContent() && audio.isAvailable()

    // Unlike the option buttons, payment and rating blocks, this row is not gated by
    // isShowContentRule.
    checkItem(item = multiCardButtonState, apply = CardItem::MultiButtons)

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

    // The predicate ignores the item and gates the block on the release and availability rule
    // alone.
    checkItem(
        item = audio,
        predicate = { isShowContentRule },
        apply = { book: MultiCardModel.AudioBook ->
            CardItem.MainAudioInformation(
                audioLength = book.audioSeconds,
                year = book.writtenYear.toYear(),
                rate = book.stars
            )
        }
    )

    checkItem(
        item = rateInfo,
        predicate = { isShowContentRule },
        apply = CardItem::RateInformation
    )

    checkItem(
        item = audio.authors,
        predicate = { it.isNotEmpty() },
        apply = { authors: List<BasePersonModel> ->
            CardItem.Authors(
                item = authors.toIconsListItemUi(
                    { curtainMultiCardApi.onPersonListClick(audio, PersonType.AUTHOR) },
                    { curtainMultiCardApi.onPersonClick(it) }
                )
            )
        }
    )

    checkItem(
        item = audio.readers,
        predicate = { it.isNotEmpty() },
        apply = { readers: List<BasePersonModel> ->
            CardItem.Readers(
                item = readers.toIconsListItemUi(
                    { curtainMultiCardApi.onPersonListClick(audio, PersonType.READER) },
                    { curtainMultiCardApi.onPersonClick(it) }
                )
            )
        }
    )

    // isNotBlank also drops an annotation that holds only whitespace.
    checkItem(
        item = audio.annotation,
        predicate = { it.isNotBlank() },
        apply = {
            CardItem.Annotation(item = UiText.ResourceText(R.string.multicard_about_book), text = it)
        }
    )

    checkItem(
        item = audio.sequences,
        predicate = { it.isNotEmpty() },
        apply = { sequences: List<OrderSequenceModel> ->
            CardItem.Sequences(
                item = sequences.toIconsListItemUi(
                    { curtainMultiCardApi.onSequenceListClick(sequences) },
                    { curtainMultiCardApi.onSequenceClick(it) }
                )
            )
        }
    )

    checkItem(
        item = audio.publishers,
        predicate = { it.isNotEmpty() },
        apply = { publishers: List<BasePublisherModel> ->
            CardItem.Publishers(
                item = publishers.toIconsListItemUi(
                    { curtainMultiCardApi.onPublisherListClick(publishers) },
                    { curtainMultiCardApi.onPublisherClick(it) }
                )
            )
        }
    )

    checkItem(
        item = audio.genres,
        predicate = { it.isNotEmpty() },
        apply = { genres: List<BaseGenreModel> ->
            CardItem.Genres(
                item = genres.toIconsListItemUi(
                    { curtainMultiCardApi.onGenreListClick(genres) },
                    { curtainMultiCardApi.onGenreClick(it) }
                )
            )
        }
    )

    checkItem(
        item = audio.tags,
        predicate = { it.isNotEmpty() },
        apply = { models: List<BaseTagModel> ->
            CardItem.Tags(models.map { tag ->
                tag.toUiTag(onClick = { curtainMultiCardApi.onTagClick(tag) })
            })
        }
    )

    // Recommendations are shown whether or not the audio book is released or available.
    checkItem(
        item = kionRecommendation,
        apply = CardItem::KionBooks,
    )

    checkItem(
        item = paymentInfo,
        predicate = { isShowContentRule },
        apply = CardItem::PaymentInformation
    )

    // Not gated by isShowContentRule. The block is skipped only when it has no items.
    checkItem(
        item = readWithContent,
        predicate = { it.items.isNotEmpty() },
        apply = CardItem::ReadWithContent
    )

    // The per-item handler is empty, so tapping one quotation does nothing. Only the list action
    // opens the quotations, with the whole model.
    checkItem(
        item = audio.quotations,
        predicate = { it.items.isNotEmpty() },
        apply = { model: SearchOutputModel<BaseQuotationModel> ->
            CardItem.Quotations(
                item = model.items.toIconsListItemUi(
                    { curtainMultiCardApi.onQuotationsClick(audio, model) },
                    {}
                )
            )
        }
    )

    // The wish state is looked up through isCollectionWish at tap time. The callback therefore
    // gets the collection's current state, not the one current when the list was built.
    checkItem(
        item = audio.collections,
        predicate = { it.items.isNotEmpty() },
        apply = { model: SearchOutputModel<SimplePileModel> ->
            CardItem.Collections(
                item = model.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onClick = { curtainMultiCardApi.onCollectionClick(it, audio) },
                    wishReaction = { id: Int ->
                        curtainMultiCardApi.onCollectionWishClick(id, isCollectionWish(id))
                    }
                )
            )
        }
    )

    // The author books entity is built before the emptiness check, so the mapping runs even when
    // the block ends up hidden.
    checkItem(
        item = audio.toAuthorBooksUi(isContentWish = isContentWish, curtainMultiCardApi = curtainMultiCardApi),
        predicate = { it.items.isNotEmpty() },
        apply = CardItem::AuthorBooks
    )

    // The information block is dropped when the mapped list is empty.
    checkItem(
        item = audio.toInformation(onTranslatorsClick = {
            if (audio.translators.size > 1) {
                // With more than one translator the tap opens the full list instead of a single
                // person.
                curtainMultiCardApi.onPersonListClick(audio, PersonType.TRANSLATOR)
            } else {
                // Reached when there are zero or one translators. first() throws
                // NoSuchElementException on an empty list, so this handler relies on being invoked
                // only when at least one translator exists.
                curtainMultiCardApi.onPersonClick(audio.translators.first())
            }
        }),
        predicate = { it.isNotEmpty() },
        apply = CardItem::InformationItemsList
    )
}
