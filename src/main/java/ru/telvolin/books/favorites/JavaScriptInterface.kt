/*
 * Bridges the Kotlin reader and a JavaScript web core: methods the script calls decode JSON
 * strings and forward the results to CommonJsListener, and outgoing commands are built as script
 * text passed to listener.onEvaluateScript. Loading follows a fixed chain. loadReader builds
 * EpubMiscellaneous, and initializeWebCore runs once both it and initializationComplete have
 * happened. parsingDone then stores the parse result, and sendParseData collects part contents one
 * by one into parsedParts. When every part has arrived, startMeasure sends renderBook, measured
 * stores the pagination, and positionChanged reports PageData. State such as epubMisc, epubData,
 * parsedParts and the measuring flags is shared across coroutines launched on scope.
 */
package ru.telvolin.books.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.books.epubreader.core.search.EpubSearchPosition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Builds the style object sent to the script: isHorizontal is sent as isSwipe, the enum settings
 * become numbers through the private mappers below, and the horizontal margin type is folded into
 * the margins.
 */
internal fun EpubStyle.toJs(): EpubJsStyle {
    return EpubJsStyle(
        fontStyle = fontStyle,
        fontSizePercent = fontSizePercent,
        backgroundHexColor = backgroundHexColor,
        fontHexColor = fontHexColor,
        linkHexColor = linkHexColor,
        isTablet = isTablet,
        isSwipe = isHorizontal,
        enableBookStyles = enableBookStyles,
        enableHyphens = enableHyphens,
        isAnimationEnabled = isAnimationEnabled,
        columnsCount = columnsCount,
        interval = intervalType.toJs(),
        textAlign = textAlign.toJs(),
        margins = margins.toJs(horizontalMarginsType)
    )
}

/**
 * The when is exhaustive, so a new IntervalType constant will not compile until it is given a
 * value here.
 */
private fun IntervalType.toJs(): Float {
    return when (this) {
        IntervalType.SMALL -> 1f
        IntervalType.MEDIUM -> 1.4f
        IntervalType.LARGE -> 1.8f
    }
}

/**
 * These amounts are added to the book's own side margins by EpubMargins.toJs rather than replacing
 * them.
 */
private fun HorizontalMarginsType.toJs(): Int {
    return when (this) {
        HorizontalMarginsType.SMALL -> 20
        HorizontalMarginsType.MEDIUM -> 30
        HorizontalMarginsType.LARGE -> 40
    }
}

private fun TextAlignType.toJs(): Int {
    return when (this) {
        TextAlignType.LEFT -> 0
        TextAlignType.BY_WIDTH -> 1
    }
}

// The horizontal margin type is added to both the start and the end margins.
private fun EpubMargins.toJs(addStart: HorizontalMarginsType): EpubJsMargins {
    // Example: start 5, end 8 with LARGE gives start 45 and end 48; top and bottom pass through
    // unchanged.
    val additionalStart = addStart.toJs()
    return EpubJsMargins(
        top = top,
        bottom = bottom,
        start = start + additionalStart,
        end = end + additionalStart
    )
}

/**
 * By default all work runs on a private Dispatchers.Default scope; after clearScope cancels it,
 * later launch calls from this class do not run their bodies.
 */
