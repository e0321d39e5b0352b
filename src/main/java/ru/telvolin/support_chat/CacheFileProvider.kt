/*
 * Builds a file inside the app cache directory from ChatFileProvider.cachePath, or returns null
 * when no path is set.
 */
package ru.telvolin.support_chat

import java.io.File
import ru.telvolin.support_chat.helpers.ChatFileProvider

internal class CacheFileProvider(
    private val holder : ChatFileUtils
) : () -> File? {
    override fun invoke(): File? {
        return ChatFileProvider.cachePath?.let { File(holder.context.cacheDir, it) }
    }
}
