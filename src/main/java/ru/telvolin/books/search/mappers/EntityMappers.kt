/*
 * Turns search-result domain models into UI models for the result screen. mapToBlockData picks a
 * BlockData variant from the runtime subtype of SearchItemModelResult and copies fields into it.
 * It wraps each tap in a lambda that forwards ids and names to CommonSearchResultUiEvent. For
 * books and collections it first suspends on the supplied wish lookup to fill in the wish state.
 * The chip functions turn a nullable SearchModelResult into ChipFlowData and mark the chip whose
 * type equals the selected string.
 */
package ru.telvolin.books.search.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.search.ChipSearchModel
import ru.telvolin.books.entity.pojo.search.newsearch.SearchItemModelResult
import ru.telvolin.books.entity.pojo.search.newsearch.SearchModelResult
import ru.telvolin.books.entity.pojo.search.person.SearchPersonModel
import ru.telvolin.books.entity.pojo.search.sequence.SearchSequenceModel
import ru.telvolin.books.mappersui.mappers.toWishUiState
import ru.telvolin.books.search.CommonSearchResultUiEvent
import ru.telvolin.books.search.R
import ru.telvolin.books.search.entity.ArticleUi
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.widget.CollectionDataUI
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.search.widget.result.ChipFlowItem
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * Suspends only because of the two wish lookups, and each is called once, for Book and for
 * Collection respectively. isAvailabilityFiltered only changes the Collection, Person and
 * Publisher branches; Genre and Sequence ignore it.
 */
