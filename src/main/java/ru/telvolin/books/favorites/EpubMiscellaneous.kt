/*
 * Holds reading state for one book: its data, current position and a style key. Every page lookup
 * reads the measuring entry kept in epubData's measuringMap under the current style string, so
 * setStyle switches which pagination all queries see. setRootPages writes measured pages into that
 * map, and chapter lists resolve their pages through the same lookup.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class EpubMiscellaneous private constructor(
    epubData: EpubData,
    private var styleString: String,
    val opfPath: String,
    val tocPath: String,
    val basePath: String,
    currentPosition: EpubReaderPosition?,
) {

    constructor(
        epubData: EpubData,
        style: EpubStyle,
        opfPath: String,
        tocPath: String,
        basePath: String,
        initPosition: EpubReaderPosition?,
    ) : this(
        epubData = epubData,
        styleString = style.toString(),
        opfPath = opfPath,
        tocPath = tocPath,
        basePath = basePath,
        currentPosition = initPosition,
    )

    /**
     * The default is read before the body runs, so it reflects the previous style. A new style
     * clears the flag; otherwise the flag is true only if the map already holds non-empty pages
     * for this style.
     */
    fun setStyle(style: EpubStyle, isStylesNew: Boolean = !isRootPagesForStylesMeasured) {
        styleString = style.toString()
        isRootPagesForStylesMeasured = !isStylesNew && hasRootPagesForStyle()
    }

    private fun hasRootPagesForStyle(): Boolean {
        val pagesInfo = epubData.measuringMap[styleString]
        return pagesInfo?.pagesInfo.isNullOrEmpty().not()
    }

    /**
     * Whether pagination for the current style exists; the web core's measuring sets it.
     */
    var isRootPagesForStylesMeasured: Boolean = epubData.measuringMap[styleString]?.pagesInfo.isNullOrEmpty().not()

    /** The page of the current position, or -1 when it is not known. */
    val currentPage: Int
        get() = currentPosition?.let { getPageForPosition(it) } ?: -1

    val chapters: ChaptersData
        @JvmName("chaptersData")
        get() = getChapters()

    /**
     * Reading returns the measuring entry for the current style; assigning null is ignored,
     * leaving the stored entry unchanged.
     */
    var rootPages: MeasuringInfo?
        get() = epubData.measuringMap[styleString]
        @JvmName("putRootPages")
        set(value) {
            if (value != null) setRootPages(value)
        }

    fun setMeasuringInfo(measuringInfo: MeasuringInfo) = setRootPages(measuringInfo)

    fun getMeasuringInfoAsString(): String {
        val pagesInfo = epubData.measuringMap[styleString]
        return Json.encodeToString(MeasuringInfo.serializer().nullable, pagesInfo)
    }

    fun getJsonEpubData(): String = Json.encodeToString(EpubData.serializer(), epubData)

    fun getMaxPage(): Int {
        val pagesInfo = epubData.measuringMap[styleString]
        return pagesInfo?.totalPages ?: 0
    }

    /**
     * Returns the page of the last entry, in list order, positioned at or before the given one:
     * with entries at pages 0 and 4, any position from the second entry on gives 4. Null if no
     * entry qualifies.
     */
    fun getPageForPosition(position: EpubReaderPosition): Int? {
        val pagesInfo = epubData.measuringMap[styleString]?.pagesInfo
        return pagesInfo?.findLast { epubData.parts.compareTo(it.position, position) <= 0 }?.page
    }

    private fun getPageForPart(partPath: String) = getPageForPosition(EpubReaderPosition(partPath))

    fun getPagePosition(page: Int): EpubReaderPosition? {
        val pagesInfo = epubData.measuringMap[styleString]?.pagesInfo
        return pagesInfo?.find { it.page == page }?.position
    }

    /**
     * Divides the current page by the total, e.g. page 5 of 20 gives 0.25; an unknown page counts
     * as 0, and no total or no position gives 0.
     */
    fun getProgress(): Float {
        val maxPage = getMaxPage()
        return if (maxPage > 0 && currentPosition != null) {
            (getPageForPosition(currentPosition!!)?.toFloat() ?: 0f) / maxPage
        } else {
            0f
        }
    }

    var epubData: EpubData = epubData
        private set

    var currentPosition: EpubReaderPosition? = currentPosition

    fun setEpubInfo(parts: List<EpubPart> = emptyList(), chapters: List<EpubChapter> = emptyList()) {
        epubData = epubData.copy(
            parts = parts,
            chapters = chapters
        )
    }

    fun isEpubDataInitial() = epubData.chapters.isEmpty() && epubData.parts.isEmpty()

    /**
     * With no parts or chapters, measured pages mean Empty and none mean Loading. Chapters are
     * flattened when present; otherwise parts become entries numbered from 1, with page 0 if
     * unknown.
     */
    fun getChapters(): ChaptersData {
        return if (isEpubDataInitial() && getMaxPage() > 0)
            ChaptersData.Empty
        else if (isEpubDataInitial())
            ChaptersData.Loading
        else if (epubData.chapters.isNotEmpty())
            ChaptersData.Loaded(epubData.chapters.flatMap { it.toChapterItems() })
        else if (epubData.parts.isEmpty())
            ChaptersData.Empty
        else ChaptersData.Loaded(epubData.parts.mapIndexed { index, part ->
            ChapterItem(
                Strings.epubPart(index + 1),
                false,
                part.position,
                getPageForPart(part.partPath) ?: 0
            )
        })
    }

    private fun EpubChapter.toChapterItems(isSubChapter: Boolean = false): List<ChapterItem> =
        buildList {
            add(
                ChapterItem(
                    title = this@toChapterItems.name,
                    isSubChapter = isSubChapter,
                    position = position,
                    page = getPageForPosition(this@toChapterItems.position) ?: 0
                )
            )
            // Every descendant, at any depth, is flagged as a sub-chapter and follows its parent
            // in the list.
            children?.forEach { addAll(it.toChapterItems(isSubChapter = true)) }
        }

    /**
     * Writes into the map in place under the current style key, replacing any entry for that
     * style.
     */
    fun setRootPages(measuringInfo: MeasuringInfo) {
        epubData.measuringMap[styleString] = measuringInfo
    }

    companion object {
        const val PAGES_MEASURING = 0
    }
}
