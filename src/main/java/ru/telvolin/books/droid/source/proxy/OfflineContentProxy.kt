/*
 * Bridges the app's offline library to the shared OfflineUseCase: app models are converted to KMM
 * models on the way in, and stored KMM rows are converted back to MyContent on the way out. At
 * construction it subscribes to the use case's storage events and deletes the matching files,
 * either through PlayerDownloadManager for MP3 audio or through MediaStorage and SchoolStorage for
 * the rest. Completed player downloads are recorded only after startTrackPlayerDownload is called.
 * When content is added, it is stored together with a full-access flag taken from
 * ContentAccessManager.
 */
package ru.telvolin.books.droid.source.proxy

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.SchoolStorage
import ru.telvolin.books.droid.source.mediastorage.StorageType
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.mapper.links.toAppData
import ru.telvolin.books.interactors.multicard.toAppData
import ru.telvolin.books.interactors.podcast.toAppData
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.MyOfflineContentKmm
import ru.telvolin.books.octopus.entity.kmm.content.OfflineContentKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.usecase.offline.OfflineUseCase
import ru.telvolin.books.octopus.usecase.offline.StorageEvent
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.toSubTypeKmm
import ru.telvolin.books.source.octopus.mappers.currentBook.toBasePersonKmm
import ru.telvolin.books.source.octopus.mappers.podcasts.toKmm

/**
 * Holds no state of its own beyond its injected collaborators; every query and write is delegated
 * to the use case.
 */
