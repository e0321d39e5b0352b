package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState

/**
 * Продюсит события для экшенов. Если в ридере появляются новые экшены,
 * то он их продюсит с помощью этой штуки
 * */
interface ActionsEventProducer {

    /**
     * Replaces the current actions state. Only the latest value is kept.
     */
    suspend fun emit(actions: BaseActionsDataState)
}
