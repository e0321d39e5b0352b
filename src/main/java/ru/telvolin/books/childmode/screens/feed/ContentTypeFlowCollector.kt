/*
 * Converts each content type into its UI entity through the shared toContentTypeUIEntity mapper.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

class ContentTypeFlowCollector<T>(
	private val collector: FlowCollector<ContentTypeUIEntity?>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// A null content type skips the mapper and emits null.
		collector.emit((value as ContentType?)?.toContentTypeUIEntity())
	}
}
