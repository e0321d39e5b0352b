/*
 * Copies an input stream into the cache file that the store assigns to a key, and returns that
 * file's cache URI.
 */
package ru.telvolin.support_chat

import java.io.InputStream

class StreamToFileCopier(
    private val store: ChatFileUtils,
    private val key: String,
    private val input: InputStream,
) {
    suspend fun copy(): CacheUri {
        val (file, sessionInfo) = store.cacheFileFor(key)
        val uri = sessionInfo.uri

        file.parentFile!!.mkdirs() // Assume it is not null

        // The nested use blocks close the output file, the buffer and the input stream, even when
        // copying throws.
        input.use { stream ->
            stream.buffered().use { source ->
                file.outputStream().buffered().use { dest ->
                    source.copyTo(dest)
                }
            }
        }

        return CacheUri(uri)
    }
}
