/*
 * Converts feed response models into the app's feed models. FeedModelKmm.toAppData maps the whole
 * feed and passes each item to FeedItemModelKmm.toAppData. That function converts every optional
 * section the item may carry, then picks exactly one ItemFeedModel variant by a fixed priority
 * order. Items that match no variant become null and are dropped. Top-genre pages follow a
 * parallel path, TopGenreModelKmm.toAppData with toAppDataTopGenre, which recognises a smaller set
 * of sections in its own priority order.
 */
package ru.telvolin.books.interactors.feed

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.entity.pojo.feed.ArticleTypeModel
import ru.telvolin.books.entity.pojo.feed.ArticlesItemModel
import ru.telvolin.books.entity.pojo.feed.ClientCoinsNextCharge
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.ImportantArticleModel
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.entity.pojo.feed.PremiumBannerModel
import ru.telvolin.books.entity.pojo.feed.SchoolBannerModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.entity.pojo.feed.skins.PileSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.PileSkinsModel
import ru.telvolin.books.entity.pojo.feed.skins.PremiumBannerSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.PremiumBannerSkinsModel
import ru.telvolin.books.entity.pojo.feed.skins.SchoolBannerSkinModel
import ru.telvolin.books.entity.pojo.feed.skins.SchoolBannerSkinsModel
import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.content.toAppData
import ru.telvolin.books.interactors.topgenre.toAppData
import ru.telvolin.books.octopus.entity.response.feed.ArticleListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ArticleModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ArticleTypeModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ClientCoinsNextChargeKmm
import ru.telvolin.books.octopus.entity.response.feed.DivinationModelKmm
import ru.telvolin.books.octopus.entity.response.feed.FeedItemModelKmm
import ru.telvolin.books.octopus.entity.response.feed.FeedModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ImportantArticleModelKmm
import ru.telvolin.books.octopus.entity.response.feed.MobilePremiumBannerModelKmm
import ru.telvolin.books.octopus.entity.response.feed.TopGenreListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.PileSkinModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.PileSkinsModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.SkinnedPileModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobilePremiumBannerSkinModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobilePremiumBannerSkinsModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerSkinModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerSkinsModelKmm
import ru.telvolin.books.octopus.entity.response.topgenres.TopGenreModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

// ------- feed part ---------

internal fun FeedModelKmm.toAppData(): FeedModel {
	// isDarkTheme is true only when theme equals 1; any other value, including 0, means light.
	// Items go through mapNotNull, so an item that resolves to no variant is removed: five items
	// with two unrecognised ones give a list of three.
	return FeedModel(
		isDarkTheme = theme == 1,
		clientCoinsNextCharge = clientCoinsNextCharge?.toAppData(),
		items = items.mapNotNull { it.toAppData() }
	)
}

internal fun ClientCoinsNextChargeKmm.toAppData(): ClientCoinsNextCharge {
	return ClientCoinsNextCharge(
		text = text,
		newChargeDateTimeUtc = newChargeDateTimeUtc
	)
}

/**
 * Every section is converted up front, before the when picks one, so converters for sections that
 * lose the priority contest still run. A converter that returns null, such as a skinned pile with
 * no books, makes its section count as absent.
 */
