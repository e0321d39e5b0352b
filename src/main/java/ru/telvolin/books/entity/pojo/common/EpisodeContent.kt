/*
 * Serial content that is an episode: it adds a file link, an optional parent and a publish
 * timestamp.
 */
package ru.telvolin.books.entity.pojo.common

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.cards.EpisodeParentModel

/**
 * Общий тип эпизода сериала или глобус-серии
 */
interface EpisodeContent : SerialContent {
    val fileInfo: Link
    val parent: EpisodeParentModel?
    val publishedTimestamp: Long
}
