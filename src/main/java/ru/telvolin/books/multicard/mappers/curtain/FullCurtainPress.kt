/*
 * Turns a press model and its screen states into the ordered CardItem sections of the curtain.
 * FullCurtainPress bundles the MultiCardModel.Pressa with button state and optional payment,
 * rating and read-with carousel data. toItemList runs a fixed series of checkItem calls inside
 * buildList, so list order is call order. One flag, isShowContentRule, gates the option buttons,
 * rating and payment sections, while the other sections need only non-null, non-empty data.
 * Sequence, publisher, genre and collection clicks report to CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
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
 * Each nullable field stands for a section that may be absent; a null value drops that section
 * from the list built by toItemList.
 */
data class FullCurtainPress(
    val press: MultiCardModel.Pressa,
    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
    val readWithContent: HorizontalCarouselUIEntity?,
)

/**
 * Suspends because collection entries query isCollectionWish. The wish, done and download
 * callbacks go unchanged into the option buttons, while the other sections' clicks are wired to
 * curtainMultiCardApi.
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

    /**
     * Example: an available press whose catalog id passes isNotReleaseSoonContent gives true; if
     * either check fails, the option buttons, rating and payment sections are all left out.
     */
    val isShowContentRule = press.catalogId.isNotReleaseSoonContent() && press.isAvailable

    return buildList {
        // The button state is a non-null field, so this section is always added, and always first.
        checkItem(multiCardButtonState) { CardItem.MultiButtons(it) }

        if (isShowContentRule)
            add(
                CardItem.OptionButtons(
                    contentType = contentType.toContentTypeUIEntity(),
                    wishState = wishState.toWishUiState(),
                    doneState = doneState.toReadUiState(),
                    downloadState = downloadState.toDownloadingUiState(),
                    onDoneClick = onDoneClick,
                    onWishClick = onWishClick,
                    onDownloadClick = onDownloadClick
                )
            )

        // An empty annotation adds nothing; the section is titled with the multicard_about_press
        // string resource.
        checkItem(press.annotation, { it.isNotEmpty() }) {
            CardItem.Annotation(
                title = UiText.ResourceText(R.string.multicard_about_press),
                annotation = it
            )
        }

        // The predicate ignores the rate value itself, so the section needs both a non-null
        // rateInfo and the content rule.
        checkItem(rateInfo, { isShowContentRule }) {
            CardItem.RateInformation(
                rateInfo = it
            )
        }

        // Sequences, publishers and genres share one pattern: an "all" action that receives the
        // whole list and a per-item action that receives the tapped element.
        checkItem(press.sequences, { it.isNotEmpty() }) { items ->
            CardItem.Sequences(
                sequences = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllSequenceClick(items) },
                    transformItem = { sequence -> sequence.toUi { curtainMultiCardApi.onSequenceClick(sequence) } }
                )
            )
        }

        checkItem(press.publishers, { it.isNotEmpty() }) { items ->
            CardItem.Publishers(
                publishers = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllPublishersClick(items) },
                    transformItem = { publisher -> publisher.toUi { curtainMultiCardApi.onPublisherClick(publisher) } }
                )
            )
        }

        checkItem(press.genres, { it.isNotEmpty() }) { items ->
            CardItem.Genres(
                genres = items.toIconsListItemUi(
                    onAllClick = { curtainMultiCardApi.onAllGenresClick(items) },
                    transformItem = { genre -> genre.toUi { curtainMultiCardApi.onGenreClick(genre) } }
                )
            )
        }

        // Payment details obey the same gate as rating.
        checkItem(paymentInfo, { isShowContentRule }) { CardItem.PaymentInformation(paymentInfo = it) }

        // The carousel appears only when it holds at least one entry.
        checkItem(readWithContent, { it.horizontalListUI.isNotEmpty() }) { CardItem.ReadWithContent(it) }

        // Only non-empty collection item lists are shown. The "all" click passes the collection
        // title together with press.id, and each entry's wish state is fetched through
        // isCollectionWish while it is mapped, so the mapping suspends on those lookups.
        checkItem(press.collections, { it.items.isNotEmpty() }) { model ->
            CardItem.Collections(
                collections = model.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onAllClick = { collectionTitle -> curtainMultiCardApi.onAllCompilationClick(collectionTitle, press.id) },
                    itemTransform = { pileModel ->
                        pileModel.toUIEntity(
                            wishState = isCollectionWish(pileModel.id),
                            onItemClick = { curtainMultiCardApi.onCompilationClick(pileModel) },
                            onWishCLick = { isWish, collectionTitle ->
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

        // Information rows come last; toInformation is evaluated eagerly, and an empty result adds
        // nothing.
        checkItem(press.toInformation(), { it.isNotEmpty() }) { CardItem.InformationItemsList(it) }
    }
}
