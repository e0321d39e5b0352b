/*
 * Declares the contract for offline storage of media content: adding and removing entries, reading
 * them as one-shot lists or as Flows of lists, and fetching file link lists for content and
 * podcasts. List queries take a ContentTypeKmm filter, and null selects every type. Separate
 * methods serve child content, podcast episodes and school books. Migration methods accept
 * prebuilt lists of offline records and file lists.
 */
package ru.telvolin.books.octopus.usecase.offline

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentPodcastFileModelKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardKmm

interface OfflineApi {
    @Throws(Exception::class)
    suspend fun getContentFiles(content: MediaContentKmm): ContentFileListModelKmm?

    suspend fun addPodcastContentLinks(
        link: ContentPodcastFileModelKmm
    )

    /**
     * Each migrate method takes a whole list in one suspend call, one method per record kind.
     */
    suspend fun migrateExistingMultiCardData(list: List<MyOfflineContentKmm>)
    suspend fun migrateExistingChildCardData(list: List<MyOfflineContentKmm>)

    suspend fun migrateAudioLinksData(list: List<OfflineContentFileListKmm>)

    /**
     * Emits StorageEvent values, apart from the list Flows returned by observe and observeChild.
     */
    fun observeEvents(): Flow<StorageEvent>

    /**
     * Получить список контента из оффлайна. Для получения всего списка вне зависимости от типа ф-ла передать null
     */
    suspend fun load(contentType: ContentTypeKmm?): List<MyOfflineContentKmm>

    /**
     * Получить список контента из оффлайна с возможностью наблюдать изменении. Для получения всего списка вне зависимости от типа ф-ла передать null
     */
    fun observe(contentType: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>>

    /**
     * Получить список контента для детей из оффлайна с возможностью наблюдать изменении.
     * Для получения всего списка вне зависимости от типа ф-ла передать null
     */
    fun observeChild(contentType: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>>

    suspend fun contains(
        id: Int
    ): Boolean

    /**
     * The caller picks the episode order through PodcastEpisodeSortOrderKmm.
     */
    suspend fun getEpisodesByPodcastId(
        podcastId: Int,
        sortOrder: PodcastEpisodeSortOrderKmm
    ): List<ListPodcastEpisodeModelKmm>

    suspend fun removeContent(
        content: MediaContentKmm
    )

    /**
     * Overload that needs only the id, for callers without a MediaContentKmm.
     */
    suspend fun removeContent(contentId: Int)

    suspend fun removeContentByContentType(contentType: ContentTypeKmm)

    suspend fun removeSchoolBooks()

    @Throws(Exception::class)
    suspend fun addContent(
        mediaContentKmm: MediaContentKmm,
        isFullAvailable: Boolean
    ): Boolean

    /**
     * Overload keyed by id and type alone; like the other addContent, it returns a Boolean and is
     * declared to throw.
     */
    @Throws(Exception::class)
    suspend fun addContent(
        contentId: Int,
        contentType: ContentTypeKmm,
    ) : Boolean

    suspend fun getContentById(
        id: Int
    ): MultiCardKmm?

    suspend fun getChildContentById(
        id: Int
    ): KidsMultiCardKmm?

    suspend fun getTotalCount(
        contentType: ContentTypeKmm?
    ): Long

    /**
     * Takes the same isFullAvailable flag that addContent receives.
     */
    suspend fun refreshUpdateTime(
        id: Int,
        isFullAvailable: Boolean
    )

    /**
     * Storage readers return nullable results that callers must check.
     */
    suspend fun getContentFilesFromStorage(
        id: Int,
    ): ContentFileListModelKmm?

    suspend fun getPodcastContentFilesFromStorage(
        id: Int,
    ): ContentPodcastFileModelKmm?

    suspend fun clearAll()
}
