package ru.telvolin.books.droid.utils.deeplink.processor

import android.net.Uri
import ru.telvolin.books.article.ArticleCardScreen
import ru.telvolin.books.article.articles.AllArticlesScreen
import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.compilation.ui.AllCompilationScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.action.newStack
import ru.telvolin.books.divination.screens.divination.DivinationScreen
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.containers.main.MainScreen
import ru.telvolin.books.droid.screen.containers.main.MainScreenTabStack
import ru.telvolin.books.droid.screen.containers.main.MainTabSettings
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLinkParam
import ru.telvolin.books.favorites.screens.list.wish.WishFavorite
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.entity.getByFeedScreenTypeById
import ru.telvolin.books.feed.ui.collections.recomended.CollectionRecomendedList
import ru.telvolin.books.feed.ui.feed.FeedScreen
import ru.telvolin.books.feed.ui.feed.genre.TopGenreFeedScreen
import ru.telvolin.books.feedback.FeedbackScreen
import ru.telvolin.books.payment.subscription.SubscriptionScreen
import ru.telvolin.books.profile.screens.chat.ChatScreen
import ru.telvolin.books.profile.screens.main.Profile
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.series.ui.SeriesCardScreen
import ru.telvolin.books.entity.pojo.book.ContentType

/**
 * Every handler either fully rebuilds the stack with newStack or returns false. Handlers that can
 * return false are processBook, processFeed, processAuthor, processSchoolBookScreen,
 * processPublisher, processSeries and processTopGenreFeed; all others always return true.
 */
interface MtsBooksDeepLinkProcessor : DeepLinkProcessor {
    /**
     * With an id, opens that compilation under a generic "collection" title. Without one, opens
     * the full compilation list filtered by the screen query parameter, which falls back to
     * FeedScreenType.All when it is absent, not numeric or unknown.
     */
    fun Uri.processCollection(): Boolean {
        val screenType = getQueryParameter(DeepLinkParam.Screen.queryParameterName)
            ?.toIntOrNull()
            ?.let { getByFeedScreenTypeById(it) }

        val id = getId()
        if (id != null) {
            clew.newStack(MainScreenTabStack(MainTab.FEED, CompilationCollectionList(id, context.getString(R.string.collection))))
        } else {
            clew.newStack(MainScreenTabStack(MainTab.FEED, AllCompilationScreen(screenType?.id ?: FeedScreenType.All().id)))
        }
        return true
    }

    /**
     * Both the id and the content type are required, because the content card needs both. The
     * promo code is optional and passed through as read.
     */
    fun Uri.processBook(): Boolean {
        val id = getId()
        val contentType = getContentType()
        if (id == null || contentType == null) return false

        clew.newStack(
            MainScreenTabStack(MainTab.FEED, Screens.contentCard(id, contentType, promoCode = getCode())),
        )
        return true
    }

    /**
     * Fails when the screen parameter is missing, non-numeric, or maps to no feed type, so a link
     * like ?screen=abc returns false.
     */
    fun Uri.processFeed(): Boolean {
        val screenType = getQueryParameter(DeepLinkParam.Screen.queryParameterName)
            ?.toIntOrNull()
            ?.let { getByFeedScreenTypeById(it) } ?: return false

        clew.newStack(MainScreenTabStack(MainTab.FEED, FeedScreen(screenType)))
        return true
    }

    fun Uri.processAuthor(): Boolean {
        val id = getId()
        // A missing name becomes an empty string, so only the id decides success.
        val name = getName().orEmpty()
        if (id == null) return false
        clew.newStack(MainScreenTabStack(MainTab.FEED, AuthorCardScreen(id, name)))
        return true
    }

    /**
     * The main feed stack is rebuilt first, and only then is the school activity launched as an
     * external screen over it.
     */
    fun processSchoolMode(): Boolean {
        clew.newStack(MainScreen(MainTab.FEED))
        clew.launch(ExternalScreen { c -> SchoolActivity.getIntent(c, listOf(SchoolScreens.MainSchool)) })
        return true
    }

    fun processOnlineChat(): Boolean {
        clew.newStack(MainScreen(MainTab.PROFILE))
        clew.externalForward(ChatScreen(true))
        return true
    }

