/*
 * Defines the blocks the feed screen renders and turns each domain feed item into one of them. The
 * sealed FeedModel holds display-ready data for each block: card lists, titles, skins and click
 * lambdas. toItem switches over every ItemFeedModel variant and maps its books, articles, genres
 * or banner data with the shared mappers. It wires every click to a method of the FeedUiEvents it
 * receives. Wish states are read through the two lookup functions once, during mapping, and stored
 * in the cards, so a later change only shows after toItem runs again. toItem returns null for
 * blocks that would be empty, and callers must handle that null.
 */
package ru.telvolin.books.feed.entity

import ru.telvolin.books.article.ui.entity.ArticlesItemUi
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feed.entity.skins.SchoolBannerThemesUI
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.DescriptionContentCardHorizontalUiEntity
import ru.telvolin.books.ui.compose.entity.OriginalContentCardUIEntity
import ru.telvolin.books.ui.compose.entity.TopGenreItem
import ru.telvolin.books.ui.compose.entity.skins.PremiumBannerSkinsUI
import ru.telvolin.books.ui.compose.entity.skins.SkinsUI
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.article.ui.entity.toUi as toArticlesItemUi
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.feed.entity.skins.toUI as toSchoolBannerUI
import ru.telvolin.books.feed.mappers.toBaseCompilationUI
import ru.telvolin.books.feed.mappers.toOriginalContentCardUiEntity
import ru.telvolin.books.feed.ui.feed.FeedUiEvents
import ru.telvolin.books.mappersui.mappers.toDescriptionContentCardUiEntity
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.mappersui.mappers.toTopGenreItem
import ru.telvolin.books.mappersui.mappers.toUI
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * Each subclass is one kind of feed block. Collection and CollectionRecommended have the same
 * fields and differ only by type and by the onAllClick handler that toItem binds to them.
 */
sealed class FeedModel {

