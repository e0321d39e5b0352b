package ru.telvolin.books.feed.entity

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
 * Returns null when a section has nothing to show: no mappable books in the original background
 * collections, an empty original selected or logo collection, fewer than four genres, or an
 * important book with no books. Each `return null` inside a lambda leaves this whole function, not
 * just the lambda.
 */
internal fun ItemFeedModel.toItem(
    getCollectionWishState: (id: Int) -> WishState,
    getBookWishState: (id: Int) -> WishState,
    feedModelClickEvents: FeedUiEvents,
): FeedModel? =
    when (this) {
        is ItemFeedModel.Collection -> {
            // This alias is the same object as `feedModelClickEvents`, so callbacks that use
            // either name reach the same handler.
            val selectorClick = feedModelClickEvents
            FeedModel.Collection(
                books = pileModel.books.map {
                    // The wish state is read once while the item is built, so a later change shows
                    // only after the feed is mapped again.
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, pileModel.title, it) }
                    )
                },
                contentType = pileModel.contentType,
                description = pileModel.description,
                feedType = pileModel.id,
                title = pileModel.name.toUiText(),
                onMoreClick = { feedModelClickEvents.onCollectionAllClick(pileModel) }
            )
        }
        is ItemFeedModel.CollectionRecommended -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionRecommended(
                books = pileModel.books.map {
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, pileModel.title, it) }
                    )
                },
                contentType = pileModel.contentType,
                description = pileModel.description,
                feedType = pileModel.id,
                title = pileModel.name.toUiText(),
                onMoreClick = { feedModelClickEvents.onCollectionRecommendedAllClick() }
            )
        }

        is ItemFeedModel.CollectionBackground -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionBackground(
                books = skinnedPileModel.books.map {
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { selectorClick.onCollectionItemClick(skinnedPileModel.name, it) },
                        { isFavorite -> selectorClick.onCollectionWishClick(isFavorite, skinnedPileModel.name, it) }
                    )
                },
                contentType = skinnedPileModel.contentType,
                description = skinnedPileModel.description,
                feedType = skinnedPileModel.id,
                title = skinnedPileModel.name,
                skinModel = skinnedPileModel.skins?.toUI(),
                onMoreClick = { feedModelClickEvents.onCollectionBackgroundAllClick(skinnedPileModel) }
            )
        }

        is ItemFeedModel.Divination -> {
            val selectorClick = feedModelClickEvents
            // Both variants are built lazily, so only the one picked by the theme flag is ever
            // created.
            val commonDivination: () -> ChoiceDivination = {
                ChoiceDivination.CommonDivination(
                    title,
                    description
                ) { selectorClick.onDivinationClick() }
            }
            val newYearDivination: () -> ChoiceDivination = {
                ChoiceDivination.HolidayDivination { selectorClick.onDivinationClick() }
            }
            FeedModel.Divination(
                isNewYearTheme.selectDivination(commonDivination, newYearDivination)
            )
        }

        is ItemFeedModel.Articles -> {
            val selectorClick = feedModelClickEvents
            FeedModel.Articles(
                title = articles.name,
                description = articles.description,
                articles = articles.items.map { article ->
                    article.toArticlesItemUi { selectorClick.onArticlesItemClick(article.id, article.name, articles.name) }
                },
                onMoreClick = { feedModelClickEvents.onAllArticlesClick() },
            )
        }

        is ItemFeedModel.PremiumBanner -> {
            val selectorClick = feedModelClickEvents
            // The click passes the banner's own link URL, the same value stored in `linkUrl`.
            FeedModel.PremiumBanner(
                bannerTitle = premiumBannerModel.title,
                description1 = premiumBannerModel.description1,
                description2 = premiumBannerModel.description2,
                action = premiumBannerModel.buttonText,
                linkUrl = premiumBannerModel.linkUrl,
                skins = premiumBannerModel.skins?.toUI(),
                onMoreClick = { selectorClick.onPremiumBannerClick(premiumBannerModel.linkUrl) },
            )
        }

        is ItemFeedModel.Compilation -> {
            val selectorClick = feedModelClickEvents
            FeedModel.Compilation(
                name = this.name,
                items = items.map {
                    // Compilation items take their wish state from the collection lookup, not the
                    // book one.
                    it.toBaseCompilationUI(
                        getCollectionWishState(it.id),
                        onClick = { selectorClick.onCompilationItemClick(it) },
                        onShareClick = { selectorClick.onCompilationShareClick(it) },
                        onWishClick = { isFavorite: Boolean, name: String -> selectorClick.onCompilationWishClick(it, name, isFavorite) }
                    )
                },
                onMoreClick = { feedModelClickEvents.onCompilationAllClick(this) }
            )
        }

        is ItemFeedModel.CollectionSelected -> {
            val selectorClick = feedModelClickEvents
            FeedModel.CollectionSelected(
                books = skinnedPileModel.books.map {
                    // Wish state is fixed to NONE here instead of being looked up per book.
                    it.toDescriptionContentCardUiEntity(
                        wishState = WishState.NONE,
                        onClick = { selectorClick.onCollectionItemClick(skinnedPileModel.title, it) }
                    )
                },
                contentType = skinnedPileModel.contentType,
                description = skinnedPileModel.description,
                feedType = skinnedPileModel.id,
                title = skinnedPileModel.name,
                skinModel = skinnedPileModel.skins?.toUI(),
            )
        }

        is ItemFeedModel.OriginalCollectionBackground -> FeedModel.OriginalCollectionBackground(
            feedType = pileModel.id,
            title = pileModel.title,
            books = pileModel.books.mapNotNull { bookModel ->
                bookModel.toOriginalContentCardUiEntity { feedModelClickEvents.onCollectionItemClick(pileModel.title, bookModel) }
            }.ifEmpty { null } ?: return null,
            onMoreClick = { feedModelClickEvents.onCollectionClick(pileModel) }
        )

        is ItemFeedModel.OriginalShortCollectionBackground -> FeedModel.OriginalCollectionBackgroundShort(
            feedType = pileModel.id,
            title = pileModel.title,
            books = pileModel.books.mapNotNull { bookModel ->
                bookModel.toOriginalContentCardUiEntity { feedModelClickEvents.onCollectionItemClick(pileModel.title, bookModel) }
            }.ifEmpty { null } ?: return null,
        )

        is ItemFeedModel.OriginalCollectionSelected -> {
            // Only the raw book list is checked here, since every book is mapped with `map` and
            // none is dropped later.
            val books = pileModel.books.ifEmpty { null } ?: return null
            FeedModel.OriginalSelectedCollection(
                feedType = pileModel.id,
                title = if (pileModel.description.isBlank()) {
                    // A blank description, whether empty or only whitespace, gives a title without
                    // a subtitle.
                    VariableTitle.NoSubTitle(pileModel.title)
                } else {
                    VariableTitle.SubTitleExist(pileModel.title, pileModel.description)
                },
                items = books.map {
                    it.toHorizontalCarouselUIEntity(
                        getBookWishState(it.id),
                        { feedModelClickEvents.onCollectionItemClick(pileModel.title, it) },
                        { isFavorite -> feedModelClickEvents.onCollectionWishClick(isFavorite, pileModel.name, it) }
                    )
                },
                onMoreClick = { feedModelClickEvents.onCollectionClick(pileModel) }
            )
        }

        is ItemFeedModel.Top4Genres -> {
            FeedModel.TopGenres(
                sectionTitle = title,
                description = description,
                genres = items.mapNotNull {
                    // Genres the mapper turns into null are dropped before the count check, so
                    // five raw items with two rejected give three genres and no section.
                    it.toTopGenreItem { feedModelClickEvents.onTopGenreClick(it.id) }
                }.let {
                    // The section is shown only with at least four genres
                    if (it.size < 4) return null
                    it
                },
                onMoreClick = { feedModelClickEvents.onTopGenreAllClick() }
            )
        }

        is ItemFeedModel.ImportantBook -> {
            // Only the first book of the pile is shown; any others are ignored.
            val book = pileModel.books.firstOrNull() ?: return null
            FeedModel.ImportantBook(
                book = book.toUi(
                    getBookWishState(book.id),
                    { feedModelClickEvents.onCollectionItemClick(pileModel.title, book) },
                    { isFavorite -> feedModelClickEvents.onCollectionWishClick(isFavorite, pileModel.name, book) }
                ),
                bookDescription = book.pileBookInfo.description,
                feedType = pileModel.id,
                title = pileModel.title,
            )
        }
        is ItemFeedModel.SchoolBanner -> FeedModel.SchoolBanner(
            schoolBannerId = schoolBannerModel.id,
            title = schoolBannerModel.title,
            description = schoolBannerModel.description,
            trialText = schoolBannerModel.trialText,
            skins = schoolBannerModel.skins?.toSchoolBannerUI(),
            onMoreClick = { feedModelClickEvents.onSchoolBannerClick() }
        )
        is ItemFeedModel.ImportantArticle -> {
            FeedModel.ImportantArticle(
                article.toUi {
                    feedModelClickEvents.onImportantArticleClick(
                        contentId = article.id,
                        name = article.name
                    )
                }
            )
        }
        is ItemFeedModel.OriginalLogoCollection -> {
            val entities = pileModel.books.map {
                // Wish state is fixed to NONE here, as in the selected collection, with no
                // per-book lookup.
                it.toDescriptionContentCardUiEntity(
                    wishState = WishState.NONE,
                    onClick = { feedModelClickEvents.onCollectionItemClick(pileModel.title, it) }
                )
            }
            // `map` drops nothing, so this is empty exactly when the pile has no books.
            if (entities.isNotEmpty()) {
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

/**
 * Calls only the chosen factory, so the other divination is never built.
 */
private fun Boolean.selectDivination(
    common: () -> ChoiceDivination,
    newYear: () -> ChoiceDivination,
): ChoiceDivination =
    when (this) {
        // A true flag selects the holiday variant; false selects the common one.
        true -> newYear()
        else -> common()
    }
