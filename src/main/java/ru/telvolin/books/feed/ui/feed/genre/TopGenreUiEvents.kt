package ru.telvolin.books.feed.ui.feed.genre

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.feed.PileModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedItemModel
import ru.telvolin.books.entity.pojo.feed.skins.SkinnedPileModel

/**
 * Feed UI Event listeners
 * */
interface TopGenreUiEvents {

    /**
     * Refresh, e.g by pull to refresh
     * */
    fun onRefresh()

    /**
     * Next page - load next portion data
     * */
    fun onNextPage()

    /**
     * Back
     * */
    fun back()

    /**
     * Click to read offline
     * */
    fun onReadOfflineClick()

    /**
     * Try to repeat loading data
     * */
    fun onRepeatClick()

    /**
     * Click to "more" action of a collection
     * */
    fun onCollectionAllClick(pileModel: PileModel)

    /**
     * Click to collection item
     * */
    fun onCollectionItemClick(content: Content)

    /**
     * Click to share compilation item
     * */
    fun onTopGenreCompilationShareClick(simplePileModel: SimplePileModel)

    /**
     * Click to add / remove compilation from favorite list
     * */
    fun onTopGenreCompilationWishClick(simplePileModel: SimplePileModel, feedCollectionTitle: String, isWished: Boolean)

    /**
     * Click to "more" action of a compilation
     * */
    fun onCompilationAllClick(compilation: TopGenreFeedItemModel.Compilation)

    /**
     * Click to compilation item
     * */
    fun onTopGenreCompilationItemClick(content: SimplePileModel)

    /**
     * Click to add / remove book from favorite list
     * */
    fun onCollectionWishClick(isWished: Boolean, feedCollectionTitle: String, content: Content)

    /**
     * Click to selected collection item
     * */
    fun onCollectionSelectedItemClick(content: Content)

    /**
     * Collection(2*2 grid) background item click
     * */
    fun onCollectionBackgroundItemClick(content: Content)

    /**
     * Click to add / remove background collection(2*2 grid) from favorite list
     * */
    fun onCollectionBackgroundWishAllClick(
        isWished: Boolean,
        feedCollectionTitle: String,
        content: Content
    )

    /**
     * Click to "more" action of a background collection
     * */
    fun onCollectionBackgroundAllClick(skinnedPileModel: SkinnedPileModel)

    /**
     * Premium banner click
     * */
    fun onPremiumBannerClick(linkUrl: String)

    /**
     * Click to important book item
     * */
    fun onImportantBookItemCLick(content: Content)

    /**
     * Click to add / remove important book from wish list
     * */
    fun onImportantBookWishClick(content: Content, feedCollectionTitle: String, isWished: Boolean)
}
