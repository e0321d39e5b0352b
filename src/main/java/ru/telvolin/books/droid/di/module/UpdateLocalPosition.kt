/*
 * Passes a reading position to the proxies' updateLocalPosition for two formats. A PDF position is
 * a page number and an EPUB position is a tag and root position pair. Both carry a progress value
 * and a full-content flag.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.common.MediaContent

suspend fun updateLocalPosition(
    pdfPositionsProxy: PdfPositionProxy,
    contentId: Int,
    isFull: Boolean,
    currentPage: Int,
    progress: Float
) {
    pdfPositionsProxy.updateLocalPosition(contentId, isFull, currentPage, progress)
}

/**
 * Unlike the public PDF overload, which receives the id directly, this internal EPUB overload
 * takes the whole MediaContent but forwards only content.id.
 */
internal suspend fun updateLocalPosition(
	proxy: EpubPositionProxy,
	content: MediaContent,
	isFull: Boolean,
	tagPosition: EpubTagPosition,
	rootPosition: EpubRootPosition,
	progress: Float
) {
	proxy.updateLocalPosition(
		content.id,
		isFull,
		tagPosition,
		rootPosition,
		progress
	)
}
