/*
 * Actions on selected book text. Share and Copy carry plain text, while SaveNote, SaveQuote and
 * UpdateNote carry QuoteTextInfo.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.favorites.EpubRootPosition
import ru.telvolin.books.favorites.QuoteTextInfo

sealed class QuoteAction {
    class Share(val text: String) : QuoteAction()
    class Copy(val text: String) : QuoteAction()
    class SaveNote(val info: QuoteTextInfo, val rootPosition: EpubRootPosition) : QuoteAction()
    /**
     * Unlike SaveNote, this carries no EpubRootPosition, only the info.
     */
    class UpdateNote(val info: QuoteTextInfo) : QuoteAction()
    class SaveQuote(val info: QuoteTextInfo, val rootPosition: EpubRootPosition) : QuoteAction()
}
