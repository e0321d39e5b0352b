/*
 * Defines the kinds of item a top-genre feed can show and converts each domain feed item model
 * into one of them. toItem switches on the model subtype, maps its books or compilations to card
 * entities, and wraps each click in a lambda that forwards to TopGenreUiEvents with the matching
 * book, pile, compilation or link. Wish states come from the two suspend lookups passed in, so the
 * conversion must run inside a coroutine. Because map is inline, these lookups run one after
 * another, and a slow lookup delays the whole item.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.feed.mappers.toBaseCompilationUI
import ru.telvolin.books.feed.ui.feed.genre.TopGenreUiEvents
import ru.telvolin.books.mappersui.mappers.toDescriptionContentCardUiEntity
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toUI
import ru.telvolin.books.ui.compose.utils.toUiText

sealed class TopGenreFeedItemData {

    /**
     * The link is kept private here; the click handler reads the URL from the source model
     * instead.
     */
    class PremiumBanner(
        val title: String,
        val description1: String,
        val description2: String,
        val buttonText: String,
        private val linkUrl: String,
        val skins: PremiumBannerSkinsUI?,
        val onClick: () -> Unit
    ) : TopGenreFeedItemData()

    /**
     * Each entry of itemList is a compilation card with its own wish state, and onAllClick
     * receives the whole compilation model.
     */
    class Compilation(
        val title: String,
        val itemList: List<BaseCompilationUI>,
        val onAllClick: () -> Unit
    ) : TopGenreFeedItemData()

    /**
     * The only kind whose title is a UiText; the other kinds hold a plain String title or name.
     */
    class Collection(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit
    ) : TopGenreFeedItemData()

    /**
     * skinsUI is null when the pile has no skins.
     */
    class CollectionBackground(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val name: String,
        val skinsUI: SkinsUI?,
        val onAllClick: () -> Unit,
    ) : TopGenreFeedItemData()

    /**
     * Built from the first book of a pile; the description comes from that book's pile info, not
     * from the pile itself.
     */
    class ImportantBook(
        val content: ImportantBookData,
        val description: String,
        private val id: Int,
        val title: String
    ) : TopGenreFeedItemData()

    /**
     * Holds description cards with no wish handling and no "all" action.
     */
    class CollectionSelected(
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: String
    ) : TopGenreFeedItemData()
}

/**
 * Returns null for an important book item whose pile has no books.
 */
suspend fun TopGenreFeedItemModel.toItem(
    topGenreUiEvents: TopGenreUiEvents,
    getCollectionWishState: suspend (Int) -> WishState,
    getBookWishState: suspend (Int) -> WishState,
): TopGenreFeedItemData? {
    // The when is used as the return value, so it must cover every model subtype; a new subtype
    // needs a branch here before this compiles.
    return when (this) {
        is TopGenreFeedItemModel.Collection -> {
            // Calls getBookWishState once per book. The displayed title comes from pileModel.name,
            // while wish clicks report pileModel.title together with the book and its state after
            // the click.
            TopGenreFeedItemData.Collection(
                entities = pileModel.books.map { baseBook ->
                    baseBook.toHorizontalCarouselUIEntity(
                        wishState = getBookWishState(baseBook.id),
                        onItemClick = { topGenreUiEvents.onCollectionItemClick(baseBook) },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onCollectionWishClick(afterClickState, pileModel.title, baseBook)
                        },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                title = pileModel.name.toUiText(),
                description = pileModel.description,
                onAllClick = {
                    topGenreUiEvents.onCollectionAllClick(pileModel)
                },
            )
        }

        is TopGenreFeedItemModel.CollectionBackground -> {
            // Same mapping as Collection, but clicks go to the background-specific events and the
            // pile's skins are mapped when present.
            TopGenreFeedItemData.CollectionBackground(
                entities = pileModel.books.map { baseBook ->
                    baseBook.toHorizontalCarouselUIEntity(
                        wishState = getBookWishState(baseBook.id),
                        onItemClick = { topGenreUiEvents.onCollectionBackgroundItemClick(baseBook) },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onCollectionBackgroundWishAllClick(afterClickState, pileModel.title, baseBook)
                        },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                name = pileModel.name,
                description = pileModel.description,
                skinsUI = pileModel.skins?.toUI(),
                onAllClick = {
                    topGenreUiEvents.onCollectionBackgroundAllClick(pileModel)
                },
            )
        }

        is TopGenreFeedItemModel.CollectionSelected -> {
            // Every card gets WishState.NONE, so getBookWishState is never called for this kind.
            TopGenreFeedItemData.CollectionSelected(
                entities = pileModel.books.map { baseBook ->
                    baseBook.toDescriptionContentCardUiEntity(
                        wishState = WishState.NONE,
                        onItemClick = { topGenreUiEvents.onCollectionSelectedItemClick(baseBook) },
                    )
                },
                id = pileModel.id,
                contentType = pileModel.contentType,
                title = pileModel.name,
                description = pileModel.description,
            )
        }

        is TopGenreFeedItemModel.ImportantBook -> {
            // Only the first book is used; a pile of three books yields an item for the first one
            // alone.
            val book = pileModel.books
                .firstOrNull()

            book?.let {
                // The wish lookup and click handlers use that single book, while the id and title
                // are taken from the pile.
                TopGenreFeedItemData.ImportantBook(
                    content = book.toUi(
                        wishState = getBookWishState(book.id),
                        onClick = {
                            topGenreUiEvents.onImportantBookItemCLick(book)
                        },
                        onWishClick = { afterClickState ->
                            topGenreUiEvents.onImportantBookWishClick(book, book.title, afterClickState)
                        },
                    ),
                    description = book.pileBookInfo.description,
                    id = pileModel.id,
                    title = pileModel.title,
                )
            }
        }
        is TopGenreFeedItemModel.Compilation -> {
            // Inside onAllClick, this is the Compilation model being converted, not the new UI
            // item. The wish callback receives its arguments in the order (isWish, title) and
            // forwards them in the order (model, title, isWish).
            TopGenreFeedItemData.Compilation(
                title = name,
                itemList = items.map { compilationModel ->
                    compilationModel.toBaseCompilationUI(
                        wishState = getCollectionWishState(compilationModel.id),
                        onClick = { topGenreUiEvents.onTopGenreCompilationItemClick(compilationModel) },
                        onShareClick = { topGenreUiEvents.onTopGenreCompilationShareClick(compilationModel) },
                        onWishClick = { isWish, title ->
                            topGenreUiEvents.onTopGenreCompilationWishClick(compilationModel, title, isWish)
                        },
                    )
                },
                onAllClick = { topGenreUiEvents.onCompilationAllClick(this) },
            )
        }
        is TopGenreFeedItemModel.PremiumBanner -> {
            // The click handler passes premiumBannerModel.linkUrl, which is the same value stored
            // in the private linkUrl field.
            TopGenreFeedItemData.PremiumBanner(
                title = premiumBannerModel.title,
                description1 = premiumBannerModel.description1,
                description2 = premiumBannerModel.description2,
                buttonText = premiumBannerModel.buttonText,
                linkUrl = premiumBannerModel.linkUrl,
                skins = premiumBannerModel.skins?.toUI(),
                onClick = {
                    topGenreUiEvents.onPremiumBannerClick(premiumBannerModel.linkUrl)
                },
            )
        }
    }
}
