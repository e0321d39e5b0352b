/*
 * Declares the callbacks an implementer receives for reader events: page scrolling, errors, quote
 * and note changes, selection and popup changes, clicks, and part or chapter updates. Every member
 * is abstract, so an implementer must handle all of them.
 */
package ru.telvolin.books.favorites

interface CommonJsListener {
    fun onPageScrolled(pageData: PageData)

    fun onReaderError(errorStr: String, fatal: Boolean)

    fun onQuoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition)

    fun onQuoteUpdate(quote: QuoteTextInfo)

    fun onQuoteDelete(quote: QuoteTextInfo)

    fun onNoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition)

    fun onNoteUpdate(quote: QuoteTextInfo)

    fun onTextSelectionWasChanged(wasPageSwiping: Boolean)

    fun onPopupWasClosedByClickOutside()

    fun onPopupWasOpened()

    fun onErrorReadEpubData()

    fun onCopySelectedText(text: String)

    fun onShareSelectedText(text: String)

    fun onEvaluateScript(script: String)

    /**
     * The result arrives through onResult, whose parameter is nullable, so callers must handle a
     * missing value.
     */
    fun onEvaluateScriptWithResult(script: String, onResult: (String?) -> Unit)

    fun onCenterClicked()

    fun onExternalLinkClicked(url: String)

    fun footNoteClicked(noteData: FootNoteData)

    fun onLastPageReached()

    fun onEpubShowed()

    fun measureStarted()

    fun partsChanged(parts: List<EpubPart>)

    fun chaptersChanged(chaptersData: ChaptersData)

    fun stopAllWork()
}
