/*
 * Download state for one content item that holds the progress of each of its files. Equality needs
 * the same id and an element-wise equal, order-sensitive list.
 */
package ru.telvolin.books.entity.pojo.download

class DownloadFileProgressState(override val contentId: Int, val filesStates: List<FileProgressState>) :
    DownloadingState(contentId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFileProgressState) return false

        if (contentId != other.contentId) return false
        if (filesStates != other.filesStates) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        // Example: contentId 7 and a list hash of 3 give 31 * 7 + 3 = 220.
        result = 31 * result + filesStates.hashCode()
        return result
    }

    override fun toString(): String {
        return "DownloadFileProgressState(contentId=$contentId, filesStates=$filesStates)"
    }
}
