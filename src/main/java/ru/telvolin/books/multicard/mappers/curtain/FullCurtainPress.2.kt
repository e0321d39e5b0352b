package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.toDownloadingUiState
import ru.telvolin.books.content.ui.entity.toReadUiState
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.download.DownloadState
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.mappersui.mappers.toUIEntity
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.CardItem
import ru.telvolin.books.multicard.mappers.common.isAvailable
import ru.telvolin.books.multicard.mappers.common.toIconsListItemUi
import ru.telvolin.books.multicard.mappers.common.toInformation
import ru.telvolin.books.multicard.mappers.common.toTitledUiEntity
import ru.telvolin.books.multicard.mappers.common.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Builds the curtain's card list for a press. It is suspend because isCollectionWish is awaited
 * while the collections are mapped.
 */
internal suspend fun FullCurtainPress.toItemList(
    contentType: ContentType,
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    onWishClick: (Boolean) -> Unit,
    onDoneClick: (Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
): List<CardItem> {

    // Option buttons, rating and payment cards appear only when this holds: the press is not
    // "release soon" content and isAvailable(press) passes.
    val isShowContentRule = isNotReleaseSoonContent(press.catalogId) && isAvailable(press)

    // List order follows call order, so moving a checkItem or add moves that card.
    return buildList {
        checkItem(multiCardButtonState) { CardItem.MultiButtons(it) }

        if (isShowContentRule)
            add(
                CardItem.OptionButtons(
                    contentTypeUi = contentType.toContentTypeUIEntity(),
                    uiWishState = wishState.toWishUiState(),
                    uiReadState = doneState.toReadUiState(),
                    uiDownloadingState = downloadState.toDownloadingUiState(),
                    doneChange = onDoneClick,
                    wishChange = onWishClick,
                    downloadChange = onDownloadClick
                )
            )

        checkItem(press.annotation, { it.isNotEmpty() }) {
            CardItem.Annotation(
                header = UiText.ResourceText(R.string.multicard_about_press),
                description = it
            )
        }

        // The condition checks isShowContentRule rather than rateInfo itself, so rating is tied to
        // the same gate as the option buttons.
        checkItem(rateInfo, { isShowContentRule }) {
            CardItem.RateInformation(
                rateInformation = it
            )
        }

        checkItem(press.sequences, { it.isNotEmpty() }) { items ->
            CardItem.Sequences(
                listUi = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllSequenceClick(items) },
                    onItemClick = { sequence -> sequence.toUi { curtainMultiCardApi.onSequenceClick(sequence) } }
                )
            )
        }

        checkItem(press.publishers, { it.isNotEmpty() }) { items ->
            CardItem.Publishers(
                listUi = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllPublishersClick(items) },
                    onItemClick = { publisher -> publisher.toUi { curtainMultiCardApi.onPublisherClick(publisher) } }
                )
            )
        }

        checkItem(press.genres, { it.isNotEmpty() }) { items ->
            CardItem.Genres(
                listUi = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllGenresClick(items) },
                    onItemClick = { genre -> genre.toUi { curtainMultiCardApi.onGenreClick(genre) } }
                )
            )
        }

        // Gated like rateInfo: the predicate ignores paymentInfo and uses isShowContentRule.
        checkItem(paymentInfo, { isShowContentRule }) { CardItem.PaymentInformation(paymentInfo = it) }

        // Skipped when the horizontal list has no entries, even if readWithContent itself is set.
        checkItem(readWithContent, { it.horizontalListUI.isNotEmpty() }) { CardItem.ReadWithContent(it) }

        // isCollectionWish runs once per collection as it is mapped, so each wish flag is read at
        // build time, not on click.
        checkItem(press.collections, { it.items.isNotEmpty() }) { model ->
            CardItem.Collections(
                items = model.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onAllClick = { collectionTitle -> curtainMultiCardApi.onAllCompilationClick(collectionTitle, press.id) },
                    mapper = { pileModel ->
                        pileModel.toUIEntity(
                            isWish = isCollectionWish(pileModel.id),
                            onClick = { curtainMultiCardApi.onCompilationClick(pileModel) },
                            onWishClick = { isWish, collectionTitle ->
                                curtainMultiCardApi.onCompilationWishClick(
                                    collectionTitle, pileModel, isWish
                                )
                            },
                            onShareClick = { curtainMultiCardApi.onCompilationShareClick(pileModel) },
                        )
                    }
                )
            )
        }

        // The information block is dropped when toInformation returns no entries.
        checkItem(toInformation(press), { it.isNotEmpty() }) { CardItem.InformationItemsList(it) }
    }
}
