/*
 * Extends the add/remove state contract for quotes with a general change signal, a per-book stream
 * of active quotes, and batch update and removal bound to a MediaContent.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateService
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuoteFull

/**
 * Сервис уведомления об обновлении локальных цитат
 *
 */
interface QuotesService : StateService<QuoteFull> {
    fun observeChanges(): Flow<Unit>
    fun observeActiveQuotesForBook(contentId: Int): Flow<List<Quote>>
    fun update(inputs: List<QuoteFull>, content: MediaContent)
    fun remove(content: MediaContent, inputs: List<QuoteFull>)
    fun remove(content: MediaContent, input: QuoteFull, isInReader: Boolean)
}