    fun Uri.processSchoolBookScreen(): Boolean {
        val id = getId() ?: return false

        // The school activity receives its screens as an ordered list, from the school home
        // through the catalog to the card for this id.
        val args = listOf(
            SchoolScreens.MainSchool,
            SchoolScreens.CatalogSchool,
            SchoolScreens.ContentCard(id),
        )
        clew.newStack(MainScreen(MainTab.FEED))
        clew.launch(ExternalScreen { context -> SchoolActivity.getIntent(context, args) })

        return true
    }

    fun Uri.processPublisher(): Boolean {
        val id = getId() ?: return false
        clew.newStack(MainScreenTabStack(MainTab.FEED, PublishersCardScreen(id, getName().orEmpty())))
        return true
    }

    /**
     * Always succeeds; a link without a code opens the profile with an empty promo code.
     */
    fun Uri.processPromoCode(): Boolean {
        val promoCode = getCode().orEmpty()
        clew.newStack(MainScreen(MainTab.PROFILE, MainTabSettings(Profile(promoCode))))
        return true
    }

    fun Uri.processFavorites(): Boolean {
        clew.newStack(MainScreen(MainTab.FAVORITES))
        return true
    }

    /**
     * An id opens that single article; no id falls back to the list of all articles.
     */
    fun Uri.processArticles(): Boolean {
        getId()?.let { id ->
            clew.newStack(MainScreenTabStack(MainTab.FEED, ArticleCardScreen(id)))
        } ?: clew.newStack(MainScreenTabStack(MainTab.FEED, AllArticlesScreen()))
        return true
    }

    fun Uri.processSeries(): Boolean {
        val id = getId() ?: return false
        clew.newStack(MainScreenTabStack(MainTab.FEED, SeriesCardScreen(id)))
        return true
    }

    fun Uri.processProfile(): Boolean {
        clew.newStack(MainScreen(MainTab.PROFILE))
        return true
    }

    fun Uri.processSubscriptions(): Boolean {
        clew.newStack(MainScreenTabStack(MainTab.PROFILE, SubscriptionScreen()))
        return true
    }

    fun Uri.processTopGenreFeed(): Boolean {
        val id = getId() ?: return false
        clew.newStack(MainScreenTabStack(MainTab.FEED, TopGenreFeedScreen(id)))
        return true
    }

    fun Uri.processDivination(): Boolean {
        clew.newStack(MainScreen(MainTab.FEED))
        clew.externalForward(DivinationScreen())
        return true
    }

    fun Uri.processWishlist(): Boolean {
        clew.newStack(MainScreenTabStack(MainTab.FAVORITES, WishFavorite()))
        return true
    }

    fun Uri.processRecommended(): Boolean {
        val id = getId()

        // A missing id falls back to collection 1, and this list opens under the favorites tab
        // rather than the feed.
        clew.newStack(MainScreenTabStack(MainTab.FAVORITES, CollectionRecomendedList(id ?: 1)))
        return true
    }

    /**
     * Unlike processTopGenreFeed, a missing id is not a failure here; it just opens the feed tab.
     */
    fun Uri.processTopGenres(): Boolean {
        val id = getId()
        if (id == null) {
            clew.newStack(MainScreen(MainTab.FEED))
        } else {
            clew.newStack(MainScreenTabStack(MainTab.FEED, TopGenreFeedScreen(id)))
        }
        return true
    }

    fun Uri.processSearch(): Boolean {
        clew.newStack(MainScreen(MainTab.SEARCH))
        return true
    }

    fun Uri.processContactUs(): Boolean {
        clew.newStack(MainScreenTabStack(MainTab.PROFILE, FeedbackScreen()))
        return true
    }
}

/**
 * Matches only this exact host over http or https; subdomains and other schemes do not match.
 */
internal fun Uri.isFromAppsFlyerDeeplink(): Boolean =
    host == "applinks.example" && (scheme == "https" || scheme == "http")

internal fun Uri.isWebUrlDeeplink(): Boolean =
    host == "reader.example" && (scheme == "https" || scheme == "http")

/**
 * Maps web path names to deep-link host names. Content kinds such as podcast or comics collapse to
 * "book", and unknown names pass through unchanged.
 */
