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
 * Builds the curtain's card items in display order; buildList keeps insertion order, so reordering
 * the steps below reorders the screen.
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
    // Option buttons, reading summary, rating and payment blocks need content that is both
    // released and available; annotations, sequences, genres, tags, collections and information do
    // not depend on this flag.
    val showMainInfo = summary.catalogId.isNotReleaseSoonContent() && summary.isAvailable
    val list = buildList {
        // Not gated by showMainInfo, so the multi-button row is considered even for unreleased or
        // unavailable content.
        checkItem(this, multiCardButtonState) {
            CardItem.MultiButtons(it)
        }

        // Added directly rather than through checkItem because every input here is a non-null
        // parameter.
        if (showMainInfo) {
            add(
                CardItem.OptionButtons(
                    contentType = contentType.toContentTypeUIEntity(),
                    wishUiState = wishState.toWishUiState(),
                    readUiState = doneState.toReadUiState(),
                    downloadUiState = downloadState.toDownloadingUiState(),
                    onWishClick = onWishClick,
                    onDoneClick = onDoneClick,
                    onDownloadClick = onDownloadClick,
                ),
            )
        }

        // The condition ignores the summary value and only reuses showMainInfo.
        checkItem(this, summary, condition = { showMainInfo }) {
            CardItem.MainSummaryInformation(
                totalReadTime = it.readSeconds,
                bookTextListenTime = it.relatedReadSeconds,
                audioListenTime = it.relatedAudioSeconds,
            )
        }

        checkItem(this, rateInfo, condition = { showMainInfo }) {
            CardItem.RateInformation(it)
        }

        // Empty annotations are skipped so no blank block is rendered.
        checkItem(this, summary.authorAnnotation, condition = { it.isNotEmpty() }) {
            CardItem.AuthorAnnotation(summary.authorAnnotation)
        }

        checkItem(this, summary.annotation, condition = { it.isNotEmpty() }) {
            CardItem.Annotation(aboutTitle = UiText.ResourceText(R.string.multicard_about_book), content = it)
        }

        checkItem(this, summary.sequences, condition = { it.isNotEmpty() }) { sequences ->
            CardItem.Sequences(
                sequences.toIconsListItemUi(
                    { curtainMultiCardApi.onAllSequenceClick(sequences) },
                    { sequence -> sequence.toSequenceUi { curtainMultiCardApi.onSequenceClick(sequence) } },
                ),
            )
        }

        checkItem(this, summary.genres, condition = { it.isNotEmpty() }) { genres ->
            CardItem.Genres(
                genres = genres.toIconsListItemUi(
                    { curtainMultiCardApi.onAllGenresClick(genres) },
                    { genre -> genre.toUi { curtainMultiCardApi.onGenreClick(genre) } },
                ),
            )
        }

        checkItem(this, paymentInfo, condition = { showMainInfo }) {
            CardItem.PaymentInformation(it)
        }

        checkItem(this, summary.tags, condition = { it.isNotEmpty() }) {
            CardItem.Tags(
                tags = it.map { tag ->
                    tag.toUiTag { curtainMultiCardApi.onTagClick(TagId(tag.id), tag.name) }
                },
            )
        }

        // Checks the pile list rather than the collections object, so a collections entry with no
        // items produces no card.
        checkItem(this, summary.collections, condition = { it.items.isNotEmpty() }) {
            CardItem.Collections(
                collections = it.items.toTitledUiEntity(
                    collectionTitle = UiText.ResourceText(R.string.multicard_collections),
                    onAllCardClick = { collectionTitle ->
                        curtainMultiCardApi.onAllCompilationClick(
                            collectionTitle,
                            this@toItemList.summary.id,
                        )
                    },
                    mapper = { pileModel ->
                        pileModel.toUIEntity(
                            isWish = isCollectionWish(pileModel.id),
                            onPileClick = { curtainMultiCardApi.onCompilationClick(pileModel) },
                            onWishClick = { isPileWish, collectionTitle ->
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

        // The information list is derived from the whole summary and dropped when it comes out
        // empty.
        checkItem(this, summary.toInformation(), condition = { it.isNotEmpty() }) {
            CardItem.InformationItemsList(it)
        }
    }

    return list
}