internal suspend fun SearchItemModelResult.mapToBlockData(
    uiClickEvents: CommonSearchResultUiEvent,
    isAvailabilityFiltered: Boolean,
    isWishContent: suspend (Int) -> WishState,
    isWishCollection: suspend (Int) -> WishState
): BlockData {
    // The when has no else branch and is used as the return value, so it must cover every subtype
    // of SearchItemModelResult to compile; a new subtype needs a branch here.
    return when (this) {
        is SearchItemModelResult.Article -> {
            // Articles carry no wish state, and a tap passes only the article id and name.
            BlockData.Article(
                ArticleUi(
                    name = article.name,
                    coverUrl = article.coverUrl,
                    articleTagName = article.articleTypeName,
                    description = article.shortDescription,
                    onClick = {
                        uiClickEvents.onArticleCLick(article.id, article.name)
                    }
                )
            )
        }

        is SearchItemModelResult.Book -> {
            // The wish state is read once, when the block is built, so a later change to the wish
            // list is shown only after the item is mapped again.
            BlockData.Cover(
                id = book.id,
                title = book.title,
                contentType = book.contentType,
                catalogId = book.catalogId,
                stars = book.stars,
                parentId = book.parentId,
                numberInParent = book.numberInParent,
                imageUrl = book.imageUrl.middle,
                fileType = book.fileType,
                authorNames = book.authorNames,
                wishState = isWishContent(book.id).toWishUiState(),
                onWishClick = { isUserNeedAuth ->
                    uiClickEvents.onCoverWishClick(
                        object : MediaContent {
                            // The MediaContent object is created anew each time the lambda runs,
                            // from the captured book; it repeats the five fields of the object
                            // built for onClick below, so a field added to one should be added to
                            // the other.
                            override val catalogId = book.catalogId
                            override val contentType = book.contentType
                            override val fileType = book.fileType
                            override val id = book.id
                            override val title = book.title
                        },
                        isUserNeedAuth
                    )
                },
                onClick = {
                    uiClickEvents.onCoverClick(
                        object : MediaContent {
                            override val catalogId = book.catalogId
                            override val contentType = book.contentType
                            override val fileType = book.fileType
                            override val id = book.id
                            override val title = book.title
                        }
                    )
                }
            )
        }

        is SearchItemModelResult.Collection -> {
            // Looked up before CollectionDataUI is built, because the constructor argument cannot
            // suspend inside the nested call.
            val wishState = isWishCollection(collection.id).toWishUiState()

            // With availability filtering on, contentCount is forced to 0 whatever booksTotalCount
            // is, so 12 books become 0.
            BlockData.Collection(
                collectionModel = CollectionDataUI(
                    id = collection.id,
                    title = collection.name,
                    description = collection.shortDescription,
                    wishState = wishState,
                    contentCount = if (isAvailabilityFiltered) 0 else collection.booksTotalCount,
                    imageUrl = collection.imageUrl.middle,
                    onClick = {
                        uiClickEvents.onCompilationClick(
                            collection.id,
                            collection.name,
                            collection.contentType
                        )
                    },
                    onShareClick = { uiClickEvents.onCompilationShareClick(collection.id, collection.name) },
                    onWishClick = { isUserNeedAuth ->
                        uiClickEvents.onCompilationWishClick(
                            collection.id,
                            collection.name,
                            isUserNeedAuth
                        )
                    }
                )
            )
        }

        is SearchItemModelResult.Genre -> {
            // A genre with no titles shows the generic genre title string. Otherwise totalCount is
            // the plural quantity, so 5 picks the genre_plural form for 5. The availability filter
            // is not checked here.
            val iconName = if (genre.totalCount == 0) {
                UiText.ResourceText(R.string.search_filter_genre_title)
            } else {
                UiText.PluralsText(
                    res = R.plurals.genre_plural,
                    value = genre.totalCount
                )
            }

            BlockData.TitleArrow(
                iconBlockType = IconBlockType.GENRE,
                item = IconItem(
                    id = genre.id,
                    title = genre.name,
                    description = iconName,
                    onClick = { uiClickEvents.onGenreIconClick(BaseGenreModel(genre.id, genre.name)) }
                )
            )
        }

        is SearchItemModelResult.Person -> {
            // The role name is shown alone when filtering is on or the count is 0. Otherwise
            // person_plural is chosen by totalCount, and roleName and totalCount are both passed
            // as format arguments; for example, 3 gives the form for 3 with the role name and 3
            // substituted.
            val authorRes =
                if (isAvailabilityFiltered || person.totalCount == 0) {
                    UiText.DynamicText(person.roleName)
                } else {
                    UiText.PluralsTextWithArgs(
                        R.plurals.person_plural,
                        person.totalCount,
                        person.roleName,
                        person.totalCount
                    )
                }
            // The click rebuilds a SearchPersonModel from the count, id, name and full imageUrl
            // object, not just the middle-size URL used for display.
            BlockData.TitleArrow(
                iconBlockType = IconBlockType.AUTHOR,
                item = IconItem(
                    id = person.id,
                    title = person.name,
                    description = authorRes,
                    imageUrl = person.imageUrl.middle,
                    onClick = { uiClickEvents.onAuthorIconCLick(SearchPersonModel(person.totalCount, person.id, person.name, person.imageUrl)) }
                )
            )
        }

        is SearchItemModelResult.Publisher -> {
            // Same rule as for persons: filtering or a zero count falls back to the fixed
            // publisher title string instead of the plural.
            val iconName =
                if (isAvailabilityFiltered || publisher.totalCount == 0) {
                    UiText.ResourceText(R.string.search_filter_publisher_title)
                } else {
                    UiText.PluralsText(
                        res = R.plurals.publisher_plural,
                        value = publisher.totalCount
                    )
                }
            // The click passes the whole imageUrl object in BasePublisherModel, while the icon
            // shows only its middle size.
            BlockData.TitleArrow(
                iconBlockType = IconBlockType.PUBLISHER,
                item = IconItem(
                    id = publisher.id,
                    title = publisher.name,
                    description = iconName,
                    imageUrl = publisher.imageUrl.middle,
                    onClick = {
                        uiClickEvents.onPublisherIconClick(
                            BasePublisherModel(
                                publisher.id,
                                publisher.name,
                                publisher.imageUrl
                            )
                        )
                    }
                )
            )
        }

        is SearchItemModelResult.Sequence -> {
            // Like genres, series ignore the availability filter, and only a zero count falls back
            // to the series title string.
            val iconName = if (sequence.totalCount == 0) {
                UiText.ResourceText(R.string.search_filter_series_title)
            } else {
                UiText.PluralsText(
                    res = R.plurals.sequence_plural,
                    value = sequence.totalCount
                )
            }

            BlockData.TitleArrow(
                iconBlockType = IconBlockType.SERIES,
                item = IconItem(
                    id = sequence.id,
                    title = sequence.name,
                    description = iconName,
                    onClick = { uiClickEvents.onSeriesIconClick(SearchSequenceModel(sequence.totalCount, sequence.id, sequence.name)) }
                )
            )
        }
    }
}

/**
 * Copies the chip's fields unchanged; the caller decides the selection and supplies the click
 * action.
 */
fun ChipSearchModel.mapToChipFlowItem(onClick: () -> Unit, isSelected: Boolean) = ChipFlowItem(
    name = name,
    type = type,
    count = count,
    isSelected = isSelected,
    onClick = onClick
)

/**
 * A null receiver or null chips yields an empty list, and a null receiver gives totalCount 0. Each
 * chip's click reports its type and its position. Selection is by type string equality, so with
 * types A, B and C and selectedItem "B" only index 1 is selected, and tapping C calls onClick("C",
 * 2). Chips sharing a type are all selected together, and an unmatched selectedItem selects none.
 */
fun SearchModelResult?.mapToChipFlowData(onClick: (category: String, index: Int) -> Unit, selectedItem: String) = ChipFlowData(
    list = this?.chips?.mapIndexed { index, chipSearchModel ->
        chipSearchModel.mapToChipFlowItem({ onClick.invoke(chipSearchModel.type, index) }, chipSearchModel.type == selectedItem)
    } ?: emptyList(),
    totalCount = this?.totalCount ?: 0
)
