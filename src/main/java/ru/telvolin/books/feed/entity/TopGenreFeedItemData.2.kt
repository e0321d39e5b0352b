package ru.telvolin.books.feed.entity

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.feed.mappers.toBaseCompilationUI
import ru.telvolin.books.feed.ui.feed.genre.TopGenreUiEvents
import ru.telvolin.books.mappersui.mappers.toDescriptionContentCardUiEntity
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toUI
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * Returns null for an important book item whose pile has no books.
 */
suspend fun TopGenreFeedItemModel.toItem(
    topGenreUiEvents: TopGenreUiEvents,
    getCollectionWishState: suspend (Int) -> WishState,
    getBookWishState: suspend (Int) -> WishState,
): TopGenreFeedItemData? {
    // This `when` is used as an expression with no else branch, so a new model subtype will not
    // compile until it is mapped here.
    return when (this) {
        is TopGenreFeedItemModel.Collection -> {
            // Each book's wish state is fetched once, in list order, one suspend call after
            // another. The value is a snapshot taken at mapping time and is not refreshed by later
            // clicks.
            TopGenreFeedItemData.Collection(
                pile = pileModel.books.map { baseBook ->
                    baseBook.toHorizontalCarouselUIEntity(
                        wishState = getBookWishState(baseBook.id),
                        onCardClick = { topGenreUiEvents.onCollectionItemClick(baseBook) },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onCollectionWishClick(afterClickState, pileModel.title, baseBook)
                        },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                name = pileModel.name.toUiText(),
                description = pileModel.description,
                onAllSelectClick = {
                    topGenreUiEvents.onCollectionAllClick(pileModel)
                },
            )
        }

        is TopGenreFeedItemModel.CollectionBackground -> {
            // Unlike Collection, the name is passed through as is, without toUiText().
            TopGenreFeedItemData.CollectionBackground(
                pile = pileModel.books.map { baseBook ->
                    baseBook.toHorizontalCarouselUIEntity(
                        wishState = getBookWishState(baseBook.id),
                        onCardClick = { topGenreUiEvents.onCollectionBackgroundItemClick(baseBook) },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onCollectionBackgroundWishAllClick(afterClickState, pileModel.title, baseBook)
                        },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                name = pileModel.name,
                description = pileModel.description,
                skins = pileModel.skins?.toUI(),
                onAllSelectClick = {
                    topGenreUiEvents.onCollectionBackgroundAllClick(pileModel)
                },
            )
        }

        is TopGenreFeedItemModel.CollectionSelected -> {
            // Cards here always show WishState.NONE and have no wish handler, so getBookWishState
            // is never called for this type.
            TopGenreFeedItemData.CollectionSelected(
                pile = pileModel.books.map { baseBook ->
                    baseBook.toDescriptionContentCardUiEntity(
                        wishState = WishState.NONE,
                        onCardClick = { topGenreUiEvents.onCollectionSelectedItemClick(baseBook) },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                name = pileModel.name,
                description = pileModel.description,
            )
        }

        is TopGenreFeedItemModel.ImportantBook -> {
            // Only the first book is shown and any others are dropped. An empty pile yields null.
            val book = pileModel.books
                .firstOrNull()

            // When there is no first book, the whole item maps to null and getBookWishState is not
            // called.
            book?.let {
                TopGenreFeedItemData.ImportantBook(
                    pile = book.toUi(
                        wishState = getBookWishState(book.id),
                        onCardClick = {
                            topGenreUiEvents.onImportantBookItemCLick(book)
                        },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onImportantBookWishClick(book, book.title, afterClickState)
                        },
                    ),
                    description = book.pileBookInfo.description,
                    id = pileModel.id,
                    name = pileModel.title,
                )
            }
        }
        is TopGenreFeedItemModel.Compilation -> {
            // Wish state comes from getCollectionWishState, keyed by the compilation's id, not by
            // book ids. The "all" click passes the whole Compilation model.
            TopGenreFeedItemData.Compilation(
                name = name,
                list = items.map { compilationModel ->
                    compilationModel.toBaseCompilationUI(
                        wishState = getCollectionWishState(compilationModel.id),
                        onCardClick = { topGenreUiEvents.onTopGenreCompilationItemClick(compilationModel) },
                        onShareClick = { topGenreUiEvents.onTopGenreCompilationShareClick(compilationModel) },
                        onWishClick = { isWish, title ->
                            topGenreUiEvents.onTopGenreCompilationWishClick(compilationModel, title, isWish)
                        },
                    )
                },
                onAllSelectClick = { topGenreUiEvents.onCompilationAllClick(this) },
            )
        }
        is TopGenreFeedItemModel.PremiumBanner -> {
            // No wish state is looked up for the banner. Its click forwards only linkUrl.
            TopGenreFeedItemData.PremiumBanner(
                title = premiumBannerModel.title,
                description1 = premiumBannerModel.description1,
                description2 = premiumBannerModel.description2,
                buttonText = premiumBannerModel.buttonText,
                linkUrl = premiumBannerModel.linkUrl,
                skins = premiumBannerModel.skins?.toUI(),
                onAllSelectClick = {
                    topGenreUiEvents.onPremiumBannerClick(premiumBannerModel.linkUrl)
                },
            )
        }
    }
}
