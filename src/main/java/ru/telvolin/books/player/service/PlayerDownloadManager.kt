package ru.telvolin.books.player.service

import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent

/**
 * Интерфейс загрузчика аудио во время прослушивания
 */
interface PlayerDownloadManager {

    suspend fun getCacheSize(): Long

    /**
     * Exposes the Media3 DownloadManager itself, so callers can work with it directly.
     */
    val downloadManager: DownloadManager

    /**
     * Хендлер завершения загрузки
     */
    fun observeCompletedDownload(): Flow<MediaContentWithAuthors>

    /**
     * Хендлер прогресса загрузки с переданным списком частей файла
     */
    fun observeDownload(content: MediaContentWithAuthors, links: List<Link>): Flow<FilesProgressEvent>

    /**
     * Episode variant that emits a list of per-file progress states instead of one
     * FilesProgressEvent.
     */
    fun observeDownload(contents: List<EpisodeContent>): Flow<List<FileProgressState>>

    /**
     * Остановка объекта
     */
    suspend fun stopDownload(content: MediaContent)

    suspend fun stopDownload(fileId: Int)

    /**
     * Запуск загрузки объекта
     */
    suspend fun downloadLink(
        content: MediaContentWithAuthors,
        link: Link,
        isFull: Boolean,
    )

    /**
     * Overload that identifies the file by its numeric id instead of a Link.
     */
    suspend fun downloadLink(
        content: MediaContentWithAuthors,
        fileId: Int,
        isFull: Boolean,
    )

    /**
     * Batch form of downloadLink. A single isFull flag applies to every link in the list.
     */
    suspend fun downloadLinks(
        content: MediaContentWithAuthors,
        links: List<Link>,
        isFull: Boolean,
    )

    suspend fun isAnyDownloadForContent(content: Content): Boolean

    /**
     * Unlike the other overloads, the file id here is a String, not an Int.
     */
    suspend fun isFileDownload(fileId: String): Boolean

    suspend fun remove(fileId: Int)

    /**
     * Удалить кеш данных
     */
    suspend fun remove(content: MediaContent)

    suspend fun removeAll()

    /**
     * Устанавливает, нужна ли загрузка
     */
    suspend fun setNeedDownload(state: Boolean)

    /**
     * Метод переноса данных на новый ключ
     */
    suspend fun migrateDataToNewKeys(onNeedRemoveContentFromOffline: suspend (MediaContent) -> Unit)

    /**
     * Метод переноса данных на новый формат загрузки файлов для офлайн режима.
     */
    suspend fun migrateOldDownload()
}
