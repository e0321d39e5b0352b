/*
 * Per-file download status, keyed by a content id and a file id. Five variants cover queued, in
 * progress with a percentage and a size, finished, failed with a DownloadException, and cancelled.
 * Each variant hand-writes equals, hashCode and toString over its own fields. Equals checks the
 * exact variant, so equal ids in different variants never match. The base constructor fields are
 * marked @Transient, and each variant overrides them with its own plain properties, so the base
 * values are never read through these properties.
 */
package ru.telvolin.books.entity.pojo.download

import androidx.annotation.IntRange

sealed class FileProgressState(@Transient open val contentId: Int, @Transient open val fileId: Int) {
    /**
     * Queued file. Its hash combines the ids: for example, contentId 7 and fileId 2 give 31 * 7 +
     * 2 = 219.
     */
    class Enqueued(override val contentId: Int, override val fileId: Int) :
        FileProgressState(contentId, fileId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Enqueued) return false

            if (contentId != other.contentId) return false
            if (fileId != other.fileId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + fileId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Enqueued(contentId=$contentId, fileId=$fileId)"
        }
    }

    class InProgress(
        override val contentId: Int,
        override val fileId: Int,
        @IntRange(from = 0, to = 100) val progress: Int,
        val fileSize: Long
    ) : FileProgressState(contentId, fileId) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InProgress) return false

            if (contentId != other.contentId) return false
            if (fileId != other.fileId) return false
            if (progress != other.progress) return false
            if (fileSize != other.fileSize) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + fileId.hashCode()
            result = 31 * result + progress.hashCode()
            // Example: fileSize 1000 fits in the low 32 bits, so its hash is 1000.
            result = 31 * result + fileSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "InProgress(contentId=$contentId, fileId=$fileId, progress=$progress, fileSize=$fileSize)"
        }
    }

    /**
     * Finished file; equality and hash use only the two ids.
     */
    class Done(override val contentId: Int, override val fileId: Int) :
        FileProgressState(contentId, fileId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Done) return false

            if (contentId != other.contentId) return false
            if (fileId != other.fileId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + fileId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Done(contentId=$contentId, fileId=$fileId)"
        }
    }

    class Error(override val contentId: Int, override val fileId: Int, val error: DownloadException) :
        FileProgressState(contentId, fileId) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (contentId != other.contentId) return false
            if (fileId != other.fileId) return false
            // DownloadException does not override equals, so two errors match only when they share
            // the same exception instance.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + fileId.hashCode()
            result = 31 * result + error.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(contentId=$contentId, fileId=$fileId, error=$error)"
        }
    }

    /**
     * Cancel takes no ids at construction. It passes zero to the base and keeps its own ids in
     * privately settable fields that start at zero.
     */
    class Cancel protected constructor() : FileProgressState(0, 0) {
        override var contentId: Int = 0
            private set
        override var fileId: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cancel) return false

            if (contentId != other.contentId) return false
            if (fileId != other.fileId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + fileId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cancel(contentId=$contentId, fileId=$fileId)"
        }
    }
}
