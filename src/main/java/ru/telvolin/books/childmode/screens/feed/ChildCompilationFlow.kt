/*
 * Adapts a flow of nullable genre models into a flow of nullable compilation UI data.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel

class ChildCompilationFlow(
	private val upstream: Flow<KidsGenreModel?>
) : Flow<ChildCompilationUiEntity.Data?> {
	override suspend fun collect(collector: FlowCollector<ChildCompilationUiEntity.Data?>) {
		// Every collect wraps the downstream collector anew, so separate collections share no
		// state.
		upstream.collect(ChildCompilationFlowCollector(collector))
	}
}