internal class JavaScriptInterface(
    internal val listener: CommonJsListener,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    /**
     * Set by setEpubData from the parse result; this is separate from epubMisc.epubData, which
     * loadReader reads from disk.
     */
    internal var epubData: EpubData? = null
    /**
     * Null until the coroutine in loadReader builds it; most methods return early while it is
     * null.
     */
    private var epubMisc: EpubMiscellaneous? = null
    /**
     * Written by initializationComplete; together with the flag below, it is read and written
     * under synchronized(this) in loadReader and initializationComplete.
     */
    private var isInitialized: Boolean = false

    /**
     * Records that a book was requested before the web core finished loading, so that
     * initializationComplete can start it later.
     */
    private var isNeedLoadWhenInitialize: Boolean = false

    /**
     * Malformed JSON makes Json.decodeFromString throw a SerializationException on the calling
     * thread, and the listener is not called.
     */
    fun deleteQuote(quoteStr: String) {
        listener.onQuoteDelete(Json.decodeFromString<QuoteTextInfo>(quoteStr))
    }

    @Suppress("PropertyName")
    var currentStyle: EpubStyle = EpubStyle(
        fontStyle = "Lava",
        fontSizePercent = 1.0f,
        backgroundHexColor = "#00FF00",
        fontHexColor = "#FF0000",
        linkHexColor = "#007CFF",
        isTablet = false,
        isAnimationEnabled = true,
        columnsCount = 1,
        intervalType = IntervalType.MEDIUM,
        isHorizontal = true,
        enableBookStyles = false,
        enableHyphens = false,
        margins = EpubMargins(0, 0, 0, 0),
        horizontalMarginsType = HorizontalMarginsType.SMALL,
        orientation = Orientation.PORTRAIT,
        textAlign = TextAlignType.BY_WIDTH
    )
        /**
         * The setter pushes the style into the current epubMisc before storing it. In loadReader
         * this happens before the new epubMisc exists, so the new instance receives the style
         * through its constructor instead.
         */
        private set(value) {
            epubMisc?.setStyle(value)
            field = value
        }

    /**
     * The book directory path; initializeWebCore and startMeasure use it to find cached parsing
     * data and to save EpubData.
     */
    internal var currentDirPath: String = ""

    fun getEpubMisc(): EpubMiscellaneous? = epubMisc

    fun footnoteLinkClicked(footNoteData: String) {
        listener.footNoteClicked(Json.decodeFromString<FootNoteData>(footNoteData))
    }

    /**
     * Called by the web core when measuring ends. A decodable MeasuringInfo is stored and its
     * position reported. Otherwise a page report is built from whatever pagination epubMisc
     * already holds.
     */
    fun measured(measuringInfo: String, styleString: String) {
        val epubMisc = getEpubMisc() ?: return
        // runCatching turns bad JSON into the fallback branch instead of an exception.
        val measuringInfoResult = kotlin.runCatching { Json.decodeFromString<MeasuringInfo>(measuringInfo) }

        scope.launch {
            if (measuringInfoResult.isFailure) {
                val currentPage = epubMisc.currentPage
                // Three cases: already measured with a known page gives that page's position,
                // which may be null; already measured with page -1 gives a default position; not
                // yet measured gives null. A null page becomes a default position below.
                val page = when {
                    epubMisc.isRootPagesForStylesMeasured && (currentPage != -1) -> {
                        epubMisc.getPagePosition(currentPage)
                    }

                    epubMisc.isRootPagesForStylesMeasured && (currentPage == -1) -> EpubReaderPosition()
                    else -> null
                }
                // Before the first measurement there is no pagination, so the reported maxPage is
                // 0.
                val maxPage = if (epubMisc.isRootPagesForStylesMeasured) {
                    epubMisc.getMaxPage()
                } else {
                    0
                }
                val pagePosition = page ?: EpubReaderPosition()
                val pageData = PageData(
                    startVisiblePosition = pagePosition,
                    currentPosition = epubMisc.currentPosition ?: pagePosition,
                    currentRootPosition = EpubRootPosition(0, 0),
                    endVisiblePosition = null,
                    currentPage = currentPage,
                    maxPage = maxPage,
                    readingProgress = epubMisc.getProgress(),
                )
                listener.onPageScrolled(pageData)
                // The flag is set after reporting, so that the replayed positionChanged below
                // passes its measured check instead of deferring again.
                epubMisc.isRootPagesForStylesMeasured = true
                // Replays a position change that positionChanged deferred because the pagination
                // was not yet measured.
                if (isNeedCallPositionChangeAfterMeasure) {
                    isNeedCallPositionChangeAfterMeasure = false
                    epubMisc.currentPosition?.let { positionChanged(it) }
                }
            } else {
                val measuringInfoValue = measuringInfoResult.getOrThrow()
                epubMisc.isRootPagesForStylesMeasured = true
                epubMisc.setMeasuringInfo(measuringInfoValue)
                // Without a position from the web core, a default EpubReaderPosition is reported.
                positionChanged(position = measuringInfoValue.currentPosition ?: EpubReaderPosition())
            }
        }
    }

    /**
     * Script-facing overload: the JSON is decoded on the calling thread, and the work then
     * continues on Main.
     */
    fun positionChanged(positionString: String) {
        val position = Json.decodeFromString<EpubReaderPosition>(positionString)
        positionChanged(position)
    }

    internal fun positionChanged(position: EpubReaderPosition) {
        // The work runs on Dispatchers.Main, so listener callbacks from this method arrive on the
        // main thread.
        scope.launch(Dispatchers.Main) {
            val epubMisc = getEpubMisc() ?: return@launch
            epubMisc.currentPosition = position
            // Until measurement is done, the position is only stored and replayed later by
            // measured; without this, page lookups would run against missing pagination.
            if (!epubMisc.isRootPagesForStylesMeasured) {
                isNeedCallPositionChangeAfterMeasure = true
                return@launch
            }

            // A position that maps to no page produces no report at all.
            val pageNumber = epubMisc.getPageForPosition(position) ?: return@launch

            val pagePosition = epubMisc.getPagePosition(pageNumber) ?: EpubReaderPosition(
                partPath = this@JavaScriptInterface.epubMisc?.epubData?.parts?.firstOrNull()?.partPath.orEmpty()
            )
            // The start of the next page is the end bound of the visible range; it is null past
            // the last page.
            val nextPagePosition = epubMisc.getPagePosition(pageNumber + 1)
            // This may suspend for up to one second waiting on the script; on timeout or a bad
            // answer, (0, 0) is used.
            val rootPosition = getRootPositionByTagPosition(position) ?: EpubRootPosition(0, 0)
            val maxRealPage = this@JavaScriptInterface.epubMisc?.getMaxPage() ?: -1
            val bookProgress = this@JavaScriptInterface.epubMisc?.getProgress() ?: 0.0f
            val pageData = PageData(
                startVisiblePosition = pagePosition,
                currentPosition = position,
                currentRootPosition = rootPosition,
                endVisiblePosition = nextPagePosition,
                currentPage = pageNumber,
                maxPage = maxRealPage,
                readingProgress = bookProgress
            )
            listener.onPageScrolled(pageData)
            // Example: page 9 of maxPage 9 fires onLastPageReached, and it fires again on every
            // later report of that page.
            if (pageData.currentPage == pageData.maxPage) {
                listener.onLastPageReached()
            }
        }

    }

    /**
     * Метод отправки текста главы на парсинг
     */
    fun sendParseData(partData: String) {
        // Each call delivers one part's content. The part is matched by partPath, and a copy
        // holding the content is appended to parsedParts. Example: with three parts, the content
        // for index 0 makes parsedParts size 1, so the path at index 1 is requested next.
        val parsingData = Json.decodeFromString<PartContent>(partData)
        // Before parsingDone has stored epubData, incoming content is decoded and then dropped.
        val epubData = epubData ?: return

        val parsedPartIndex = epubData.parsedParts
            .find { it.partPath == parsingData.partPath }
        val index = parsedPartIndex?.let { epubData.parsedParts.indexOf(it) } ?: -1

        if (parsedPartIndex != null) {
            parsedParts.add(parsedPartIndex.copy(content = parsingData.content))
        }

        // The chain ends once every parsed part has content; the cache is then written and
        // measurement is started.
        if (epubData.parsedParts.size == parsedParts.size) {
            scope.launch {
                cacheParsing(epubData)
                startMeasure(epubData)
            }
        } else {
            scope.launch {
                // Parts are requested one at a time, and each request is answered by a further
                // sendParseData call.
                getPartContent(epubData.parsedParts[index + 1].partPath)
            }
        }
    }

    fun goToPosition(position: EpubReaderPosition) {
        // The position JSON is placed inside a single-quoted script argument.
        listener.onEvaluateScript("goToPosition('${Json.encodeToString(position)}')")
    }

    fun goToSearchPosition(position: EpubSearchPosition) {
        listener.onEvaluateScript("goToSearchPosition('${Json.encodeToString(position)}')")
    }

    fun updateQuotes(list: List<QuoteTextInfo>) {
        // Backslashes are doubled so that JSON escapes such as \" survive being placed inside the
        // single-quoted JS string, and apostrophes are escaped so they do not end it.
        listener.onEvaluateScript("quotesWasUpdated('${Json.encodeToString(list).replace("\\", "\\\\").replace("'", "\\'")}')")
    }

    /**
     * Loads a book that is addressed by a root position. The saved EpubData is read; if it cannot
     * be read, it is deleted, the listener is told, and an empty EpubData is used. The web core is
     * then started now or flagged for later.
     */
    fun loadReader(
        currentPath: String,
        position: EpubRootPosition,
        style: EpubStyle,
        disableQuotes: Boolean
    ) {
        scope.launch {
            currentDirPath = currentPath
            currentStyle = style
            shouldDisableQuotes = disableQuotes

            val epubData: EpubData = getEpubData(currentPath) ?: run {
                EpubFileUtils.deleteEpubData(currentPath)
                listener.onErrorReadEpubData()
                EpubData()
            }

            epubMisc = EpubMiscellaneous(
                epubData = epubData,
                style = style,
                opfPath = EpubFileUtils.getContentOpfPath(currentPath),
                tocPath = EpubFileUtils.getTocNcxPath(currentPath),
                basePath = EpubFileUtils.getEpubFolderPath(currentPath),
                initPosition = null
            )
            // Converted to a tag position in startMeasure once parts exist, because that
            // conversion needs a parsed book.
            rootPosition = position
            // The lock pairs with initializationComplete: whichever side runs second sees the
            // other's state, so the web core is started exactly once.
            synchronized(this@JavaScriptInterface) {
                if (isInitialized) {
                    initializeWebCore()
                } else {
                    isNeedLoadWhenInitialize = true
                }
            }
        }
    }

    /**
     * Same flow as the other overload, but the position goes directly into EpubMiscellaneous.
     */
    fun loadReader(
        currentPath: String,
        position: EpubReaderPosition?,
        style: EpubStyle,
        disableQuotes: Boolean
    ) {
        scope.launch {
            currentDirPath = currentPath
            currentStyle = style
            shouldDisableQuotes = disableQuotes

            val epubData: EpubData = getEpubData(currentPath) ?: run {
                EpubFileUtils.deleteEpubData(currentPath)
                listener.onErrorReadEpubData()
                EpubData()
            }

            epubMisc = EpubMiscellaneous(
                epubData = epubData,
                style = style,
                opfPath = EpubFileUtils.getContentOpfPath(currentPath),
                tocPath = EpubFileUtils.getTocNcxPath(currentPath),
                basePath = EpubFileUtils.getEpubFolderPath(currentPath),
                initPosition = position
            )
            // Cleared so that a root position from an earlier load does not override this position
            // in startMeasure.
            rootPosition = null

            synchronized(this@JavaScriptInterface) {
                if (isInitialized) {
                    initializeWebCore()
                } else {
                    isNeedLoadWhenInitialize = true
                }
            }
        }
    }

    private suspend fun getEpubData(currentPath: String): EpubData? {
        return EpubFileUtils.getEpubData(currentPath)
    }

    internal suspend fun writeEpubData(currentPath: String, epubData: EpubData?) {
        // A null epubData writes nothing.
        EpubFileUtils.writeEpubData(currentPath, epubData ?: return)
    }

    /**
     * Stops all current listener work, then asks the web core to parse. A blank cached parsing
     * string selects full parsing from the base, OPF and TOC paths; otherwise the core is pointed
     * at the cached parsing file.
     */
    private fun initializeWebCore() {
        val epubMisc = getEpubMisc() ?: return
        scope.launch {
            listener.stopAllWork()
            val parsingData = EpubFileUtils.getParsingData(currentDirPath)
            val parsingFilePath = EpubFileUtils.getParsingFilePath(currentDirPath)

            if (parsingData.isBlank()) {
                listener.onEvaluateScript("parseBook('${epubMisc.basePath}', '${epubMisc.opfPath}', '${epubMisc.tocPath}');")
            } else {
                listener.onEvaluateScript("setParsingData('$parsingFilePath');")
            }
        }
    }

    /**
     * Set by positionChanged while unmeasured and cleared by the fallback branch of measured.
     */
    internal var isNeedCallPositionChangeAfterMeasure: Boolean = false

    /**
     * Collects the parts that have content; it is cleared by setEpubData, and its size is compared
     * with epubData.parsedParts to detect completion.
     */
    internal val parsedParts: MutableList<EpubPart> = mutableListOf()

    /**
     * Passed to renderBook as the string 'true' or 'false'.
     */
    private var shouldDisableQuotes: Boolean = false

    /**
     * Resets the collected parts and starts the content chain with the first part. With an empty
     * or null parts list nothing is requested, so sendParseData never reaches startMeasure.
     */
    private fun setEpubData(value: EpubData?) {
        epubData = value
        parsedParts.clear()
        val parsingInfo = value?.parsedParts

        if (!parsingInfo.isNullOrEmpty()) {
            val firstSubArray = parsingInfo[0]
            cacheParse(firstSubArray.partPath)
        }
    }

    /**
     * Метод коллбека после завершения парсинга книги
     */
    fun parsingDone(jsonEpubData: String) {
        // Decoding happens inside the coroutine, so malformed JSON fails there rather than on the
        // script's thread.
        scope.launch {
            setEpubData(Json.decodeFromString<EpubData>(jsonEpubData))
        }
    }

    /**
     * Hands parts and chapters to epubMisc and notifies the listener at once. Then, on scope, it
     * saves epubMisc.epubData, announces a measure if the pagination is stale, resolves any
     * pending root position and sends renderBook.
     */
    internal fun startMeasure(parsedData: EpubData) {
        val epubMisc = getEpubMisc() ?: return
        epubMisc.setEpubInfo(
            parts = parsedData.parts,
            chapters = parsedData.chapters
        )

        listener.partsChanged(parsedData.parts)
        listener.chaptersChanged(epubMisc.getChapters())

        scope.launch {
            writeEpubData(currentDirPath, epubMisc.epubData)

            val isMeasured = epubMisc.isRootPagesForStylesMeasured
            // Если стили были изменены - пересоздаем пагинацию, вызываем коллбеки сообщающие о пересоздании пагинации
            if (!isMeasured) {
                listener.measureStarted()
            }

            // This can wait up to one second; a null result keeps the existing currentPosition.
            val parsedRootPosition = rootPosition?.let { getTagPositionByRootPosition(it) }
            if (parsedRootPosition != null) {
                epubMisc.currentPosition = parsedRootPosition
            }

            val position = epubMisc.currentPosition

            // Every argument is a quoted string. Example: unmeasured with quotes enabled gives
            // renderBook('{style}', '{position}', 'true', 'false').
            val result = "renderBook(" +
                    "'${getStyle()}'" +
                    ", '${Json.encodeToString(position)}'" +
                    ", '${!isMeasured}'" +
                    ", '$shouldDisableQuotes'" +
                    ");"

            listener.onEvaluateScript(result)
        }
    }

    private fun cacheParse(parsingInfo: String) {
        scope.launch {
            getPartContent(parsingInfo)
        }
    }

    /**
     * Delegates to the core cacheParsing function on scope, passing this interface.
     */
    private fun cacheParsing(epubData: EpubData) {
        scope.launch {
            ru.telvolin.books.epubreader.core.cacheParsing(epubData, this@JavaScriptInterface)
        }
    }

    /**
     * The style is always stored, since the setter forwards it to epubMisc. The script is only
     * told once the web core is initialized, and it is told whether the pagination for the styles
     * is still unmeasured.
     */
    fun changeStyle(style: EpubStyle) {
        currentStyle = style
        if (isInitialized) {
            val epubMisc = getEpubMisc() ?: return
            val isStylesNewYet = !epubMisc.isRootPagesForStylesMeasured
            scope.launch {
                epubMisc.setStyle(currentStyle, isStylesNewYet)
            }
            listener.onEvaluateScript("changeStyle('${getStyle()}', '${isStylesNewYet}');")
        }
    }

    /**
     * Запросить у веб-ядра содержимое части книги
     */
    internal suspend fun getPartContent(part: String) {
        // Fire-and-forget: the content comes back later through sendParseData.
        listener.onEvaluateScript("getPartContent('$part')")
    }

    /**
     * Set by the root-position overload of loadReader, nulled by the other overload, and read by
     * startMeasure.
     */
    private var rootPosition: EpubRootPosition? = null

    /**
     * Узнать позицию параграфа в книге по его рут позиции
     */
    suspend fun getTagPositionByRootPosition(position: EpubRootPosition): EpubReaderPosition? {
        // Polls every 500 ms until parts exist, then suspends until the rootToPosition callback.
        // The whole wait is capped at 1000 ms. Example: with no parts, two 500 ms delays exhaust
        // the cap and the result is null. A null or undecodable answer also gives null.
        return withTimeoutOrNull(1000) {
            while (true) {
                // Если книга еще не распарсилась - дожидаемся ее парсинга
                if (epubMisc?.epubData?.parts.isNullOrEmpty()) {
                    delay(500)
                } else {
                    return@withTimeoutOrNull suspendCoroutine { continuation ->
                        listener.onEvaluateScriptWithResult(
                            script = "rootToPosition('${position.rootIndex}')",
                            onResult = { result ->
                                continuation.resume(
                                    result?.let {
                                        runCatching { Json.decodeFromString<EpubReaderPosition>(it) }.getOrNull()
                                    }
                                )
                            }
                        )
                    }
                }
            }
            null
        }
    }

    /**
     * Узнать позицию цитаты в книге по ее рут позиции
     */
    suspend fun getQuotePositionByRootPosition(position: EpubRootPosition, text: String): EpubQuotePosition? {
        // Same wait and timeout as getTagPositionByRootPosition. The text is JSON-encoded, which
        // makes it a valid double-quoted JS string literal.
        return withTimeoutOrNull(1000) {
            while (true) {
                // Если книга еще не распарсилась - дожидаемся ее парсинга
                if (epubMisc?.epubData?.parts.isNullOrEmpty()) {
                    delay(500)
                } else {
                    return@withTimeoutOrNull suspendCoroutine { continuation ->
                        listener.onEvaluateScriptWithResult(
                            script = "getQuotePositions(${Json.encodeToString(text)},'${position.rootIndex}')",
                            onResult = { result ->
                                continuation.resume(
                                    result?.let {
                                        runCatching { Json.decodeFromString<EpubQuotePosition>(it) }.getOrNull()
                                    }
                                )
                            }
                        )
                    }
                }
            }
            null
        }
    }

    /**
     * Получить рут позицию параграфа в книге по его позиции
     */
    suspend fun getRootPositionByTagPosition(position: EpubReaderPosition): EpubRootPosition? {
        // Same wait and timeout pattern; the position JSON is quoted into positionToRoot.
        return withTimeoutOrNull(1000) {
            while (true) {
                // Если книга еще не распарсилась - дожидаемся ее парсинга
                if (epubMisc?.epubData?.parts.isNullOrEmpty()) {
                    delay(500)
                } else {
                    return@withTimeoutOrNull suspendCoroutine { continuation ->
                        listener.onEvaluateScriptWithResult(
                            script = "positionToRoot('${Json.encodeToString(position)}')",
                            onResult = { result ->
                                continuation.resume(
                                    result?.let {
                                        runCatching { Json.decodeFromString<EpubRootPosition>(it) }.getOrNull()
                                    }
                                )
                            }
                        )
                    }
                }
            }
            null
        }
    }

    fun goToPage(page: Int) {
        // A page with no known position is ignored.
        val position = getEpubMisc()?.getPagePosition(page) ?: return
        goToPosition(position)
    }

    fun scrollNext() {
        listener.onEvaluateScript("goToNextPage()")
    }

    fun scrollPrev() {
        listener.onEvaluateScript("goToPrevPage()")
    }

    fun controlPanelWasOpen(isOpen: Boolean) {
        // The boolean reaches the script as the string 'true' or 'false'.
        listener.onEvaluateScript("controlPanelWasOpened('$isOpen')")
    }

    fun changeDefaultQuoteColor(info: QuoteColorInfo) {
        // The color and the underline flag are both passed as quoted strings.
        listener.onEvaluateScript("changeDefaultQuoteColor('${info.color}','${info.underlined}')")
    }

    fun createQuote(quoteStr: String) {
        // Delegates to the core createQuote on scope with this interface.
        scope.launch {
            ru.telvolin.books.epubreader.core.createQuote(quoteStr, this@JavaScriptInterface)
        }
    }

    fun createNote(quoteStr: String) {
        // Delegates to the core createNote on scope with this interface.
        scope.launch {
            ru.telvolin.books.epubreader.core.createNote(quoteStr, this@JavaScriptInterface)
        }
    }

    fun updateNote(quoteStr: String) {
        scope.launch {
            // Decoded on scope, unlike updateQuote, which decodes on the calling thread.
            val data = Json.decodeFromString<QuoteTextInfo>(quoteStr)
            listener.onNoteUpdate(data)
        }
    }

    fun updateQuote(quoteStr: String) {
        val data = Json.decodeFromString<QuoteTextInfo>(quoteStr)
        listener.onQuoteUpdate(data)
    }

    fun copySelectedText(text: String) {
        listener.onCopySelectedText(text)
    }

    fun shareSelectedText(text: String) {
        listener.onShareSelectedText(text)
    }

    fun centerClicked() {
        listener.onCenterClicked()
    }

    // Вызывается веб-ядром после загрузки; если книга уже запрошена - запускаем ее загрузку
    fun initializationComplete() {
        // Clearing the flag under the lock means a repeated call does not start the web core
        // again.
        synchronized(this) {
            isInitialized = true
            if (isNeedLoadWhenInitialize) {
                isNeedLoadWhenInitialize = false
                initializeWebCore()
            }
        }
    }

    fun readerError(message: String, fatal: Boolean) {
        // Messages are truncated to their first 255 characters.
        listener.onReaderError(message.take(255), fatal)
    }

    fun bookRendered() {
        listener.onEpubShowed()
    }

    fun onExternalLinkClicked(url: String) {
        listener.onExternalLinkClicked(url)
    }

    suspend fun getStartTextOnPage(): String {
        // The web core answers BookmarkTextInfo JSON; a null or unreadable result becomes the label "Закладка".
        return suspendCoroutine { continuation ->
            listener.onEvaluateScriptWithResult(
                script = "getSelectedBookmark()",
                onResult = { result ->
                    continuation.resume(ru.telvolin.books.epubreader.core.resolveStartText(result))
                }
            )
        }
    }

    fun clearScope() {
        // Cancels every pending coroutine of this interface, including lookups waiting on script
        // callbacks.
        scope.cancel()
    }

    fun popupWasOpened() {
        listener.onPopupWasOpened()
    }

    fun popupWasClosedByClickOutside() {
        listener.onPopupWasClosedByClickOutside()
    }

    fun textSelectionWasChanged(wasPageSwiping: Boolean) {
        listener.onTextSelectionWasChanged(wasPageSwiping)
    }

    private fun getStyle(): String {
        // The JSON is inserted into single-quoted script arguments by startMeasure and
        // changeStyle.
        return Json.encodeToString<EpubJsStyle>(currentStyle.toJs())
    }

    /**
     * The shape of the JSON that the script sends to sendParseData.
     */
    @Serializable
    data class PartContent(val partPath: String, val content: String)
}
