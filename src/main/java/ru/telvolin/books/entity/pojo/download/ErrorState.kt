/*
 * Download state pairing a content id with the DownloadException that ended its download. Equality
 * and hash combine both fields.
 */
package ru.telvolin.books.entity.pojo.download

class ErrorState(override val contentId: Int, val error: DownloadException) : DownloadingState(contentId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (contentId != other.contentId) return false
        // DownloadException keeps identity equals, so only the same instance matches here.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorState(contentId=$contentId, error=$error)"
    }
}