@StabilityInferred(parameters = 0)
class OfflineContentProxy(
    octopus: Octopus,
    private val appScope: AppCoroutineScope,
    private val playerDownloadManager: PlayerDownloadManager,
    private val contentAccessManager: Lazy<ContentAccessManager>,
    private val schoolStorage: SchoolStorage
) {

    /**
     * Looked up from octopus on first use, not in the constructor; the first reader may be the
     * coroutine launched by init or any public method.
     */
    private val offlineUseCase: OfflineUseCase by lazy { octopus.offlineUseCase }

    init {
        // Removes downloaded files when the offline storage reports cleared content
        appScope.launch {
            // The collector lives as long as appScope, and each event is handled fully before the
            // next one is taken.
            offlineUseCase.observeEvents().collect { event ->
                if (event is StorageEvent.ContentClear) {
                    // MP3 files belong to the player's download cache; any other file is found in
                    // the MediaStorage for the content's storage type and deleted by content id,
                    // and nothing happens if getInstance returns null.
                    if (event.content.fileType.toAppData() == FileType.MP3) {
                        playerDownloadManager.remove(event.content.toAppData())
                    } else {
                        MediaStorage.getInstance(
                            event.content.toAppData().toStorageType()
                        )?.deleteFile(event.content.id)
                    }
                } else if (event is StorageEvent.ContentTypeClear) {
                    // Clearing a whole type takes one of two routes: audio drops every player
                    // download, and any other type clears a single MediaStorage bucket.
                    when (val contentType = event.contentType.toAppData()) {
                        ContentType.AUDIO -> playerDownloadManager.removeAll()
                        else -> {
                            // Only BOOK, PRESS, SUMMARY and COMICS map to a storage bucket; any
                            // other type yields null here.
                            val type = when (contentType) {
                                is ContentType.BOOK -> StorageType.Books
                                is ContentType.PRESS -> StorageType.Press
                                is ContentType.SUMMARY -> StorageType.Summary
                                is ContentType.COMICS -> StorageType.Comics
                                else -> null
                            }
                            MediaStorage.getInstance(type)?.clearStorage()
                        }
                    }
                } else if (event is StorageEvent.ClearAll) {
                    // A full clear wipes both file stores, so neither media files nor player
                    // downloads remain.
                    MediaStorage.deleteMedia()
                    playerDownloadManager.removeAll()
                } else if (event == StorageEvent.SchoolContentClear) {
                    // School content is kept in the injected SchoolStorage, apart from
                    // MediaStorage, so it is cleared on its own event.
                    schoolStorage.clearStorage()
                }
            }
        }
    }

    /**
     * A null contentType is passed on as null, so the use case applies no type filter; every list
     * it emits is remapped item by item through toApp.
     */
    fun observe(contentType: ContentType? = null): Flow<List<MyContent>> {
        return offlineUseCase.observe(contentType?.toKmm()).map { list ->
            list.map { it.toApp() }
        }
    }

    /**
     * Same mapping as observe, but reads the use case's child-content stream.
     */
    fun observeChild(contentType: ContentType? = null): Flow<List<MyContent>> {
        return offlineUseCase.observeChild(contentType?.toKmm()).map { list ->
            list.map { it.toApp() }
        }
    }

    /**
     * Each call launches another collector in appScope, so every completed download reaches
     * addContent once for each call made.
     */
    fun startTrackPlayerDownload() {
        appScope.launch {
            playerDownloadManager.observeCompletedDownload().collect {
                addContent(it)
            }
        }
    }

    /**
     * A null lookup is turned into EmptyDataException inside toResult, so callers get an error
     * Response rather than a null link.
     */
    suspend fun getContentFiles(content: MediaContent): Response<ContentLink> = toResult {
        offlineUseCase.getContentFiles(content.toKmm())?.toAppData() ?: throw EmptyDataException()
    }

    /**
     * Looks up stored links by content id only and returns null when nothing is stored for that
     * id.
     */
    suspend fun getContentFilesFromStorage(content: MediaContent): ContentLink? {
        return offlineUseCase.getContentFilesFromStorage(content.id)?.toAppData()
    }

    suspend fun getMultiCardById(id: Int): MultiCardFullModel? {
        return offlineUseCase.getContentById(id)?.toAppData()
    }

    suspend fun getChildContentById(id: Int): List<KidsMultiCardModel>? {
        return offlineUseCase.getChildContentById(id)?.toAppData()
    }

    suspend fun getEpisodesByPodcastId(
        podcastId: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort
    ): List<PodcastEpisode> {
        // isFull only shapes the mapping of each episode; the use case receives just the podcast
        // id and the sort order.
        return offlineUseCase.getEpisodesByPodcastId(podcastId, sortOrder.toKmm()).map { it.toAppData(isFull) }
    }

    suspend fun addContent(content: MediaContent): Boolean {
        // The access check runs at insert time through the dagger Lazy, so the stored flag
        // reflects access at the moment of download.
        return offlineUseCase.addContent(content.toKmm(), contentAccessManager.get().isFullAvailable(content))
    }

    suspend fun addMultiCard(multiCardModel: MultiCardModel): Boolean {
        // Uses the same access check as addContent, but stores the richer card built by
        // MultiCardModel.toKmm.
        return offlineUseCase.addContent(
            multiCardModel.toKmm(),
            contentAccessManager.get().isFullAvailable(multiCardModel)
        )
    }

    suspend fun removeContentByContentType(contentType: ContentType) {
        offlineUseCase.removeContentByContentType(contentType.toKmm())
    }

    suspend fun removeContent(content: MediaContent) {
        offlineUseCase.removeContent(content.toKmm())
    }

    suspend fun removeSchoolBooks() {
        offlineUseCase.removeSchoolBooks()
    }

    suspend fun refreshUpdateTime(contentId: Int, isFull: Boolean) {
        offlineUseCase.refreshUpdateTime(contentId, isFull)
    }

    suspend fun getTotalCount(contentType: ContentType? = null): Int {
        // The use case's count is narrowed with toInt().
        return offlineUseCase.getTotalCount(contentType?.toKmm()).toInt()
    }

    suspend fun contains(contentId: Int): Boolean {
        return offlineUseCase.contains(contentId)
    }

    suspend fun clearAll() {
        offlineUseCase.clearAll()
    }

    /**
     * The migration helpers hand already-converted KMM lists straight to the use case without
     * mapping.
     */
    suspend fun migrationExistingMulticards(list: List<MyOfflineContentKmm>) {
        offlineUseCase.migrateExistingMultiCardData(list)
    }

    suspend fun migrationExistingChildMulticards(list: List<MyOfflineContentKmm>) {
        offlineUseCase.migrateExistingChildCardData(list)
    }

    suspend fun migrationExistingContentLinks(list: List<OfflineContentFileListKmm>) {
        offlineUseCase.migrateAudioLinksData(list)
    }

    /**
     * The properties are initialised when the object is built, so the adapter is a snapshot of the
     * MediaContent at that moment; subType is derived from contentType, not stored separately.
     */
    private fun MediaContent.toKmm(): MediaContentKmm {
        return object : MediaContentKmm {
            override val catalogId = this@toKmm.catalogId
            override val contentType = this@toKmm.contentType.toKmm()
            override val fileType = this@toKmm.fileType.toKmm()
            override val id = this@toKmm.id
            override val subType = this@toKmm.contentType.toSubTypeKmm()
            override val title = this@toKmm.title
        }
    }

    /**
     * Unlike MediaContent.toKmm, these are getters that read the MultiCardModel on each access;
     * only parentId and numberInParent are fixed to null, which marks the card as having no
     * parent.
     */
    private fun MultiCardModel.toKmm(): OfflineContentKmm {
        return object : OfflineContentKmm {
            override val annotation: String get() = this@toKmm.annotation
            override val authors: List<BasePersonModelKmm> get() = this@toKmm.authors.map { it.toBasePersonKmm() }
            override val catalogId: Int get() = this@toKmm.catalogId
            override val contentType: ContentTypeKmm get() = this@toKmm.contentType.toKmm()
            override val fileType: FileTypeKmm get() = this@toKmm.fileType.toKmm()
            override val id: Int get() = this@toKmm.id
            override val imageUrl: ImageUrlModelKmm get() = this@toKmm.imageUrl.toKmm()
            override val stars: Float get() = this@toKmm.stars
            override val subType: ContentSubTypeKmm? get() = this@toKmm.contentType.toSubTypeKmm()
            override val title: String get() = this@toKmm.title
            override val parentId: Int? = null
            override val numberInParent: Int? = null

            override val writtenYear: Int?
                get() = this@toKmm.getWrittenYear()

            override val duration: Int?
                get() = this@toKmm.getDuration()
        }
    }

    /**
     * Exhaustive over the five card kinds: press reports its published year, and a summary has no
     * year.
     */
    private fun MultiCardModel.getWrittenYear(): Int? = when (this) {
        is MultiCardModel.AudioBook -> writtenYear
        is MultiCardModel.Comics -> writtenYear
        is MultiCardModel.Pressa -> publishedYear
        is MultiCardModel.Summary -> null
        is MultiCardModel.TextBook -> writtenYear
    }

    /**
     * Audiobooks report listening seconds, while comics, summaries and text books report reading
     * seconds; press has no duration.
     */
    private fun MultiCardModel.getDuration(): Int? = when (this) {
        is MultiCardModel.AudioBook -> audioSeconds
        is MultiCardModel.Comics -> readSeconds
        is MultiCardModel.Pressa -> null
        is MultiCardModel.Summary -> readSeconds
        is MultiCardModel.TextBook -> readSeconds
    }

    /**
     * Fields that the offline store does not keep are filled with defaults: empty badges and
     * relations, a default access model, canSell true and an empty live image.
     */
    private fun MyOfflineContentKmm.toApp(): MyContent {
        return object : MyContent {
            override val updatedTime = this@toApp.updateTime
            override val badges: List<BaseBadgeModel> = emptyList()
            override val relations: List<BaseRelationModel> = emptyList()
            override val stars = this@toApp.stars
            override val access = ContentAccessModel()
            override val canSell = true
            override val authors = this@toApp.authors.map { it.toAppData() }
            override val imageUrl = this@toApp.imageUrl.toAppData()
            override val liveImageUrl: ImageUrlModel = ImageUrlModel()
            override val catalogId = this@toApp.catalogId
            override val contentType = this@toApp.contentType.toAppData(this@toApp.subType)
            override val fileType = this@toApp.fileType.toAppData()
            override val id = this@toApp.id
            override val title = this@toApp.title
        }.let {
            // Podcast episodes are rewrapped so that they also implement SerialContent, with every
            // MyContent member delegated to the plain object; for example, an episode stored with
            // a null parentId and a null numberInParent comes back with 0 for both.
            if (it.contentType is ContentType.PODCAST_EPISODE) {
                object : SerialContent, MyContent by it {
                    override val parentId = this@toApp.parentId ?: 0
                    override val numberInParent = this@toApp.numberInParent ?: 0
                }
            } else it
        }
    }
}
