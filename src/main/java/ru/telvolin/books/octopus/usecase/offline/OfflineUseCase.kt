/*
 * Keeps offline content in two LoadedInfoApi stores, one for the main profile and one for the
 * child profile, and keeps downloaded files in an audio file store and a podcast file store.
 * Writes, removals and update-time refreshes run against both stores at once, and a call finishes
 * only when both are done. load and contains use only one store, picked by asking isChild on each
 * call. Remove and clear calls put a StorageEvent on an unbounded channel after both stores
 * finish, and observeEvents hands these events out. Stored OfflineContentKmm records are turned
 * into single-item card models with empty access data and missing numbers set to zero.
 */
package ru.telvolin.books.octopus.usecase.offline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.request.enum_.PodcastEpisodeSortOrderKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.cards.MultiCardKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.AudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.ComicsModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.PressaBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.SummaryBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.TextBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.podcast.ListPodcastEpisodeModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentPodcastFileModelKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsAudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsComicsModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardContentKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsTextBookModelKmm
import ru.telvolin.books.octopus.repository.offline.ContentFilesAudioApi
import ru.telvolin.books.octopus.repository.offline.ContentFilesPodcastApi
import ru.telvolin.books.octopus.repository.offline.LoadedInfoApi

/**
 * isChild is a suspend lambda called again on every load and contains call, so the chosen store
 * follows its answer at that moment rather than at construction.
 */
