/*
 * Adds the podcast's file information to the offline content fields.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm

/**
 * Интерфейс подкаста для кэша
 */
interface PodcastOfflineContentKmm : OfflineContentKmm {
    val fileInfo: ContentFileModelKmm
}
