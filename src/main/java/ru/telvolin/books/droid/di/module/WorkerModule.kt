/*
 * Builds the adapters that background download, link-fetch, save and update workers call, wiring
 * repositories, use cases and the offline proxy into each worker's API interface. For downloads, a
 * content type plus a school flag picks a MediaStorage instance, which then locates, prepares or
 * deletes files on disk. Link lookup and saving both go through the same OfflineContentProxy. The
 * updater sync reads the child-mode setting on every call and picks either a kids-only refresh or
 * a full update.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.FileUtils
import ru.telvolin.books.droid.source.mediastorage.MediaStorage
import ru.telvolin.books.droid.source.mediastorage.StorageType
import ru.telvolin.books.droid.source.mediastorage.toStorageType
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy
import ru.telvolin.books.droid.source.repository.ContentFilesRepository
import ru.telvolin.books.droid.source.repository.kids.KidsRepository
import ru.telvolin.books.droid.source.usecase.DownloadUseCase
import ru.telvolin.books.droid.source.usecase.UpdateUseCase
import ru.telvolin.books.droid.utils.worker.MtsWorkerFactory
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.download.DownloadFileState
import ru.telvolin.books.remote.downloader.DownloadWorker
import ru.telvolin.books.remote.downloader.GetLinksWorker
import ru.telvolin.books.remote.downloader.SavingWorker
import ru.telvolin.books.remote.downloader.api.DownloadWorkerApi
import ru.telvolin.books.remote.downloader.api.GetLinksWorkerApi
import ru.telvolin.books.remote.downloader.api.SavingWorkerApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.updater.UpdaterScheduler
import ru.telvolin.books.updater.UpdaterWorker
import ru.telvolin.books.updater.api.UpdaterWorkerApi

class WorkerModule {

    /**
     * Gathers the four worker factories into one MtsWorkerFactory, passed positionally in
     * download, links, saving, updater order.
     */
    fun provideWorkerFactory(
        downloadWorkerFactory: DownloadWorker.Factory,
        getLinksWorkerFactory: GetLinksWorker.Factory,
        savingWorkerFactory: SavingWorker.Factory,
        updaterWorkerFactory: UpdaterWorker.Factory
    ): MtsWorkerFactory {
        return MtsWorkerFactory(
            downloadWorkerFactory,
            getLinksWorkerFactory,
            savingWorkerFactory,
            updaterWorkerFactory
        )
    }

    fun provideUpdaterScheduler(context: Context): UpdaterScheduler {
        return UpdaterScheduler(context)
    }

    fun provideDownloadWorkerApi(
        contentFilesRepository: ContentFilesRepository,
        downloadUseCase: DownloadUseCase
    ): DownloadWorkerApi {
        // Each method either delegates straight to a repository or use case, or first resolves a
        // MediaStorage through the private toStorageType mapping below.
        return object : DownloadWorkerApi {
            override fun downloadFile(
                fileId: Int,
                filePath: String
            ): Flow<DownloadFileState> {
                return contentFilesRepository.downloadFile(fileId, filePath)
            }

            override fun downloadSchoolFile(
                contentId: Int,
                isFull: Boolean,
                filePath: String
            ): Flow<DownloadFileState> {
                return contentFilesRepository.downloadSchoolFile(contentId, isFull, filePath)
            }

            override suspend fun prepareFile(
                contentId: Int,
                contentType: ContentType,
                filePath: String,
                isFull: Boolean,
                isSchool: Boolean
            ) {
                // If no MediaStorage is returned, the downloaded file is left untouched and no
                // error is raised.
                MediaStorage.getInstance(contentType.toStorageType(isSchool))?.let { mediaStorage ->
                    mediaStorage.prepareFileAfterDownload(File(filePath), contentId, isFull)
                }
            }

            /**
             * Reports the count that downloadUseCase computes; nothing is cached here.
             */
            override suspend fun getDownloadingCount(): Int {
                return downloadUseCase.getDownloadingCounts()
            }

            override suspend fun getFilePath(
                contentId: Int,
                contentType: ContentType,
                fileType: FileType,
                isFull: Boolean,
                isSchool: Boolean,
            ): String {
                // Falls back to an empty string when either the storage or its download file is
                // missing, so callers never get null. For example, an unmapped content type
                // without the school flag yields "".
                return MediaStorage.getInstance(contentType.toStorageType(isSchool))?.let { mediaStorage ->
                    mediaStorage.getDownloadFile(contentId, fileType, isFull)?.absolutePath
                } ?: ""
            }

            /**
             * Removes the media folder that getFragmentMediaPath resolves; when that path is null,
             * nothing is deleted.
             */
            override suspend fun deleteFragment(content: MediaContent) {
                getFragmentMediaPath(content)
                    ?.let { FileUtils.deleteFile(it) }
            }

            /**
             * Uses the MediaContent conversion, not the private ContentType one below, and always
             * asks for the folder with the flag set to false.
             */
            private suspend fun getFragmentMediaPath(content: MediaContent): String? {
                return MediaStorage
                    .getInstance(content.toStorageType())
                    ?.getMediaFolder(content.id, false)
            }

            /**
             * The school flag is checked first, so any school item maps to School whatever its
             * type. Content types other than the four listed map to null, which makes prepareFile
             * do nothing and getFilePath return "".
             */
            private fun ContentType.toStorageType(isSchool: Boolean): StorageType? = when {
                isSchool -> StorageType.School
                this is ContentType.BOOK -> StorageType.Books
                this is ContentType.PRESS -> StorageType.Press
                this is ContentType.SUMMARY -> StorageType.Summary
                this is ContentType.COMICS -> StorageType.Comics
                else -> null
            }
        }
    }

    fun provideGetLinksWorkerApi(offlineContentProxy: OfflineContentProxy): GetLinksWorkerApi {
        return object : GetLinksWorkerApi {
            /**
             * Passes the proxy's Response through unchanged, errors included.
             */
            override suspend fun getLinks(content: MediaContent): Response<ContentLink> = offlineContentProxy.getContentFiles(content)
        }
    }

    fun provideSavingWorkerApi(offlineContentProxy: OfflineContentProxy): SavingWorkerApi {
        return object : SavingWorkerApi {
            override suspend fun saveContent(content: MediaContent) {
                // Saving is delegated in full to the same proxy that serves links.
                offlineContentProxy.addContent(content)
            }
        }
    }

    fun provideUpdaterWorkerApi(
        appCommonSettings: AppCommonSettings,
        kidsRepository: KidsRepository,
        updateUseCase: UpdateUseCase,
    ): UpdaterWorkerApi {
        return object : UpdaterWorkerApi {
            override suspend fun syncStoragesWithServer() {
                // coroutineScope waits for both async jobs, so the sync finishes only when both
                // lists are refreshed; if either fails, the other is cancelled and the error
                // propagates.
                coroutineScope {
                    // Read at call time, so a mode change takes effect on the next sync.
                    if (appCommonSettings.isChildMode) {
                        listOf(async { kidsRepository.updateReadList(false) }, async { kidsRepository.updateMyWishList(false) }).awaitAll()
                    } else {
                        // Outside child mode, a single updateAll call does the whole sync. Every
                        // update call here passes false.
                        updateUseCase.updateAll(false)
                    }
                }
            }
        }
    }
}
