/*
 * Declares the operations on content kept for offline use. Callers can watch or read the stored
 * items, with an optional content-type filter, and check, count or fetch entries by id. Entries
 * are added or removed either by id or by a whole content object, or cleared by type or entirely;
 * existing cards can be migrated in bulk, and a podcast's stored episodes listed in a chosen
 * order.
 */
package ru.telvolin.books.octopus.repository.offline

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

interface LoadedInfoApi {

    fun observe(contentTypeKmm: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>>

    /**
     * Unlike observe, load returns one list directly rather than a stream, and is not a suspending
     * call.
     */
    fun load(contentTypeKmm: ContentTypeKmm?): List<MyOfflineContentKmm>

    suspend fun contains(id: Int): Boolean

    suspend fun refreshUpdateTime(id: Int, isFull: Boolean)

    /**
     * Both addContent overloads report their outcome as a Boolean, one taking an id with its type
     * and the other a full content object.
     */
    suspend fun addContent(contentId: Int, contentTypeKmm: ContentTypeKmm): Boolean

    suspend fun addContent(content: MediaContentKmm): Boolean

    suspend fun removeContent(contentId: Int)

    suspend fun removeContent(content: MediaContentKmm)

    suspend fun removeContentByContentType(contentTypeKmm: ContentTypeKmm)

    suspend fun clearAll()

    suspend fun getTotalCount(contentTypeKmm: ContentTypeKmm?): Long

    suspend fun getContentById(id: Int): OfflineContentKmm?

    suspend fun migrateCardList(list: List<MyOfflineContentKmm>)

    suspend fun getEpisodesByPodcastId(podcastId: Int, sortOrder: PodcastEpisodeSortOrderKmm): List<ListPodcastEpisodeModelKmm>
}
