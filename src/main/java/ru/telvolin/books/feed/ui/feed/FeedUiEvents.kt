/*
 * Declares one interface of callbacks for the feed's user actions, paging, retry, back navigation
 * and refresh. Every method returns Unit, so any effect depends on the implementer. Some callbacks
 * pass plain ids and titles, others whole feed models, and the interface fixes no call order.
 */
package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.ItemFeedModel
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel

interface FeedUiEvents {

    fun onNextPage()

    fun onTopGenreClick(id: Int)

    fun onTopGenreAllClick()

    fun onCollectionAllClick(pileModel: PileModel)

    fun onCollectionClick(pileModel: PileModel)

    /**
     * The wished flag comes first here but last in onCompilationWishClick, so named arguments keep
     * callers from mixing the two orders.
     */
    fun onCollectionWishClick(isWished: Boolean, collectionTitle: String, content: Content)

    fun onCollectionItemClick(collectionTitle: String, content: Content)

    fun onCollectionRecommendedAllClick()

    fun onCollectionBackgroundAllClick(skinnedPileModel: SkinnedPileModel)

    fun onDivinationClick()

    fun onAllArticlesClick()

    /**
     * The title and collectionTitle String parameters sit side by side, so a positional call that
     * swaps them still compiles.
     */
    fun onArticlesItemClick(id: Int, title: String, collectionTitle: String)

    fun onSchoolBannerClick()

    fun onCompilationAllClick(compilation: ItemFeedModel.Compilation)

    fun onCompilationItemClick(content: SimplePileModel)

    fun onImportantArticleClick(id: Int, title: String)

    fun onSubscriptionOnBoardingBannerClick()

    fun onPremiumBannerClick(linkUrl: String)

    fun onSubscriptionOnBoardingBannerCloseClick()

    fun onReadOfflineClick()

    fun onCompilationShareClick(simplePileModel: SimplePileModel)

    fun onCompilationWishClick(
        simplePileModel: SimplePileModel,
        collectionTitle: String,
        isWished: Boolean,
    )

    fun onRepeatClick()

    fun back()

    fun onRefresh()
}
