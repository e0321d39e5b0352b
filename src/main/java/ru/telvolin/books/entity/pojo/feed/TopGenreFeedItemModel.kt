/*
 * Closed set of the item kinds a top-genre feed can hold, so a when over it must cover all six
 * variants, each wrapping the model it shows.
 */
package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel

/**
 * The variants are plain classes, not data classes, so two items with equal contents still compare
 * unequal.
 */
sealed class TopGenreFeedItemModel {

    class ImportantBook(
        val pileModel: PileModel
    ) : TopGenreFeedItemModel()

    class PremiumBanner(
        val premiumBannerModel: PremiumBannerModel
    ) : TopGenreFeedItemModel()

    class Collection(
        val pileModel: PileModel
    ) : TopGenreFeedItemModel()

    /**
     * Unlike Collection, this variant and CollectionBackground carry a SkinnedPileModel, which can
     * bring light and dark colours.
     */
    class CollectionSelected(
        val pileModel: SkinnedPileModel
    ) : TopGenreFeedItemModel()

    class CollectionBackground(
        val pileModel: SkinnedPileModel
    ) : TopGenreFeedItemModel()

    /**
     * Only variant holding several piles, kept as light SimplePileModel summaries under one name.
     */
    class Compilation(
        val name: String,
        val items: List<SimplePileModel>,
    ) : TopGenreFeedItemModel()
}
