/*
 * Adapts a flow of nullable content types into nullable UI entities and hands the conversion of
 * each value to ContentTypeFlowCollector.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity

class ContentTypeFlow(
	private val upstream: Flow<ContentType?>
) : Flow<ContentTypeUIEntity?> {
	override suspend fun collect(collector: FlowCollector<ContentTypeUIEntity?>) {
		// Upstream is collected directly inside this call, so it runs in the caller's coroutine.
		upstream.collect(ContentTypeFlowCollector(collector))
	}
}
