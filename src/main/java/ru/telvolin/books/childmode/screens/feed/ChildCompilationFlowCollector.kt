/*
 * Converts each upstream value into compilation UI data built from the genre's id, emoji and name,
 * and forwards null as null.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel

class ChildCompilationFlowCollector<T>(
	private val collector: FlowCollector<ChildCompilationUiEntity.Data?>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		collector.emit(
			(value as KidsGenreModel?)?.let {
				ChildCompilationUiEntity.Data(it.id, it.emoji, it.name)
			}
		)
	}
}
