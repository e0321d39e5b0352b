/*
 * Appends bytes to a file on the IO dispatcher, first creating any missing parent directories and
 * then the file itself.
 */
package ru.telvolin.books.octopus.network

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal object FileWriter {

    suspend fun writeToFile(path: String, content: ByteArray) = coroutineScope {
        withContext(Dispatchers.IO) {
            val file = File(path).canonicalFile
            val rootFile = File(file.parent!!)
            if (!rootFile.exists()) rootFile.mkdirs()
            if (!file.exists())
                runCatching {
                    file.createNewFile()
                }

            // Bytes are appended, so repeated calls with the same path add to the file rather than
            // replace its contents.
            file.appendBytes(
                content
            )
        }
    }
}
