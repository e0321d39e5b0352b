/*
 * Lists every event the reader publishes through the provider: events without a payload are
 * singletons, and the rest carry their data as data classes compared by value.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.favorites.ChaptersData
import ru.telvolin.books.favorites.EpubPart
import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.FootNoteData
import ru.telvolin.books.favorites.PageData
import ru.telvolin.books.favorites.QuoteTextInfo

/**
 * Because the class is sealed, an exhaustive when over these states must be updated whenever a
 * subtype is added.
 */
sealed class EpubProviderState {
    object EpubShowed : EpubProviderState()
    object LastPageReached : EpubProviderState()
    object MeasureStarted : EpubProviderState()
    object CenterClicked : EpubProviderState()
    data class PageScrolled(val pageData: PageData) : EpubProviderState()
    data class ChaptersChanged(val chaptersData: ChaptersData) : EpubProviderState()
    data class PartsChanged(val parts: List<EpubPart>) : EpubProviderState()
    /**
     * Carries the message text together with a flag telling observers whether the error is fatal.
     */
    data class ReaderError(val errorStr: String, val isFatal: Boolean) : EpubProviderState()
    data class ShareText(val text: String) : EpubProviderState()
    data class CopyText(val text: String) : EpubProviderState()
    data class ImageClicked(val src: String) : EpubProviderState()
    data class OnExternalLinkClicked(val url: String) : EpubProviderState()
    data class FootNoteClicked(val noteData: FootNoteData) : EpubProviderState()
    /**
     * Creation events carry the root position alongside the quote, while update and delete events
     * carry only the quote info.
     */
    data class QuoteCreated(val quoteInfo: QuoteTextInfo, val rootPosition: EpubRootPosition) : EpubProviderState()
    data class QuoteUpdated(val quoteInfo: QuoteTextInfo) : EpubProviderState()
    data class QuoteDeleted(val quoteInfo: QuoteTextInfo) : EpubProviderState()
    data class NoteCreated(val quoteInfo: QuoteTextInfo, val rootPosition: EpubRootPosition) : EpubProviderState()
    data class NoteUpdated(val quoteInfo: QuoteTextInfo) : EpubProviderState()
    /**
     * Unlike ReaderError, this singleton carries no message, so every occurrence equals every
     * other.
     */
    object OnErrorReadEpubData : EpubProviderState()
}
