package ru.telvolin.books.droid.utils.deeplink.controller

import android.content.Context
import android.net.Uri
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.droid.utils.deeplink.processor.ArticleMtsDeepLinkProcessor
import ru.telvolin.books.droid.utils.deeplink.processor.ChildMtsBooksDeepLinkProcessor
import ru.telvolin.books.droid.utils.deeplink.processor.MtsBooksDeepLinkProcessor
import ru.telvolin.books.settings.AppCommonSettings

class MtsBooksDeepLinkController(
    override val context: Context,
    override val clew: ComposeClew,
    private val appCommonSettings: AppCommonSettings
) : MtsBooksDeepLinkProcessor,
    ChildMtsBooksDeepLinkProcessor,
    ArticleMtsDeepLinkProcessor {

    /**
     * Returns the processor's result, which is false for hosts it does not route.
     */
    fun openLink(rawUri: Uri): Boolean {
        val uri = decodeUri(rawUri)
        // In child mode only BOOK hosts are routed, and every other link returns false.
        return if (appCommonSettings.isChildMode) {
            processChildLink(uri = uri)
        } else {
            processLink(uri = uri)
        }
    }

    /**
     * Unlike openLink, this path does not check child mode.
     */
    fun openArticleLink(rawUri: Uri): Boolean {
        val uri = decodeUri(rawUri)
        return processArticleLink(uri)
    }

    /**
     * A link wrapped in a deep_link_value query parameter takes priority over the outer URI.
     * Decoding twice unwraps a link that was percent-encoded twice.
     */
    fun decodeUri(rawUri: Uri): Uri {
        val link = rawUri.getQueryParameter("deep_link_value")
            ?: rawUri.toString()
        return Uri.parse(Uri.decode(Uri.decode(link)))
    }

    private fun processChildLink(uri: Uri): Boolean {
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> processChildBook(uri = uri)
            else -> false
        }
    }

    private fun processLink(uri: Uri): Boolean {
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> processBook(uri = uri)
            DeepLink.AUTHOR -> processAuthor(uri = uri)
            DeepLink.PUBLISHER_SCREEN -> processPublisher(uri = uri)
            DeepLink.COLLECTION -> processCollection(uri = uri)
            DeepLink.FEED -> processFeed(uri = uri)
            DeepLink.SCHOOL_MODE -> processSchoolMode()
            DeepLink.SCHOOL_BOOK_SCREEN -> processSchoolBookScreen(uri = uri)
            DeepLink.PROMO_CODE -> processPromoCode(uri = uri)
            DeepLink.FAVORITES -> processFavorites(uri = uri)
            DeepLink.PROFILE -> processProfile(uri = uri)
            DeepLink.SUBSCRIPTION -> processSubscriptions(uri = uri)
            DeepLink.TOP_GENRE_FEED -> processTopGenreFeed(uri = uri)
            DeepLink.DIVINATION -> processDivination(uri = uri)
            DeepLink.WISHLIST -> processWishlist(uri = uri)
            DeepLink.RECOMMENDED -> processRecommended(uri = uri)
            DeepLink.TOP_GENRES -> processTopGenres(uri = uri)
            DeepLink.SEARCH -> processSearch(uri = uri)
            DeepLink.CONTACT_US -> processContactUs(uri = uri)
            DeepLink.ARTICLES -> processArticles(uri = uri)
            DeepLink.SERIES -> processSeries(uri = uri)
            DeepLink.ONLINE_CHAT -> processOnlineChat()
            // This when has no else branch, so a new DeepLink entry stops compilation until it is
            // routed here.
            DeepLink.INVALID_LINK, null -> false
        }
    }

    private fun processArticleLink(uri: Uri): Boolean {
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> processArticleBook(uri = uri)
            DeepLink.AUTHOR -> processArticleAuthor(uri = uri)
            DeepLink.PUBLISHER_SCREEN -> processArticlePublisher(uri = uri)
            DeepLink.COLLECTION -> processArticleCompilation(uri = uri)
            DeepLink.ARTICLES -> processArticleArticle(uri = uri)
            DeepLink.SERIES -> processArticleSeries(uri = uri)
            else -> false
        }
    }
}