private fun String.toDeeplinkContentName(): String {
    return when (this) {
        // Common
        "selections"                -> "collection"
        "episode"                   -> "book"

        // Podcast
        "podcast"                   -> "book"

        // Comics
        "comics"                    -> "book"

        // Press
        "press"                     -> "book"

        // Audiobook
        "audiobook"                 -> "book"

        "top-genre"                 -> "top-genres"
        "persons"                   -> "author"
        "gadanie"                   -> "divination"
        "books-series"              -> "series"
        else                        -> this
    }
}

// Converts a web catalog link into an in-app deep link of the form
// mtsbooks://<content>?id=..&contentType=..&screenType=..
internal fun Uri.parseToDeepLink(): Uri? {

    // Only the https form is accepted here, even though isWebUrlDeeplink also admits http.
    if (!toString().startsWith("https://reader.example")) return null

    val inputUri = Uri.parse(toString())
    // Any segment containing "catalog" is dropped, so /catalog/podcast/x and /podcast/x parse the
    // same way.
    val pathSegments = inputUri.pathSegments.filter { it.contains("catalog").not() }

    if (pathSegments.isEmpty()) return null

    // The id is taken from the digits of the last dash-separated piece of the final segment. For
    // example, "episode-name-123" gives "123", while "comics" gives an empty string, which becomes
    // null.
    val contentId = pathSegments.lastOrNull()?.split("-")?.last()?.filter { it.isDigit() }
        ?.takeUnless { it.isBlank() }

    // The first remaining segment selects the feed screen type and content type, and the second
    // selects the content kind.
    val contentSegment = pathSegments.getOrNull(1)
    val screenTypeSegment = pathSegments.getOrNull(0)
    // Feed screen type ids are turned into strings so they can be appended as a query value. An
    // unlisted first segment gives no screenType.
    val screenType = when (screenTypeSegment) {
        "comics"    -> FeedScreenType.Comics().id
        "pressa"    -> FeedScreenType.Press().id
        "podcast"   -> FeedScreenType.Podcast().id
        "originals" -> FeedScreenType.Originals().id
        "audio"     -> FeedScreenType.Audio().id
        "books"     -> FeedScreenType.Book().id
        "besplatno" -> FeedScreenType.Free().id
        "exclusive" -> FeedScreenType.Exclusive().id
        else        -> null
    }?.toString()

    // Checks run in order, so a second segment containing "collection" wins over one containing
    // "episode".
    val contentName = when {
        contentSegment?.contains("collection") == true -> "collection"
        contentSegment?.contains("selections") == true -> "collection"
        contentSegment?.contains("episode") == true    -> "book"
        // A bare section link such as /comics has no second segment and no id, but has a known
        // screen type, so it becomes a feed link.
        contentSegment == null && contentId == null && screenType != null -> "feed"
        else -> pathSegments.first().toDeeplinkContentName()
    }

    // если ссылка вида /podcast/episode-..., то contentType = PODCAST_EPISODE, в иных случаях — нет
    val contentType = when (screenTypeSegment) {
        "summary"   -> ContentType.SUMMARY
        "comics"    -> ContentType.COMICS()
        "podcast"  ->  if (contentSegment?.contains("episode") == true) ContentType.PODCAST_EPISODE else ContentType.PODCAST
        "book"      -> ContentType.BOOK
        "press"     -> ContentType.PRESS
        "audiobook" -> ContentType.AUDIO
        else -> null
    }

    val deepLink = StringBuilder()
    deepLink.append("mtsbooks://")
    deepLink.append(contentName)
    if (contentId.isNullOrEmpty().not() || screenType.isNullOrEmpty().not() || null != contentType) {
        deepLink.append("?")
    }
    if (contentId.isNullOrEmpty().not()) {
        deepLink.append("id=$contentId")
    }
    if (null != contentType) {
        // contentId is either null or non-blank, so a non-null value always means id= was written
        // and needs a separator.
        if (null != contentId) {
            deepLink.append("&")
        }
        deepLink.append("contentType=${contentType.id}")
    }
    if (screenType.isNullOrEmpty().not()) {
        // A separator is needed whenever an id or a content type was already appended before
        // screenType.
        if (null != contentType || null != contentId) {
            deepLink.append("&")
        }
        deepLink.append("screenType=$screenType")
    }
    return Uri.parse(
        deepLink.toString()
    )
}
