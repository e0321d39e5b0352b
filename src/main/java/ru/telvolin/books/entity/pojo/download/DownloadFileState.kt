/*
 * Sealed per-file download status. It has two stateless singletons for started and done, plus
 * classes that carry a failure cause or a percentage.
 */
package ru.telvolin.books.entity.pojo.download

import androidx.annotation.IntRange

sealed class DownloadFileState {
    object Started : DownloadFileState()

    object Done : DownloadFileState()

    class Error(val error: Throwable) : DownloadFileState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            // Throwable does not override equals, so two Error states match only when they wrap
            // the same exception instance.
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "Error(error=$error)"
    }

    /**
     * The 0..100 range is a lint hint only; nothing here rejects other values at runtime.
     */
    class InProgress(@IntRange(from = 0, to = 100) val progress: Int) : DownloadFileState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InProgress) return false
            if (progress != other.progress) return false
            return true
        }

        override fun hashCode(): Int = progress.hashCode()
        override fun toString(): String = "InProgress(progress=$progress)"
    }
}
