/*
 * Shows an EPUB reader page inside a WebView and links it both ways with native code. Calls from
 * the app, such as loading, navigation, style and quotes, are passed to a JavaScriptInterface
 * helper. Methods marked @JavascriptInterface are exposed to the page under the name
 * "JavaScriptInterface" and also hand their data to that helper. The helper reports back through
 * the CommonJsListener overrides, which either run script on the UI thread or pass events on to
 * the one EpubListener set by setEpubListener.
 */
package ru.telvolin.books.favorites

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.telvolin.books.epubreader.core.search.EpubSearchPosition

/**
 * WebView для показа ридера на его основе.
 */
@Suppress("unused")
@SuppressLint("SetJavaScriptEnabled")
class EpubWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), CommonJsListener {

    /**
     * Stays null until setEpubListener is called; every relay below uses a safe call, so events
     * that arrive before then are dropped.
     */
    private var listener: EpubListener? = null

    /**
     * Built with this view as its CommonJsListener, so the helper can send scripts back and report
     * events through the overrides below.
     */
    private val jsInterface = JavaScriptInterface(this)

    init {
        with(settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
        }
        // A background color of 0 is fully transparent, so whatever lies behind the view shows
        // around the page.
        setBackgroundColor(0)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.builtInZoomControls = false
        // Exposes this view object, not the helper, to the page; only methods annotated
        // @JavascriptInterface can be called from script.
        addJavascriptInterface(this, "JavaScriptInterface")
        // Both overrides return true, so the WebView never navigates away from the reader page
        // when a link is followed; external links reach the app through externalLinkClicked
        // instead.
        webViewClient = object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = true

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true
        }
    }

    constructor(context: Context, isLogEnabled: Boolean) : this(context) {
        // setWebContentsDebuggingEnabled is a static switch, so it affects every WebView in the
        // process, not just this one.
        setWebContentsDebuggingEnabled(isLogEnabled)
    }

    /**
     * Halts page work and clears the helper's scope before the base class detaches the view.
     */
    override fun onDetachedFromWindow() {
        stopAllWork()
        jsInterface.clearScope()
        super.onDetachedFromWindow()
    }

    fun loadReader(
        currentPath: String,
        indexFilePath: String,
        position: EpubReaderPosition?,
        style: EpubStyle,
        disableQuotes: Boolean
    ) {
        // The page is loaded only while url is still empty. Later calls reuse the loaded page and
        // ignore indexFilePath, only passing the new book data to the helper.
        if (url.isNullOrEmpty()) {
            loadUrl("file://$indexFilePath")
        }
        jsInterface.loadReader(currentPath, position, style, disableQuotes)
    }

    /**
     * Same flow as the overload above, but the start is given as an EpubRootPosition; the helper
     * picks the matching overload.
     */
    fun loadReader(
        currentPath: String,
        indexFilePath: String,
        position: EpubRootPosition,
        style: EpubStyle,
        disableQuotes: Boolean
    ) {
        if (url.isNullOrEmpty()) {
            loadUrl("file://$indexFilePath")
        }
        jsInterface.loadReader(currentPath, position, style, disableQuotes)
    }

    fun changeStyle(style: EpubStyle) {
        // The helper is not called when the requested style equals its current one, as judged by
        // EpubStyle's equality.
        if (jsInterface.currentStyle == style) {
            return
        } else {
            jsInterface.changeStyle(style)
        }
    }

    fun goToPosition(position: EpubReaderPosition) {
        jsInterface.goToPosition(position)
    }

    fun goToPage(page: Int) {
        jsInterface.goToPage(page)
    }

    fun goToSearchPosition(position: EpubSearchPosition) {
        jsInterface.goToSearchPosition(position)
    }

    /**
     * These suspend until the helper produces an answer and return null when it has none.
     */
    suspend fun getTagPositionByRootPosition(position: EpubRootPosition): EpubReaderPosition? {
        return jsInterface.getTagPositionByRootPosition(position)
    }

    suspend fun getQuotePositionByRootPosition(
        position: EpubRootPosition,
        text: String
    ): EpubQuotePosition? {
        return jsInterface.getQuotePositionByRootPosition(position, text)
    }

    suspend fun getRootPositionByTagPosition(position: EpubReaderPosition): EpubRootPosition? {
        return jsInterface.getRootPositionByTagPosition(position)
    }

    fun controlPanelWasOpen(isOpen: Boolean) {
        jsInterface.controlPanelWasOpen(isOpen)
    }

    /**
     * Returns null when the helper's getEpubMisc gives null.
     */
    fun getPageForPosition(position: EpubReaderPosition): Int? {
        return jsInterface.getEpubMisc()?.getPageForPosition(position)
    }

    suspend fun getStartTextOnPage(): String? {
        return jsInterface.getStartTextOnPage()
    }

    fun scrollNext() {
        jsInterface.scrollNext()
    }

    fun scrollPrev() {
        jsInterface.scrollPrev()
    }

    fun updateQuotes(list: List<QuoteTextInfo>) {
        jsInterface.updateQuotes(list)
    }

    fun changeDefaultQuoteColor(info: QuoteColorInfo) {
        jsInterface.changeDefaultQuoteColor(info)
    }

    override fun onCenterClicked() {
        listener?.centerClicked()
    }

    override fun onReaderError(errorStr: String, fatal: Boolean) {
        listener?.onReaderError(errorStr, fatal)
    }

    override fun onExternalLinkClicked(url: String) {
        listener?.onExternalLinkClicked(url)
    }

    override fun onErrorReadEpubData() {
        listener?.onErrorReadEpubData()
    }

    override fun onPageScrolled(pageData: PageData) {
        listener?.pageScrolled(pageData)
    }

    override fun measureStarted() {
        listener?.measureStarted()
    }

    override fun onEpubShowed() {
        listener?.epubShowed()
    }

    override fun onQuoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        listener?.onQuoteCreate(quote, rootPosition)
    }

    override fun onNoteCreate(quote: QuoteTextInfo, rootPosition: EpubRootPosition) {
        listener?.onNoteCreate(quote, rootPosition)
    }

    override fun onNoteUpdate(quote: QuoteTextInfo) {
        listener?.onNoteUpdate(quote)
    }

    override fun onQuoteDelete(quote: QuoteTextInfo) {
        listener?.onQuoteDelete(quote)
    }

    override fun onQuoteUpdate(quote: QuoteTextInfo) {
        listener?.onQuoteUpdate(quote)
    }

    override fun onCopySelectedText(text: String) {
        listener?.copySelectedText(text)
    }

    override fun onShareSelectedText(text: String) {
        listener?.shareSelectedText(text)
    }

    /**
     * Callbacks can come from the WebView's background bridge thread, while evaluateJavascript
     * must run on the UI thread, so the call is posted.
     */
    override fun onEvaluateScript(script: String) {
        post {
            evaluateJavascript(script, null)
        }
    }

    /**
     * evaluateJavascript hands back the script's result encoded as JSON. A script ending in null
     * or undefined yields the text "null", and that is mapped to Kotlin null along with a null
     * result. A string result such as abc arrives with its quotes still on.
     */
    override fun onEvaluateScriptWithResult(script: String, onResult: (String?) -> Unit) {
        post {
            evaluateJavascript(script) { result ->
                onResult.invoke(
                    if (result == null || result == "null") {
                        null
                    } else {
                        result
                    }
                )
            }
        }
    }

    /**
     * Posts to the main looper a switch of javaScriptEnabled off and then on again. The settings
     * end as they began, and the change runs only after the caller has returned.
     */
    override fun stopAllWork() {
        Handler(context.mainLooper).post {
            settings.javaScriptEnabled = false
            settings.javaScriptEnabled = true
        }
    }

    override fun partsChanged(parts: List<EpubPart>) {
        listener?.partsChanged(parts)
    }

    override fun chaptersChanged(chaptersData: ChaptersData) {
        listener?.chaptersChanged(chaptersData)
    }

    override fun footNoteClicked(noteData: FootNoteData) {
        listener?.footNoteClicked(noteData)
    }

    override fun onLastPageReached() {
        listener?.lastPageReached()
    }

    override fun onPopupWasOpened() {
        listener?.onPopupWasOpened()
    }

    override fun onPopupWasClosedByClickOutside() {
        listener?.onPopupWasClosedByClickOutside()
    }

    override fun onTextSelectionWasChanged(wasPageSwiping: Boolean) {
        listener?.onTextSelectionWasChanged(wasPageSwiping)
    }

    /**
     * Methods below are called by the page script on a WebView background thread, not the UI
     * thread. Each one passes its raw string or flag on to the helper unchanged.
     */
    @JavascriptInterface
    fun initializationCompleted() {
        jsInterface.initializationComplete()
    }

    @JavascriptInterface
    fun parsingDone(jsonEpubData: String) {
        jsInterface.parsingDone(jsonEpubData)
    }

    /**
     * Дублирует parsingDone под другим именем для вызова из JS.
     */
    @JavascriptInterface
    fun setParsingDone(jsonEpubData: String) {
        jsInterface.parsingDone(jsonEpubData)
    }

    @JavascriptInterface
    fun partContent(partData: String) {
        jsInterface.sendParseData(partData)
    }

    @JavascriptInterface
    fun measuringDone(measuringInfo: String, styleString: String) {
        jsInterface.measured(measuringInfo, styleString)
    }

    @JavascriptInterface
    fun centerClicked() {
        jsInterface.centerClicked()
    }

    @JavascriptInterface
    fun footnoteLinkClicked(footNoteData: String) {
        jsInterface.footnoteLinkClicked(footNoteData)
    }

    /**
     * fatal arrives as a string; toBoolean gives true only for "true" in any letter case, and
     * false for anything else.
     */
    @JavascriptInterface
    fun readerError(message: String, fatal: String) {
        jsInterface.readerError(
            message,
            fatal.toBoolean()
        )
    }

    @JavascriptInterface
    fun positionChanged(positionString: String) {
        // The position arrives as a raw string from the page and is passed on without checks.
        jsInterface.positionChanged(
            positionString
        )
    }

    @JavascriptInterface
    fun bookRendered() {
        jsInterface.bookRendered()
    }

    @JavascriptInterface
    fun externalLinkClicked(url: String) {
        jsInterface.onExternalLinkClicked(url)
    }

    /**
     * Quote and note data arrive as strings from the page; create, update and delete all take the
     * same form.
     */
    @JavascriptInterface
    fun createQuote(quoteStr: String) {
        jsInterface.createQuote(quoteStr)
    }

    @JavascriptInterface
    fun createNote(quoteStr: String) {
        jsInterface.createNote(quoteStr)
    }

    @JavascriptInterface
    fun updateNote(quoteStr: String) {
        jsInterface.updateNote(quoteStr)
    }

    @JavascriptInterface
    fun updateQuote(quoteStr: String) {
        jsInterface.updateQuote(quoteStr)
    }

    @JavascriptInterface
    fun deleteQuote(quoteStr: String) {
        jsInterface.deleteQuote(quoteStr)
    }

    @JavascriptInterface
    fun copySelectedText(text: String) {
        jsInterface.copySelectedText(text)
    }

    @JavascriptInterface
    fun shareSelectedText(text: String) {
        jsInterface.shareSelectedText(text)
    }

    @JavascriptInterface
    fun popupWasOpened() {
        jsInterface.popupWasOpened()
    }

    @JavascriptInterface
    fun popupWasClosedByClickOutside() {
        jsInterface.popupWasClosedByClickOutside()
    }

    /**
     * Here the page passes a boolean directly rather than a string, unlike readerError.
     */
    @JavascriptInterface
    fun textSelectionWasChanged(wasPageSwiping: Boolean) {
        jsInterface.textSelectionWasChanged(wasPageSwiping)
    }

    /**
     * Replaces any earlier listener, so only the last one set receives events.
     */
    fun setEpubListener(listener: EpubListener) {
        this.listener = listener
    }
}
