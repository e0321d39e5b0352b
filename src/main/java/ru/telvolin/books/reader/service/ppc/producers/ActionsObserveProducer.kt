package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState

/**
 * Продюсит события для экшенов. Если в ридере просходит нажатие на иконку
 * то ивент отсюда забирает экран, который рисует все по верх ридера
 * */
interface ActionsObserveProducer {
    /**
     * Always holds a value. ActionsProducer starts it as Placeholder before any emit.
     */
    val actionsState: StateFlow<BaseActionsDataState>
}
