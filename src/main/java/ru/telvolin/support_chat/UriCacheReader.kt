package ru.telvolin.support_chat

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Класс для сохранения и возврата пути к файлу в кэше
 *
 * @property uri uri исходного файла
 * @property fileName название файла
 * @property chatFileUtils класс для работы с кэшем
 */
internal class UriCacheReader(
    private val uri: String,
    private val fileName: String,
    private val chatFileUtils: ChatFileUtils
) : suspend (CoroutineScope) -> CacheUri? {

    /**
     * Функция для сохранения файла в кэше
     *
     * @return объект с путём файла в кэше или null, если он не был сохранён
     */
    override suspend fun invoke(scope: CoroutineScope): CacheUri? {
        // The parsed Uri shadows the string property of the same name.
        val uri = Uri.parse(uri)
        // Only file and content schemes are read. Any other scheme, a missing path or a null
        // stream yields null.
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE ->
                uri.path?.let { path ->
                    File(path).inputStream().use {
                        chatFileUtils.saveToCache(fileName, it)
                    }
                }
            ContentResolver.SCHEME_CONTENT ->
                chatFileUtils.context.contentResolver.openInputStream(uri)?.use {
                    chatFileUtils.saveToCache(fileName, it)
                }
            else -> null
        }
    }
}