public class OfflineUseCase(
    internal val offlineContentRepository: LoadedInfoApi,
    internal val childOfflineContentRepository: LoadedInfoApi,
    internal val contentFilesRepository: ContentFilesAudioApi,
    internal val contentFilesPodcastApi: ContentFilesPodcastApi,
    internal val isChild: suspend () -> Boolean,
) : OfflineApi {

    /**
     * Capacity is unlimited, so every send below returns at once and the event waits in the
     * channel until a collector of observeEvents takes it. Each remove or clear call therefore
     * returns even while nothing is collecting.
     */
    private val eventFlow = Channel<StorageEvent>(Channel.UNLIMITED)

    /**
     * receiveAsFlow splits events among collectors instead of copying them, so with two active
     * collectors each event reaches only one of them. Events sent before anyone collects stay
     * buffered until the first collector arrives.
     */
    override fun observeEvents(): Flow<StorageEvent> = eventFlow.receiveAsFlow()

    @Throws(Exception::class)
    override suspend fun getContentFiles(content: MediaContentKmm): ContentFileListModelKmm? {
        // The id and fileType are taken from the content and passed on, and the call stays on the
        // caller's dispatcher, unlike the storage read below.
        return contentFilesRepository.getContentFiles(content.id, content.fileType)
    }

    override suspend fun getContentFilesFromStorage(id: Int): ContentFileListModelKmm? {
        // The storage read is moved to Dispatchers.IO, so a caller on the main thread is not
        // blocked while it runs.
        return withContext(Dispatchers.IO) {
            contentFilesRepository.getContentFilesFromStorage(id)
        }
    }

    override suspend fun addPodcastContentLinks(link: ContentPodcastFileModelKmm) {
        contentFilesPodcastApi.addContentLinks(link)
    }

    override suspend fun getPodcastContentFilesFromStorage(id: Int): ContentPodcastFileModelKmm? {
        // The podcast lookup stays on the caller's dispatcher and returns null when the repository
        // finds nothing.
        return contentFilesPodcastApi.getContentFilesFromStorage(id)
    }

    override suspend fun getContentById(id: Int): MultiCardKmm? {
        return withContext(Dispatchers.IO) {
            // Only the main-profile store is asked here. A missing id gives null, and a found
            // record becomes a card holding exactly one item.
            offlineContentRepository.getContentById(id)?.toMultiCard()
        }
    }

    override suspend fun getEpisodesByPodcastId(
        podcastId: Int,
        sortOrder: PodcastEpisodeSortOrderKmm,
    ): List<ListPodcastEpisodeModelKmm> {
        return withContext(Dispatchers.IO) {
            // filterNotNull drops null entries from the repository result and keeps the order of
            // the rest, so the list may be shorter than what the repository returned.
            offlineContentRepository.getEpisodesByPodcastId(podcastId, sortOrder).filterNotNull()
        }
    }

    override suspend fun getChildContentById(id: Int): KidsMultiCardKmm? {
        return withContext(Dispatchers.IO) {
            // Same lookup as getContentById but against the child store, turned into the kids card
            // model.
            childOfflineContentRepository.getContentById(id)?.toChildMultiCard()
        }
    }

    /**
     * When isFullAvailable is false, no store is touched and the result is false. Otherwise both
     * stores are written in parallel. Inside coroutineScope, an exception in one write cancels the
     * other and goes to the caller.
     */
    override suspend fun addContent(mediaContentKmm: MediaContentKmm, isFullAvailable: Boolean): Boolean {
        return if (isFullAvailable) {
            coroutineScope {
                val firstRepo = async { offlineContentRepository.addContent(mediaContentKmm) }
                val secondRepo = async { childOfflineContentRepository.addContent(mediaContentKmm) }
                // The result is true only when both stores report true. For example, true from the
                // main store and false from the child store reduce to false. reduce is safe here
                // because the list always has two elements.
                awaitAll(firstRepo, secondRepo).reduce { acc, b -> acc && b }
            }
        } else false
    }

    /**
     * Unlike the overload above, there is no availability check: both stores always get the id and
     * type, and the results are combined with AND in the same way.
     */
    override suspend fun addContent(contentId: Int, contentType: ContentTypeKmm): Boolean {
        return coroutineScope {
            val firstRepo = async { offlineContentRepository.addContent(contentId, contentType) }
            val secondRepo = async { childOfflineContentRepository.addContent(contentId, contentType) }
            awaitAll(firstRepo, secondRepo).reduce { acc, b -> acc && b }
        }
    }

    override suspend fun removeContentByContentType(contentType: ContentTypeKmm) {
        // awaitAll waits for both removals before the event is sent, so an observer reacting to
        // ContentTypeClear sees both stores already cleared. If either removal throws, no event is
        // sent.
        coroutineScope {
            listOf(
                async { offlineContentRepository.removeContentByContentType(contentType) },
                async { childOfflineContentRepository.removeContentByContentType(contentType) },
            ).awaitAll()
            // Because the channel is unlimited, this send never suspends, and the function returns
            // even when no one is collecting.
            eventFlow.send(StorageEvent.ContentTypeClear(contentType))
        }
    }

    override suspend fun removeContent(content: MediaContentKmm) {
        coroutineScope {
            listOf(
                async { offlineContentRepository.removeContent(content.id) },
                async { childOfflineContentRepository.removeContent(content.id) },
            ).awaitAll()
            // The event carries the content object the caller passed in, so observers get it
            // without reading storage.
            eventFlow.send(StorageEvent.ContentClear(content))
        }
    }

    override suspend fun removeContent(contentId: Int) {
        coroutineScope {
            // The record is read from the main store before anything is deleted, so it is still
            // there to put in the event. If the main store has no such id, the function returns
            // early: it deletes nothing from either store, even the child store, and sends no
            // event.
            val removedContent = offlineContentRepository.getContentById(contentId) ?: return@coroutineScope
            listOf(
                async { offlineContentRepository.removeContent(contentId) },
                async { childOfflineContentRepository.removeContent(contentId) },
            ).awaitAll()
            eventFlow.send(StorageEvent.ContentClear(removedContent))
        }
    }

    override suspend fun removeSchoolBooks() {
        // No store is changed here; only the event is sent, and any clearing is left to whoever
        // collects SchoolContentClear.
        eventFlow.send(StorageEvent.SchoolContentClear)
    }

    override suspend fun refreshUpdateTime(id: Int, isFullAvailable: Boolean) {
        // Both stores get the same id and flag in parallel. No event is sent, and a failure in one
        // cancels the other.
        coroutineScope {
            listOf(
                async { offlineContentRepository.refreshUpdateTime(id, isFullAvailable) },
                async { childOfflineContentRepository.refreshUpdateTime(id, isFullAvailable) },
            ).awaitAll()
        }
    }

    override fun observe(contentType: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>> {
        // This always watches the main-profile store, whatever isChild returns. observeChild below
        // is the child-store counterpart.
        return offlineContentRepository.observe(contentType)
    }

    override fun observeChild(contentType: ContentTypeKmm?): Flow<List<MyOfflineContentKmm>> {
        return childOfflineContentRepository.observe(contentType)
    }

    override suspend fun load(contentType: ContentTypeKmm?): List<MyOfflineContentKmm> {
        // isChild runs on every call, so two calls in a row can read different stores if the
        // profile changes between them.
        return if (isChild()) {
            childOfflineContentRepository.load(contentType)
        } else {
            offlineContentRepository.load(contentType)
        }
    }

    override suspend fun getTotalCount(contentType: ContentTypeKmm?): Long {
        // The count comes from the main-profile store only, even when isChild is true, so it can
        // differ from the size of what load returns for a child.
        return offlineContentRepository.getTotalCount(contentType)
    }

    override suspend fun contains(id: Int): Boolean {
        return if (isChild()) {
            childOfflineContentRepository.contains(id)
        } else {
            offlineContentRepository.contains(id)
        }
    }

    override suspend fun clearAll() {
        coroutineScope {
            listOf(
                async { offlineContentRepository.clearAll() },
                async { childOfflineContentRepository.clearAll() },
            ).awaitAll()
            // ClearAll goes out only after both stores report success, in the same order as the
            // other remove calls.
            eventFlow.send(StorageEvent.ClearAll)
        }
    }

    override suspend fun migrateExistingMultiCardData(list: List<MyOfflineContentKmm>) {
        withContext(Dispatchers.IO) {
            // Migration of existing card data writes only to the main-profile store, on
            // Dispatchers.IO. The child store has its own migration call below.
            offlineContentRepository.migrateCardList(list)
        }
    }

    override suspend fun migrateExistingChildCardData(list: List<MyOfflineContentKmm>) {
        withContext(Dispatchers.IO) {
            childOfflineContentRepository.migrateCardList(list)
        }
    }

    override suspend fun migrateAudioLinksData(list: List<OfflineContentFileListKmm>) {
        withContext(Dispatchers.IO) {
            // Existing audio link data goes only to the audio file store. The podcast file store
            // is not part of this migration.
            contentFilesRepository.migrateExistingData(list)
        }
    }

    /**
     * This when is used as a value and has no else branch, so it must list every ContentTypeKmm
     * constant. Adding a constant stops compilation here until it is mapped. AUDIO, PODCAST and
     * EPISODE all use the audio model.
     */
    private fun OfflineContentKmm.toMultiCard(): MultiCardKmm {
        val multiCardContentKmm = when (this.contentType) {
            ContentTypeKmm.AUDIO,
            ContentTypeKmm.PODCAST,
            ContentTypeKmm.EPISODE,
            -> this.toAudioModelKmm()

            ContentTypeKmm.BOOK -> this.toTextModelKmm()
            ContentTypeKmm.PRESS -> this.toPressModelKmm()
            ContentTypeKmm.COMICS -> this.toComisModelKmm()
            ContentTypeKmm.SUMMARY -> this.toSummaryModelKmm()
        }

        // The card always holds exactly one item. Only the field of MultiCardContentKmm matching
        // the type is set by the helper.
        return MultiCardKmm(
            items = listOf(multiCardContentKmm),
        )
    }

    /**
     * The stored duration becomes readSeconds, and a null duration or writtenYear becomes 0.
     * access is rebuilt empty and liveImageUrl is null, because the stored record supplies
     * neither.
     */
    private fun OfflineContentKmm.toTextModelKmm(): MultiCardContentKmm {
        return MultiCardContentKmm(
            textBook = TextBookModelKmm(
                readSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                access = ContentAccessModelKmm(null, emptyList(), null),
                parentId = parentId,
                numberInParent = numberInParent,
                liveImageUrl = null,
            ),
        )
    }

    /**
     * For audio types the same duration value becomes audioSeconds instead of readSeconds, with
     * null again mapped to 0.
     */
    private fun OfflineContentKmm.toAudioModelKmm(): MultiCardContentKmm {
        return MultiCardContentKmm(
            audioBook = AudioBookModelKmm(
                id = id,
                title = title,
                audioSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                access = ContentAccessModelKmm(null, emptyList(), null),
                parentId = parentId,
                numberInParent = numberInParent,
                liveImageUrl = null,
            ),
        )
    }

    /**
     * Comics use the same field mapping as text books but fill the comics field of the content.
     */
    private fun OfflineContentKmm.toComisModelKmm(): MultiCardContentKmm {
        return MultiCardContentKmm(
            comics = ComicsModelKmm(
                readSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                access = ContentAccessModelKmm(null, emptyList(), null),
                parentId = parentId,
                numberInParent = numberInParent,
                liveImageUrl = null,
            ),
        )
    }

    /**
     * The summary model takes no year, so writtenYear from the stored record is dropped here.
     */
    private fun OfflineContentKmm.toSummaryModelKmm(): MultiCardContentKmm {
        return MultiCardContentKmm(
            summary = SummaryBookModelKmm(
                readSeconds = duration ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                access = ContentAccessModelKmm(null, emptyList(), null),
                parentId = parentId,
                numberInParent = numberInParent,
                liveImageUrl = null,
            ),
        )
    }

    /**
     * For press, writtenYear becomes publishedYear, and the stored duration is not used at all.
     */
    private fun OfflineContentKmm.toPressModelKmm(): MultiCardContentKmm {
        return MultiCardContentKmm(
            pressa = PressaBookModelKmm(
                publishedYear = writtenYear ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                access = ContentAccessModelKmm(null, emptyList(), null),
                parentId = parentId,
                numberInParent = numberInParent,
                liveImageUrl = null,
            ),
        )
    }

    /**
     * Unlike toMultiCard, this when has an else branch: PRESS, SUMMARY and any type not listed
     * become a kids text model, so new constants compile without a change here.
     */
    private fun OfflineContentKmm.toChildMultiCard(): KidsMultiCardKmm {
        val childMultiCardContentKmm = when (this.contentType) {
            ContentTypeKmm.AUDIO,
            ContentTypeKmm.PODCAST,
            ContentTypeKmm.EPISODE,
            -> this.toChildAudioModelKmm()

            ContentTypeKmm.BOOK -> this.toChildTextModelKmm()
            ContentTypeKmm.COMICS -> this.toChildComicsModelKmm()
            else -> this.toChildTextModelKmm()
        }

        return KidsMultiCardKmm(
            items = listOf(childMultiCardContentKmm),
        )
    }

    /**
     * The kids models take no access or liveImageUrl, so only the stored fields are copied, with
     * null duration and year mapped to 0.
     */
    private fun OfflineContentKmm.toChildTextModelKmm(): KidsMultiCardContentKmm {
        return KidsMultiCardContentKmm(
            textBook = KidsTextBookModelKmm(
                readSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                parentId = parentId,
                numberInParent = numberInParent,
            ),
        )
    }

    /**
     * The audio mapping for children matches toAudioModelKmm, apart from the missing access and
     * live image fields.
     */
    private fun OfflineContentKmm.toChildAudioModelKmm(): KidsMultiCardContentKmm {
        return KidsMultiCardContentKmm(
            audioBook = KidsAudioBookModelKmm(
                id = id,
                title = title,
                audioSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                parentId = parentId,
                numberInParent = numberInParent,
            ),
        )
    }

    /**
     * The kids comics model takes both readSeconds and writtenYear, each defaulting to 0 when the
     * stored value is null.
     */
    private fun OfflineContentKmm.toChildComicsModelKmm(): KidsMultiCardContentKmm {
        return KidsMultiCardContentKmm(
            comics = KidsComicsModelKmm(
                readSeconds = duration ?: 0,
                writtenYear = writtenYear ?: 0,
                annotation = annotation,
                id = id,
                title = title,
                contentType = contentType,
                subType = subType,
                fileType = fileType,
                catalogId = catalogId,
                stars = stars,
                authors = authors,
                imageUrl = imageUrl,
                parentId = parentId,
                numberInParent = numberInParent,
            ),
        )
    }
}
