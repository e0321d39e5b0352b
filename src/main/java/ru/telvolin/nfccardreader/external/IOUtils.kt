package ru.telvolin.nfccardreader.external

import java.io.Closeable
import java.io.IOException

/**
 * Stream helpers.
 */
object IOUtils {

    /**
     * Closes [closeable], ignoring a null one and any IOException.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}
