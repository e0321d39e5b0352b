/*
 * A player event screen whose content copies the media id, title and content type.
 */
package ru.telvolin.books.core.navigation.events

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * Используется для создания события экрана плеера (/pleer)
 */
class AudioPlayerEventScreen(
    content: MediaContent
) : ContentEventualScreen {

    override val content = EventContent(content.id, content.title, content.contentType)

    /**
     * Only AUDIO takes the first path, and every other type falls to the second. For example, a
     * book with id 7 gives /pleer/podcasty/7.
     */
    override val eventScreenName = if (content.contentType is ContentType.AUDIO) {
        "/pleer/audio/${content.id}"
    } else {
        "/pleer/podcasty/${content.id}"
    }
}
