/*
 * Loading stages; StartLoading holds a nullable progress and a file size that defaults to zero.
 */
package ru.telvolin.books.epub.ppc.producer

sealed class EpubLoadingState {
    object Initial : EpubLoadingState()
    data class StartLoading(val progress: Int? = null, val fileSize: Long = 0) : EpubLoadingState()
    object StartRender : EpubLoadingState()
    object ShowEpub : EpubLoadingState()
}
