/*
 * Models one file's download state as a closed set: initial, enqueued, in progress with a progress
 * value, loaded, or a Placeholder singleton; the list extension checks a whole list for that
 * Placeholder.
 */
package ru.telvolin.books.multicard.entity

sealed class DownloadFileUiState(
    open val id: Int,
    open val name: String,
    open val size: Long
) {

    /**
     * A type check, so it is true only for the Placeholder object.
     */
    fun isPlaceholder() = this is Placeholder

    data class Init(
        override val id: Int,
        override val name: String,
        override val size: Long,
    ) : DownloadFileUiState(id, name, size)

    data class Enqueued(
        override val id: Int,
        override val name: String,
        override val size: Long,
    ) : DownloadFileUiState(id, name, size)

    data class Progress(
        override val id: Int,
        override val name: String,
        override val size: Long,
        val progress: Float
    ) : DownloadFileUiState(id, name, size)

    data class Loaded(
        override val id: Int,
        override val name: String,
        override val size: Long,
    ) : DownloadFileUiState(id, name, size)

    /**
     * Fixed values id -1, empty name and size -1, shared by every use.
     */
    object Placeholder : DownloadFileUiState(-1, "", -1L)
}

/**
 * True if any element is the Placeholder; an empty list gives false.
 */
fun List<DownloadFileUiState>.isPlaceholder() = any {
    it.isPlaceholder()
}
