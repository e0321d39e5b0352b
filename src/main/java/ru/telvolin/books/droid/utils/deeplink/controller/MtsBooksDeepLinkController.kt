/*
 * Routes incoming deep-link URIs to screen handlers inherited from three processor interfaces, and
 * supplies those handlers with context and clew. Each entry point first unwraps the URI with
 * decodeUri, then maps its host to a DeepLink constant and dispatches to the matching handler
 * extension. openLink chooses between a child-mode table and the full table, based on
 * appCommonSettings.isChildMode. openArticleLink uses a smaller table of article handlers. Every
 * path returns false for a host it does not handle, so callers can fall back to other handling.
 */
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

    fun openLink(rawUri: Uri): Boolean {
        val uri = decodeUri(rawUri)
        // The setting is read on each call, so a change takes effect on the next link without
        // recreating the controller.
        return if (appCommonSettings.isChildMode) {
            processChildLink(uri = uri)
        } else {
            processLink(uri = uri)
        }
    }

    /**
     * Child mode is not consulted here, so article links always reach the article handlers.
     */
    fun openArticleLink(rawUri: Uri): Boolean {
        val uri = decodeUri(rawUri)
        return processArticleLink(uri)
    }

    /**
     * A link wrapped in a deep_link_value query parameter takes priority over the outer URI.
     * The wrapped link is used as decoded once by getQueryParameter.
     */
    fun decodeUri(rawUri: Uri): Uri {
        val link = rawUri.getQueryParameter("deep_link_value")
            ?: rawUri.toString()
        // Without the parameter, the outer URI is re-parsed from its own string form, which gives
        // an equivalent Uri.
        return Uri.parse(link)
    }

    private fun processChildLink(uri: Uri): Boolean {
        // Any host other than BOOK, including an unknown or missing host, returns false, so child
        // mode rejects every other link type.
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> uri.processChildBook()
            else -> false
        }
    }

    private fun processLink(uri: Uri): Boolean {
        // This when has branches for every DeepLink constant plus null and no else branch, so
        // adding a constant requires a matching branch here.
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> uri.processBook()
            DeepLink.AUTHOR -> uri.processAuthor()
            DeepLink.PUBLISHER_SCREEN -> uri.processPublisher()
            DeepLink.COLLECTION -> uri.processCollection()
            DeepLink.FEED -> uri.processFeed()
            // School mode and online chat take no data from the URI, so their handlers are called
            // without it.
            DeepLink.SCHOOL_MODE -> processSchoolMode()
            DeepLink.SCHOOL_BOOK_SCREEN -> uri.processSchoolBookScreen()
            DeepLink.PROMO_CODE -> uri.processPromoCode()
            DeepLink.FAVORITES -> uri.processFavorites()
            DeepLink.PROFILE -> uri.processProfile()
            DeepLink.SUBSCRIPTION -> uri.processSubscriptions()
            DeepLink.TOP_GENRE_FEED -> uri.processTopGenreFeed()
            DeepLink.DIVINATION -> uri.processDivination()
            DeepLink.WISHLIST -> uri.processWishlist()
            DeepLink.RECOMMENDED -> uri.processRecommended()
            DeepLink.TOP_GENRES -> uri.processTopGenres()
            DeepLink.SEARCH -> uri.processSearch()
            DeepLink.CONTACT_US -> uri.processContactUs()
            DeepLink.ARTICLES -> uri.processArticles()
            DeepLink.SERIES -> uri.processSeries()
            DeepLink.ONLINE_CHAT -> processOnlineChat()
            DeepLink.INVALID_LINK, null -> false
        }
    }

    private fun processArticleLink(uri: Uri): Boolean {
        // Article hosts map to article-specific variants of the handlers, and COLLECTION goes to
        // the compilation handler.
        return when (DeepLink.hostOf(uri.host)) {
            DeepLink.BOOK -> uri.processArticleBook()
            DeepLink.AUTHOR -> uri.processArticleAuthor()
            DeepLink.PUBLISHER_SCREEN -> uri.processArticlePublisher()
            DeepLink.COLLECTION -> uri.processArticleCompilation()
            DeepLink.ARTICLES -> uri.processArticleArticle()
            DeepLink.SERIES -> uri.processArticleSeries()
            else -> false
        }
    }
}