internal fun FeedItemModelKmm.toAppData(): ItemFeedModel? {
	val collection = collection?.toAppData()
	val backgroundCollection = backgroundCollection?.toAppData()
	val selectedCollection = selectedCollection?.toAppData()
	val compilation = collections?.toAppData()
	val backgroundPremiumBanner = mobilePremiumBanner?.toAppData()
	val importantBook = importantBook?.toAppData()
	val originalBackgroundCollection = originalBackgroundCollection?.toAppData()
	val originalSelectedCollection = originalSelectedCollection?.toAppData()
	val articles = articles?.toAppData()
	val divination = divination?.toAppData()
	val top4Genres = topGenres?.toAppData()
	val recommendedCollection = recommendedCollection?.toAppData()
	val originalLogoCollection = originalLogoCollection?.toAppData()
	val schoolBanner = mobileSchoolBanner?.toAppData()
	val originalShortBackgroundCollection = originalShortBackgroundCollection?.toAppData()
	val importantArticle = importantArticle?.toAppData()

	// The branch order is the priority. An item carrying both articles and collection becomes
	// Articles, and the collection is discarded. Moving a branch changes which variant wins for
	// items with several sections; if no branch matches, the item maps to null.
	return when {
		originalLogoCollection != null -> ItemFeedModel.OriginalLogoCollection(originalLogoCollection)
		articles != null -> ItemFeedModel.Articles(articles)
		collection != null -> ItemFeedModel.Collection(collection)
		recommendedCollection != null -> ItemFeedModel.CollectionRecommended(recommendedCollection)
		backgroundCollection != null -> ItemFeedModel.CollectionBackground(backgroundCollection)
		selectedCollection != null -> ItemFeedModel.CollectionSelected(selectedCollection)
		originalBackgroundCollection != null -> ItemFeedModel.OriginalCollectionBackground(
			originalBackgroundCollection
		)

		originalSelectedCollection != null -> ItemFeedModel.OriginalCollectionSelected(originalSelectedCollection)
		// A compilation is flattened into its title and items rather than wrapped whole.
		compilation != null -> ItemFeedModel.Compilation(
			name = compilation.title,
			items = compilation.items
		)

		backgroundPremiumBanner != null -> ItemFeedModel.PremiumBanner(backgroundPremiumBanner)
		// The divination and top-genre converters already return ItemFeedModel subtypes, so their
		// results are returned directly without wrapping.
		divination != null -> divination
		top4Genres != null -> top4Genres
		importantBook != null -> ItemFeedModel.ImportantBook(importantBook)
		schoolBanner != null -> ItemFeedModel.SchoolBanner(schoolBanner)
		originalShortBackgroundCollection != null ->
			ItemFeedModel.OriginalShortCollectionBackground(originalShortBackgroundCollection)

		importantArticle != null -> ItemFeedModel.ImportantArticle(importantArticle)
		else -> null
	}
}

/**
 * Null description1, description2 and linkUrl become empty strings. title and buttonText are
 * passed as they are, and missing skins stay null.
 */
private fun MobilePremiumBannerModelKmm.toAppData(): PremiumBannerModel {
	return PremiumBannerModel(
		title = title,
		description1 = description1.orEmpty(),
		description2 = description2.orEmpty(),
		buttonText = buttonText,
		linkUrl = linkUrl.orEmpty(),
		skins = skins?.toAppData()
	)
}

/**
 * Light and dark skins are optional independently, so a banner may have only one theme's colours.
 */
internal fun MobilePremiumBannerSkinsModelKmm.toAppData(): PremiumBannerSkinsModel {
	return PremiumBannerSkinsModel(
		light = light?.toAppData(),
		dark = dark?.toAppData(),
	)
}

internal fun MobilePremiumBannerSkinModelKmm.toAppData(): PremiumBannerSkinModel {
	return PremiumBannerSkinModel(
		textColor = textColor,
		backgroundColor = backgroundColor,
		buttonColor = buttonColor,
	)
}

private fun MobileSchoolBannerModelKmm.toAppData(): SchoolBannerModel {
	// The arguments are positional, so their order must match the SchoolBannerModel constructor:
	// id, title, description, trialText, then skins.
	return SchoolBannerModel(id, title, description, trialText, skins?.toAppData())
}

internal fun MobileSchoolBannerSkinsModelKmm.toAppData(): SchoolBannerSkinsModel {
	return SchoolBannerSkinsModel(light?.toAppData(), dark?.toAppData())
}

internal fun MobileSchoolBannerSkinModelKmm.toAppData(): SchoolBannerSkinModel {
	return SchoolBannerSkinModel(textColor, backgroundColor)
}

internal fun DivinationModelKmm.toAppData(): ItemFeedModel.Divination {
	return ItemFeedModel.Divination(
		title = title,
		description = description,
		isNewYearTheme = isNewYearTheme
	)
}

/**
 * Every genre entry is mapped with map, so none is dropped here, unlike feed items.
 */
