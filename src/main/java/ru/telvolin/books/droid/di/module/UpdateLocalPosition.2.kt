package ru.telvolin.books.droid.di.module

import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * Only content.id is passed on to identify the book; the rest of the content is unused.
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
