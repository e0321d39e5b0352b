/*
 * Maps each emitted genre list, element by element, into compilation UI data carrying id, emoji
 * and name.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.kids.KidsGenreModel

class ChildCompilationListFlowCollector<T>(
	private val collector: FlowCollector<List<ChildCompilationUiEntity.Data>>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Order and size are kept, and an empty list emits an empty list rather than being
		// skipped.
		collector.emit(
			(value as List<KidsGenreModel>).map { genre ->
				ChildCompilationUiEntity.Data(genre.id, genre.emoji, genre.name)
			}
		)
	}
}
