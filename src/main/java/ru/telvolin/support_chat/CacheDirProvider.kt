package ru.telvolin.support_chat

import java.io.File

/**
 * Каталог для файлов в кэше
 */
internal class CacheDirProvider(private val chatFileUtils: ChatFileUtils) : () -> File {
    /**
     * Resolves to "cache" under the current store value; the directory is not created here.
     */
    override fun invoke(): File = File(chatFileUtils.cacheStore.value, "cache")
}
