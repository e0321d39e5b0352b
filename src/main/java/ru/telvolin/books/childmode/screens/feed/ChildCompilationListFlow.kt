/*
 * Adapts a flow of genre lists into lists of compilation UI data, with one output list for each
 * upstream emission.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel

class ChildCompilationListFlow(
	private val upstream: Flow<List<KidsGenreModel>>
) : Flow<List<ChildCompilationUiEntity.Data>> {
	override suspend fun collect(collector: FlowCollector<List<ChildCompilationUiEntity.Data>>) {
		// The wrapping collector is created for each collect and holds no state across
		// collections.
		upstream.collect(ChildCompilationListFlowCollector(collector))
	}
}
