/*
 * Builds the ordered CardItem list for a summary card in the curtain. FullCurtainSummary pairs a
 * MultiCardModel.Summary with button state and optional payment and rating data. toItemList calls
 * checkItem in a fixed order inside buildList, so section order follows the code. showMainInfo
 * gates the option buttons, the main summary figures, rating and payment. The annotation,
 * sequence, genre, tag, collection and information sections depend only on having data, and their
 * clicks go to CurtainMultiCardApi.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.content.ui.entity.MultiCardButtonState
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.multicard.entity.PaymentInfoUiEntity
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
import ru.telvolin.books.multicard.mappers.common.TagId
import ru.telvolin.books.multicard.mappers.common.isAvailable
import ru.telvolin.books.multicard.mappers.common.toIconsListItemUi
import ru.telvolin.books.multicard.mappers.common.toInformation
import ru.telvolin.books.multicard.mappers.common.toTitledUiEntity
import ru.telvolin.books.multicard.mappers.common.toUiTag
import ru.telvolin.books.multicard.mappers.common.toUi as toSequenceUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.ext.isNotReleaseSoonContent
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * A null paymentInfo or rateInfo removes that section whatever showMainInfo says.
 */
data class FullCurtainSummary(
    val summary: MultiCardModel.Summary,
    val multiCardButtonState: MultiCardButtonState,
    val paymentInfo: PaymentInfoUiEntity?,
    val rateInfo: RateStatusUi?,
)

/**
 * Wish, done and download callbacks go straight into the option buttons; every other click is
 * routed to curtainMultiCardApi. The function suspends because collection mapping awaits
 * isCollectionWish.
 */
suspend fun FullCurtainSummary.toItemList(
    contentType: ContentType,
    wishState: WishState,
    doneState: ReadStatusState,
    downloadState: DownloadState,
    onWishClick: (isWish: Boolean) -> Unit,
    onDoneClick: (isDone: Boolean) -> Unit,
    onDownloadClick: (DownloadState) -> Unit,
    curtainMultiCardApi: CurtainMultiCardApi,
    isCollectionWish: suspend (Int) -> WishState,
): List<CardItem> {
    /**
     * True only when isNotReleaseSoonContent holds for the catalog id and the summary is
     * available. For example, an unavailable summary drops four sections: option buttons, main
     * information, rating and payment.
     */
    val showMainInfo = summary.catalogId.isNotReleaseSoonContent() && summary.isAvailable
    val list = buildList {
        // The button state cannot be null, so this section is always added first.
        checkItem(multiCardButtonState) {
            CardItem.MultiButtons(it)
        }

        if (showMainInfo) {
            add(
                CardItem.OptionButtons(
                    contentType = contentType.toContentTypeUIEntity(),
                    wishState = wishState.toWishUiState(),
                    doneState = doneState.toReadUiState(),
                    downloadState = downloadState.toDownloadingUiState(),
                    onWishClick = onWishClick,
                    onDoneClick = onDoneClick,
                    onDownloadClick = onDownloadClick,
                ),
            )
        }

        // The summary itself is never null here, so only showMainInfo decides; the section carries
        // the three duration fields as given.
        checkItem(summary, isShowContent = { showMainInfo }) {
            CardItem.MainSummaryInformation(
                readSeconds = it.readSeconds,
                relatedReadSeconds = it.relatedReadSeconds,
                relatedAudioSeconds = it.relatedAudioSeconds,
            )
        }

        checkItem(rateInfo, isShowContent = { showMainInfo }) {
            CardItem.RateInformation(it)
        }

        // Skipped for an empty author annotation; the builder reads the same string from summary
        // directly.
        checkItem(summary.authorAnnotation, isShowContent = { it.isNotEmpty() }) {
            CardItem.AuthorAnnotation(summary.authorAnnotation)
        }

        // Titled with the multicard_about_book resource; an empty annotation adds nothing.
        checkItem(summary.annotation, isShowContent = { it.isNotEmpty() }) {
            CardItem.Annotation(title = UiText.ResourceText(R.string.multicard_about_book), annotation = it)
        }

        // Sequences use toSequenceUi, the import alias of the common mappers' toUi, while genres
        // below use the mappersui toUi. The first lambda handles the "all" click with the full
        // list.
        checkItem(summary.sequences, isShowContent = { it.isNotEmpty() }) { sequences ->
            CardItem.Sequences(
                sequences.toIconsListItemUi(
                    { curtainMultiCardApi.onAllSequenceClick(sequences) },
                    { sequence -> sequence.toSequenceUi { curtainMultiCardApi.onSequenceClick(sequence) } },
                ),
            )
        }

        checkItem(summary.genres, isShowContent = { it.isNotEmpty() }) { genres ->
            CardItem.Genres(
                genres = genres.toIconsListItemUi(
                    { curtainMultiCardApi.onAllGenresClick(genres) },
                    { genre -> genre.toUi { curtainMultiCardApi.onGenreClick(genre) } },
                ),
            )
        }

        checkItem(paymentInfo, isShowContent = { showMainInfo }) {
            CardItem.PaymentInformation(it)
        }

        // Each tag click forwards the tag's id and name; an empty tag list adds no section.
        checkItem(summary.tags, isShowContent = { it.isNotEmpty() }) {
            CardItem.Tags(
                tags = it.map { tag ->
                    tag.toUiTag { curtainMultiCardApi.onTagClick(tag.id, tag.name) }
                },
            )
        }

        // The qualified this@toItemList reaches the FullCurtainSummary receiver from inside the
        // nested lambdas, so the "all" click gets the collection title and the summary id.
        checkItem(summary.collections, isShowContent = { it.items.isNotEmpty() }) {
            CardItem.Collections(
                collections = it.items.toTitledUiEntity(
                    title = UiText.ResourceText(R.string.multicard_collections),
                    onAllClick = { collectionTitle ->
                        curtainMultiCardApi.onAllCompilationClick(
                            collectionTitle,
                            this@toItemList.summary.id,
                        )
                    },
                    itemTransform = { pileModel ->
                        pileModel.toUIEntity(
                            wishState = isCollectionWish(pileModel.id),
                            onItemClick = { curtainMultiCardApi.onCompilationClick(pileModel) },
                            onWishCLick = { isPileWish, collectionTitle ->
                                curtainMultiCardApi.onCompilationWishClick(
                                    collectionTitle,
                                    pileModel,
                                    isPileWish,
                                )
                            },
                            onShareClick = { curtainMultiCardApi.onCompilationShareClick(pileModel) },
                        )
                    },
                ),
            )
        }

        // This is the last section; toInformation runs even when its result turns out empty.
        checkItem(summary.toInformation(), isShowContent = { it.isNotEmpty() }) {
            CardItem.InformationItemsList(it)
        }
    }

    /**
     * buildList yields a read-only List, so callers receive the finished sections without access
     * to the builder.
     */
    return list
}
