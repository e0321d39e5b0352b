package ru.telvolin.books.metrics.events.common.category.content

import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentEventContent
import ru.telvolin.books.metrics.events.common.category.content.constants.ContentFilterName
import ru.telvolin.books.metrics.events.common.category.subscription.constants.SubscriptionFilterName
import ru.telvolin.books.metrics.events.common.constants.FilterName

/**
 * This when is exhaustive, so a new ContentType fails compilation here until it gets a mapping.
 * Podcast episodes keep their own value, VypuskPodkasta.
 */
internal fun ContentType.toEventContent(): ContentEventContent = when (this) {
    is ContentType.BOOK -> ContentEventContent.Knigi
    is ContentType.AUDIO -> ContentEventContent.Audio
    is ContentType.PRESS -> ContentEventContent.Pressa
    is ContentType.SUMMARY -> ContentEventContent.Summary
    is ContentType.PODCAST -> ContentEventContent.Podkast
    is ContentType.COMICS -> ContentEventContent.Comics
    is ContentType.PODCAST_EPISODE -> ContentEventContent.VypuskPodkasta
}

// Podcast episodes are reported as podcasts here
internal fun ContentType.toEventContentWithoutEpisode(): ContentEventContent = when (this) {
    is ContentType.BOOK -> ContentEventContent.Knigi
    is ContentType.AUDIO -> ContentEventContent.Audio
    is ContentType.PRESS -> ContentEventContent.Pressa
    is ContentType.SUMMARY -> ContentEventContent.Summary
    is ContentType.PODCAST,
    is ContentType.PODCAST_EPISODE -> ContentEventContent.Podkast
    is ContentType.COMICS -> ContentEventContent.Comics
}

/**
 * Content types map to SubscriptionFilterName values, while file types below map to
 * ContentFilterName values.
 */
private fun ContentType.toFilterName(): FilterName = when (this) {
    is ContentType.AUDIO -> SubscriptionFilterName.Audio
    is ContentType.BOOK -> SubscriptionFilterName.Knigi
    is ContentType.COMICS -> when (this.comicsSubType) {
        // The DEFAULT comics subtype is reported the same as plain COMICS.
        ComicsSubType.COMICS,
        ComicsSubType.DEFAULT -> SubscriptionFilterName.Comics
        ComicsSubType.MANGA -> SubscriptionFilterName.Manga
        ComicsSubType.WEBTOON -> SubscriptionFilterName.Webtoon
    }
    is ContentType.PODCAST -> SubscriptionFilterName.Podkast
    is ContentType.PRESS -> SubscriptionFilterName.Pressa
    is ContentType.SUMMARY -> SubscriptionFilterName.Summary
    is ContentType.PODCAST_EPISODE -> SubscriptionFilterName.VypuskPodkasta
}

/**
 * MP3 files report the Audio filter rather than a format name. Each new FileType needs a branch
 * here or compilation fails.
 */
private fun FileType.toFilterName(): FilterName = when (this) {
    FileType.EPUB -> ContentFilterName.Epub
    FileType.PDF -> ContentFilterName.Pdf
    FileType.MP3 -> ContentFilterName.Audio
}
