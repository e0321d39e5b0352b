/*
 * Reduces content objects to data-class snapshots that hold only the properties their interface
 * declares. Each extension reads the receiver's properties once and passes them to a Map-prefixed
 * constructor. Any extra state on the concrete receiver is dropped, and lists and nested models
 * are passed by reference, not cloned.
 */
@file:JvmName("MapContentKt")

package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent

fun <T : MediaContentWithAuthors> T.removeAudioUnneededFields(): MediaContentWithAuthors {
    return MapAudioContent(id, title, catalogId, contentType, fileType, authors, imageUrl, liveImageUrl)
}

fun <T : EpisodeContent> T.removeEpisodeUnneededFields(): EpisodeContent {
    // Arguments are positional, so their order must match MapEpisodeContent's constructor;
    // swapping same-typed Int fields such as parentId and numberInParent would still compile.
    return MapEpisodeContent(
        this.id,
        this.title,
        this.catalogId,
        this.contentType,
        this.fileType,
        this.authors,
        this.imageUrl,
        this.liveImageUrl,
        this.parentId,
        this.numberInParent,
        this.fileInfo,
        this.publishedTimestamp,
        this.parent,
        this.badges,
        this.relations,
        this.stars,
        this.access,
        this.canSell
    )
}

fun <T : SerialContent> T.removePodcastsUnneededFields(): SerialContent {
    // Passes fifteen SerialContent properties in MapPodcastContent's constructor order, without
    // the fileInfo, publishedTimestamp and parent used in the episode case.
    return MapPodcastContent(
        this.id,
        this.title,
        this.catalogId,
        this.contentType,
        this.fileType,
        this.authors,
        this.imageUrl,
        this.liveImageUrl,
        this.parentId,
        this.numberInParent,
        this.badges,
        this.relations,
        this.stars,
        this.access,
        this.canSell
    )
}
