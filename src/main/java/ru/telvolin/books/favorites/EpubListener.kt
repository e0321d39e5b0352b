/*
 * Declares the callbacks a host implements to hear reader events: display and measuring progress,
 * content structure, scrolling, taps on images, footnotes and links, text selection, popups,
 * errors, and quote or note changes.
 */
package ru.telvolin.books.favorites

public interface EpubListener {

    public fun epubShowed()
    public fun measureStarted()
    public fun partsChanged(parts: List<EpubPart>)
    public fun chaptersChanged(chaptersData: ChaptersData)
    public fun imageClicked(src: String)
    public fun footNoteClicked(noteData: FootNoteData)
    public fun pageScrolled(pageData: PageData)
    public fun lastPageReached()
    public fun copySelectedText(text: String)
    public fun shareSelectedText(text: String)
    public fun onExternalLinkClicked(url: String)
    public fun onReaderError(errorStr: String, fatal: Boolean)
    public fun onErrorReadEpubData()
    public fun onTextSelectionWasChanged(wasPageSwiping: Boolean)
    public fun onPopupWasOpened()
    public fun onPopupWasClosedByClickOutside()
    public fun centerClicked()
    /**
     * Creation also passes a root position, while update and delete calls carry only the quote, so
     * implementers must find existing items by the quote itself.
     */
    public fun onQuoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition)
    public fun onQuoteUpdate(quote: QuoteTextInfo)
    public fun onQuoteDelete(quote: QuoteTextInfo)
    public fun onNoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition)
    public fun onNoteUpdate(quote: QuoteTextInfo)
}