internal fun TopGenreListModelKmm.toAppData(): ItemFeedModel.Top4Genres {
	return ItemFeedModel.Top4Genres(title, description, items.map { it.toAppData() })
}

/**
 * articleType may be null and maps to null through the nullable-receiver converter below.
 */
internal fun ImportantArticleModelKmm.toAppData(): ImportantArticleModel =
	ImportantArticleModel(
		id = id,
		name = name,
		articleType = articleType.toAppData(),
		coverUrl = coverUrl,
		description = description
	)

internal fun ArticleListModelKmm.toAppData(): ArticleListModel {
	return ArticleListModel(
		name = name,
		description = description,
		items = items.map { it.toAppData() }
	)
}

internal fun ArticleModelKmm.toAppData(): ArticlesItemModel {
	return ArticlesItemModel(
		id = id,
		name = name,
		articleType = articleType.toAppData(),
		coverUrl = coverUrl
	)
}

/**
 * The receiver is nullable, so callers can pass a missing article type straight through: null
 * gives null, and otherwise id and name are copied.
 */
internal fun ArticleTypeModelKmm?.toAppData(): ArticleTypeModel? {
	return this?.let { ArticleTypeModel(it.id, it.name) }
}

// ------- TopGenre part ---------

internal fun TopGenreModelKmm.toAppData(): TopGenreFeedModel {
	// A missing imageUrl is replaced by a default ImageUrlModel(), so the result always has one.
	// Entries that match no top-genre variant are dropped by mapNotNull.
	return TopGenreFeedModel(
		id = topGenreId,
		name = name,
		description = description,
		backgroundColor = backgroundColor,
		imageUrl = imageUrl?.toAppData() ?: ImageUrlModel(),
		items = items.mapNotNull { it.toAppDataTopGenre() }
	)
}

/**
 * Only six sections are considered here. An item carrying only articles, divination or a school
 * banner yields null and is removed by the caller's mapNotNull.
 */
internal fun FeedItemModelKmm.toAppDataTopGenre(): TopGenreFeedItemModel? {
	val backgroundSkinnedPile = backgroundCollection?.toAppData()
	val mainSkinnedPile = selectedCollection?.toAppData()
	val compilation = collections?.toAppData()
	val mainPile = collection?.toAppData()
	val backgroundPremiumBanner = mobilePremiumBanner?.toAppData()
	val importantBook = importantBook?.toAppData()

	// Here the premium banner has the highest priority, whereas in the main feed it ranks below
	// all collection kinds. The same item can therefore resolve differently on the two pages.
	return when {
		backgroundPremiumBanner != null -> TopGenreFeedItemModel.PremiumBanner(backgroundPremiumBanner)
		mainPile != null -> TopGenreFeedItemModel.Collection(mainPile)
		backgroundSkinnedPile != null -> TopGenreFeedItemModel.CollectionBackground(backgroundSkinnedPile)
		mainSkinnedPile != null -> TopGenreFeedItemModel.CollectionSelected(mainSkinnedPile)
		compilation != null -> TopGenreFeedItemModel.Compilation(
			name = compilation.title,
			items = compilation.items
		)

		importantBook != null -> TopGenreFeedItemModel.ImportantBook(importantBook)
		else -> null
	}
}

internal fun SkinnedPileModelKmm.toAppData(): SkinnedPileModel? {
	// A pile without books is not shown
	val books = books.takeIf { it.isNotEmpty() } ?: return null
	return SkinnedPileModel(
		id = id,
		name = name,
		description = description,
		contentType = contentType?.toAppData(),
		books = books.map { it.toAppData() },
		skins = skins?.toAppData(),
		imageUrl = imageUrl.toAppData()
	)
}

/**
 * Each theme skin is converted only if present, so a pile may carry light, dark, both or neither.
 */
internal fun PileSkinsModelKmm.toAppData(): PileSkinsModel {
	return PileSkinsModel(
		light = light?.toAppData(),
		dark = dark?.toAppData(),
	)
}

internal fun PileSkinModelKmm.toAppData(): PileSkinModel {
	return PileSkinModel(
		id = id,
		textColor = textColor,
		backgroundColor = backgroundColor
	)
}
