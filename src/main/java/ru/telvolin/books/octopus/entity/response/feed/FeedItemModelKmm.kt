/*
 * Describes one feed entry as an immutable data class with seventeen nullable slots, each holding
 * a different kind of content. Readers must null-check every slot, and nothing here limits how
 * many slots are filled.
 */
package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.response.feed.skins.SkinnedPileModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.banners.MobileSchoolBannerModelKmm

/**
 * Seven slots share PileModelKmm and two share SkinnedPileModelKmm, so only the property name
 * tells those slots apart.
 */
data class FeedItemModelKmm(
    val articles: ArticleListModelKmm?,
    val banner: BannerModelKmm?,
    val collection: PileModelKmm?,
    val recommendedCollection: PileModelKmm?,
    val backgroundCollection: SkinnedPileModelKmm?,
    val selectedCollection: SkinnedPileModelKmm?,
    val originalBackgroundCollection: PileModelKmm?,
    val originalSelectedCollection: PileModelKmm?,
    val originalLogoCollection: PileModelKmm?,
    val collections: PileListModelKmm?,
    val topGenres: TopGenreListModelKmm?,
    val divination: DivinationModelKmm?,
    val mobilePremiumBanner: MobilePremiumBannerModelKmm?,
    val importantBook: PileModelKmm?,
    val mobileSchoolBanner: MobileSchoolBannerModelKmm?,
    val originalShortBackgroundCollection: PileModelKmm?,
    val importantArticle: ImportantArticleModelKmm?,
)
