/*
 * Builds a shared-model feed item from its network form by passing each optional section through a
 * toKmm converter. A null network section stays null; otherwise its converter supplies the value.
 * The sections are independent, so one missing section does not affect the others.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.FeedItemModelKmm
import ru.telvolin.books.octopus.mappers.response.feed.skins.banners.toKmm as toMobileSchoolBannerKmm
import ru.telvolin.books.octopus.mappers.response.feed.skins.toKmm as toSkinnedPileKmm
import ru.telvolin.books.octopus.network.entity.response.feed.FeedItemModelNet

/**
 * Two import aliases send the skinned pile fields and the school banner through converters from
 * the skins packages, because a plain toKmm call would resolve to a different overload.
 */
fun FeedItemModelNet.toKmm(): FeedItemModelKmm {
    return FeedItemModelKmm(
        articles = articles?.toKmm(),
        banner = banner?.toKmm(),
        collection = collection?.toKmm(),
        recommendedCollection = recommendedCollection?.toKmm(),
        backgroundCollection = backgroundCollection?.toSkinnedPileKmm(),
        selectedCollection = selectedCollection?.toSkinnedPileKmm(),
        originalBackgroundCollection = originalBackgroundCollection?.toKmm(),
        originalSelectedCollection = originalSelectedCollection?.toKmm(),
        originalLogoCollection = originalLogoCollection?.toKmm(),
        collections = collections?.toKmm(),
        topGenres = topGenres?.toKmm(),
        divination = divination?.toKmm(),
        mobilePremiumBanner = mobilePremiumBanner?.toKmm(),
        importantBook = importantBook?.toKmm(),
        mobileSchoolBanner = mobileSchoolBanner?.toMobileSchoolBannerKmm(),
        originalShortBackgroundCollection = originalShortBackgroundCollection?.toKmm(),
        importantArticle = importantArticle?.toKmm()
    )
}