    class Articles(
        val name: String,
        val description: String,
        val entities: List<ArticlesItemUi>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * Holds either a common or a holiday divination. toItem picks one from the item's
     * isNewYearTheme flag.
     */
    class Divination(val divination: ChoiceDivination) : FeedModel()

    class Collection(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * Unlike the other collections it has no onAllClick, and toItem builds its cards with
     * WishState.NONE and no wish callback.
     */
    class CollectionSelected(
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: String,
        private val skins: SkinsUI?,
    ) : FeedModel()

    class CollectionRecommended(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val title: UiText,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * skins is the mapped skin set of the source model, or null when the source has none.
     */
    class CollectionBackground(
        val entities: List<ContentCardHorizontalUIEntity>,
        private val contentType: ContentType?,
        private val description: String,
        private val id: Int,
        val name: String,
        val skins: SkinsUI?,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class Compilation(
        val title: String,
        val itemList: List<BaseCompilationUI>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class ImportantArticle(
        val entity: ImportantArticleUi,
    ) : FeedModel()

    /**
     * title carries a subtitle only when the source description is not blank.
     */
    class OriginalSelectedCollection(
        private val id: Int,
        val title: VariableTitle,
        val entities: List<ContentCardHorizontalUIEntity>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    class OriginalCollectionBackground(
        private val id: Int,
        val title: String,
        val entities: List<OriginalContentCardUIEntity>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * Built like OriginalCollectionBackground but with no all-items action, and its title is
     * private.
     */
    class OriginalCollectionBackgroundShort(
        private val id: Int,
        private val title: String,
        val entities: List<OriginalContentCardUIEntity>,
    ) : FeedModel()

    class OriginalLogoCollection(
        private val id: Int,
        val title: String,
        private val description: String,
        val entities: List<DescriptionContentCardHorizontalUiEntity>,
    ) : FeedModel()

    /**
     * toItem returns null instead of building this block when fewer than four genres survive
     * mapping.
     */
    class TopGenres(
        val title: String,
        val description: String,
        val items: List<TopGenreItem>,
        val onAllClick: () -> Unit,
    ) : FeedModel()

    /**
     * content is built from the first book of the source pile only, and description comes from
     * that book, not from the pile.
     */
    class ImportantBook(
        val content: ImportantBookData,
        val description: String,
        private val id: Int,
        val title: String,
    ) : FeedModel()

    /**
     * themes is null when the source banner has no skins.
     */
    class SchoolBanner(
        val id: Int,
        // Заголовок баннера
        val title: String,
        val description: String,
        val trialText: String,
        val themes: SchoolBannerThemesUI?,
        // Нажатие на баннер
        val onClick: () -> Unit
    ) : FeedModel()

    /**
     * linkUrl stays private here, and the same URL reaches the handler through onClick, which
     * toItem binds to onPremiumBannerClick.
     */
    class PremiumBanner(
        val title: String,
        val description1: String,
        val description2: String,
        val buttonText: String,
        private val linkUrl: String,
        val skins: PremiumBannerSkinsUI?,
        val onClick: () -> Unit
    ) : FeedModel()
}

/**
 * Maps one domain feed item to its UI block, or returns null when the block would have nothing to
 * show. getBookWishState is called once per book and getCollectionWishState once per compilation
 * item, both at mapping time. Every lambda built here forwards its click to feedModelClickEvents.
 */
internal fun ItemFeedModel.toItem(
    getCollectionWishState: (id: Int) -> WishState,
    getBookWishState: (id: Int) -> WishState,
    feedModelClickEvents: FeedUiEvents,
): FeedModel? {
    // There is no else branch, so each ItemFeedModel subtype needs its own case here. Several
    // branches use return null inside an argument expression, which exits toItem at once so a
    // partly built block is dropped.
    return when (this) {
        is ItemFeedModel.Collection -> {
            // Only an alias: the lambdas below capture the same FeedUiEvents instance.
            val selectorClick = feedModelClickEvents
            // onAllClick hands the whole pile model to onCollectionAllClick, while the recommended
            // variant below calls its handler with no arguments.
            FeedModel.Collection(
                entities = pileModel.books.map {
                    // Each card's two lambdas capture their own book. Clicks report
                    // pileModel.title, while the block title comes from pileModel.name.
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, pileModel.title, it) }
                    )
                },
                contentType = pileModel.contentType,
                description = pileModel.description,
                id = pileModel.id,
                title = pileModel.name.toUiText(),
                onAllClick = { feedModelClickEvents.onCollectionAllClick(pileModel) }
            )
        }
        is ItemFeedModel.CollectionRecommended -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionRecommended(
                entities = pileModel.books.map {
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, pileModel.title, it) }
                    )
                },
                contentType = pileModel.contentType,
                description = pileModel.description,
                id = pileModel.id,
                title = pileModel.name.toUiText(),
                onAllClick = { feedModelClickEvents.onCollectionRecommendedAllClick() }
            )
        }

        is ItemFeedModel.CollectionBackground -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionBackground(
                entities = skinnedPileModel.books.map {
                    // Here both the item click and the wish click report skinnedPileModel.name.
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(skinnedPileModel.name, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, skinnedPileModel.name, it) }
                    )
                },
                contentType = skinnedPileModel.contentType,
                description = skinnedPileModel.description,
                id = skinnedPileModel.id,
                name = skinnedPileModel.name,
                skins = skinnedPileModel.skins?.toUI(),
                onAllClick = { feedModelClickEvents.onCollectionBackgroundAllClick(skinnedPileModel) }
            )
        }

        is ItemFeedModel.Divination -> {
            val selectorClick = feedModelClickEvents
            // Both choices are wrapped in lambdas, so only the one chosen by selectDivination is
            // constructed.
            val commonDivination: () -> ChoiceDivination = {
                ChoiceDivination.CommonDivination(
                    title,
                    description
                ) { selectorClick.onDivinationClick() }
            }
            // The holiday variant takes no title or description, only the click.
            val newYearDivination: () -> ChoiceDivination = {
                ChoiceDivination.HolidayDivination { selectorClick.onDivinationClick() }
            }
            // Example: isNewYearTheme true builds HolidayDivination, and false builds
            // CommonDivination with this item's title and description.
            FeedModel.Divination(
                isNewYearTheme.selectDivination(commonDivination, newYearDivination)
            )
        }

        is ItemFeedModel.Articles -> {
            val selectorClick = feedModelClickEvents
            // Each article click passes the article's id and name plus the section name
            // articles.name.
            FeedModel.Articles(
                name = articles.name,
                description = articles.description,
                entities = articles.items.map { article ->
                    article.toArticlesItemUi { selectorClick.onArticlesItemClick(article.id, article.name, articles.name) }
                },
                onAllClick = { feedModelClickEvents.onAllArticlesClick() },
            )
        }

        is ItemFeedModel.PremiumBanner -> {
            val selectorClick = feedModelClickEvents
            // onClick passes the banner's linkUrl to onPremiumBannerClick.
            FeedModel.PremiumBanner(
                title = premiumBannerModel.title,
                description1 = premiumBannerModel.description1,
                description2 = premiumBannerModel.description2,
                buttonText = premiumBannerModel.buttonText,
                linkUrl = premiumBannerModel.linkUrl,
                skins = premiumBannerModel.skins?.toUI(),
                onClick = { selectorClick.onPremiumBannerClick(premiumBannerModel.linkUrl) },
            )
        }

        is ItemFeedModel.Compilation -> {
            val selectorClick = feedModelClickEvents
            // onAllClick passes this whole ItemFeedModel.Compilation to the handler.
            FeedModel.Compilation(
                title = this.name,
                itemList = items.map {
                    // Compilation items take their wish state from getCollectionWishState, not the
                    // book lookup. The wish lambda receives (isFavorite, name) and forwards them
                    // reordered as (item, name, isFavorite).
                    it.toBaseCompilationUI(
                        getCollectionWishState(it.id),
                        onClick = { selectorClick.onCompilationItemClick(it) },
                        onShareClick = { selectorClick.onCompilationShareClick(it) },
                        onWishClick = { isFavorite: Boolean, name: String -> selectorClick.onCompilationWishClick(it, name, isFavorite) }
                    )
                },
                onAllClick = { feedModelClickEvents.onCompilationAllClick(this) }
            )
        }

        is ItemFeedModel.CollectionSelected -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionSelected(
                entities = skinnedPileModel.books.map {
                    // Cards get WishState.NONE and only an item click, so this block shows no wish
                    // state.
                    it.toDescriptionContentCardUiEntity(
                        wishState = WishState.NONE,
                        onItemClick = { selectorClick.onCollectionItemClick(skinnedPileModel.title, it) }
                    )
                },
                contentType = skinnedPileModel.contentType,
                description = skinnedPileModel.description,
                id = skinnedPileModel.id,
                title = skinnedPileModel.name,
                skins = skinnedPileModel.skins?.toUI(),
            )
        }

        is ItemFeedModel.OriginalCollectionBackground -> FeedModel.OriginalCollectionBackground(
            id = pileModel.id,
            title = pileModel.title,
            entities = pileModel.books.mapNotNull { bookModel ->
                bookModel.toOriginalContentCardUiEntity { feedModelClickEvents.onCollectionItemClick(pileModel.title, bookModel) }
            }.ifEmpty { null } ?: return null,
            onAllClick = { feedModelClickEvents.onCollectionClick(pileModel) }
        )

        is ItemFeedModel.OriginalShortCollectionBackground -> FeedModel.OriginalCollectionBackgroundShort(
            id = pileModel.id,
            title = pileModel.title,
            entities = pileModel.books.mapNotNull { bookModel ->
                bookModel.toOriginalContentCardUiEntity { feedModelClickEvents.onCollectionItemClick(pileModel.title, bookModel) }
            }.ifEmpty { null } ?: return null,
        )

        is ItemFeedModel.OriginalCollectionSelected -> {
            // The two branches above drop books whose mapper returns null and exit with null when
            // none remain. For example, three books that all map to null leave an empty list,
            // ifEmpty turns it into null, and return leaves toItem. This branch checks the raw
            // pile instead and maps every book afterwards without filtering.
            val books = pileModel.books.ifEmpty { null } ?: return null
            FeedModel.OriginalSelectedCollection(
                id = pileModel.id,
                title = if (pileModel.description.isBlank()) {
                    // A description made only of spaces counts as blank, so it also yields
                    // NoSubTitle.
                    VariableTitle.NoSubTitle(pileModel.title)
                } else {
                    VariableTitle.SubTitleExist(pileModel.title, pileModel.description)
                },
                entities = books.map {
                    // Item clicks report pileModel.title, while wish clicks report pileModel.name.
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { feedModelClickEvents.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> feedModelClickEvents.onCollectionWishClick(isFavorite, pileModel.name, it) }
                    )
                },
                onAllClick = { feedModelClickEvents.onCollectionClick(pileModel) }
            )
        }

        is ItemFeedModel.Top4Genres -> {
            FeedModel.TopGenres(
                title = title,
                description = description,
                items = items.mapNotNull {
                    // mapNotNull removes genres the mapper turns into null before the size check.
                    it.toTopGenreItem { feedModelClickEvents.onTopGenreClick(it.id) }
                }.let {
                    // The section is shown only with at least four genres
                    if (it.size < 4) return null
                    // let is inline, so the return above exits toItem itself. Example: five genres
                    // with two dropped leave three, which yields null, while four or more pass
                    // through unchanged.
                    it
                },
                onAllClick = { feedModelClickEvents.onTopGenreAllClick() }
            )
        }

        is ItemFeedModel.ImportantBook -> {
            // Any books after the first are ignored, and an empty pile yields null.
            val book = pileModel.books.firstOrNull() ?: return null
            FeedModel.ImportantBook(
                content = book.toUi(
                    getBookWishState(book.id),
                    { feedModelClickEvents.onCollectionItemClick(pileModel.title, book) },
                    { isFavorite -> feedModelClickEvents.onCollectionWishClick(isFavorite, pileModel.name, book) }
                ),
                description = book.pileBookInfo.description,
                id = pileModel.id,
                title = pileModel.title,
            )
        }
        is ItemFeedModel.SchoolBanner -> FeedModel.SchoolBanner(
            id = schoolBannerModel.id,
            title = schoolBannerModel.title,
            description = schoolBannerModel.description,
            trialText = schoolBannerModel.trialText,
            themes = schoolBannerModel.skins?.toSchoolBannerUI(),
            onClick = { feedModelClickEvents.onSchoolBannerClick() }
        )
        is ItemFeedModel.ImportantArticle -> {
            // The click reports the article's id and name by named arguments.
            FeedModel.ImportantArticle(
                article.toUi {
                    feedModelClickEvents.onImportantArticleClick(
                        id = article.id,
                        title = article.name
                    )
                }
            )
        }
        is ItemFeedModel.OriginalLogoCollection -> {
            // All books are mapped before the empty check, so an empty pile gives null rather than
            // a block with no cards.
            val entities = pileModel.books.map {
                it.toDescriptionContentCardUiEntity(
                    wishState = WishState.NONE,
                    onItemClick = { feedModelClickEvents.onCollectionItemClick(pileModel.title, it) }
                )
            }
            if (entities.isNotEmpty()) {
                // Arguments are positional in constructor order: id, title, description, entities.
                FeedModel.OriginalLogoCollection(
                    pileModel.id,
                    pileModel.title,
                    pileModel.description,
                    entities
                )
            } else {
                null
            }
        }
    }
}

/**
 * Runs only the lambda chosen by the receiver: true calls newYear, and false calls common.
 */
private fun Boolean.selectDivination(
    common: () -> ChoiceDivination,
    newYear: () -> ChoiceDivination,
): ChoiceDivination =
    when (this) {
        true -> newYear()
        else -> common()
    }
