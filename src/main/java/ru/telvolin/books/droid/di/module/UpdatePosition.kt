/*
 * Passes a reading position to each proxy's updatePosition: a page number for PDF, and a tag and
 * root pair for EPUB. Both overloads forward the progress and full-content flag unchanged.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.common.MediaContent

suspend fun updatePosition(
    pdfPositionsProxy: PdfPositionProxy,
    contentId: Int,
    isFull: Boolean,
    currentPage: Int,
    progress: Float
) {
    pdfPositionsProxy.updatePosition(contentId, isFull, currentPage, progress)
}

/**
 * This internal EPUB overload takes the whole MediaContent, while the public PDF overload takes a
 * bare contentId. Only content.id reaches the proxy.
 */
internal suspend fun updatePosition(
	proxy: EpubPositionProxy,
	content: MediaContent,
	isFull: Boolean,
	tagPosition: EpubTagPosition,
	rootPosition: EpubRootPosition,
	progress: Float
) {
	proxy.updatePosition(
		content.id,
		isFull,
		tagPosition,
		rootPosition,
		progress
	)
}
