package ru.telvolin.books.droid.utils.deeplink.processor

import android.net.Uri
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feed.entity.FeedScreenType

internal fun Uri.isFromAppsFlyerDeeplink(): Boolean =
    host == "applinks.example" && (scheme == "https" || scheme == "http")

internal fun Uri.isWebUrlDeeplink(): Boolean =
    host == "reader.example" && (scheme == "https" || scheme == "http")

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

    // Only https links pass this check. An http link that isWebUrlDeeplink accepts still returns
    // null here.
    if (!toString().startsWith("https://reader.example")) return null

    val inputUri = Uri.parse(toString())
    // Segments containing "catalog" are dropped, so /catalog/podcast/x is read as /podcast/x.
    val pathSegments = inputUri.pathSegments.filter { it.contains("catalog").not() }

    if (pathSegments.isEmpty()) return null

    // The id is the digits after the last '-' of the last segment, e.g. "episode-abc-42" gives
    // "42". It is null if there are no digits.
    val contentId = pathSegments.lastOrNull()?.split("-")?.last()?.filter { it.isDigit() }
        ?.takeUnless { it.isBlank() }

    val contentSegment = pathSegments.getOrNull(1)
    val screenTypeSegment = pathSegments.getOrNull(0)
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

    val contentName = when {
        contentSegment?.contains("collection") == true -> "collection"
        contentSegment?.contains("selections") == true -> "collection"
        contentSegment?.contains("episode") == true    -> "book"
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
    if (contentId.isNullOrEmpty().not() || screenType.isNullOrEmpty().not()) {
        deepLink.append("?")
    }
    if (contentId.isNullOrEmpty().not()) {
        deepLink.append("id=$contentId")
    }
    if (null != contentType) {
        if (null != contentId) {
            deepLink.append("&")
        }
        deepLink.append("contentType=${contentType.id}")
    }
    if (screenType.isNullOrEmpty().not()) {
        if (null != contentType || null != contentId) {
            deepLink.append("&")
        }
        deepLink.append("screenType=$screenType")
    }
    return Uri.parse(
        deepLink.toString()
    )
}
