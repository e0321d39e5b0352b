/*
 * Download state marking a content item as queued. It equals only another EnqueuedState with the
 * same content id, and its hash is that id.
 */
package ru.telvolin.books.entity.pojo.download

class EnqueuedState(override val contentId: Int) : DownloadingState(contentId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnqueuedState) return false

        if (contentId != other.contentId) return false

        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override fun toString(): String {
        return "EnqueuedState(contentId=$contentId)"
    }
}
