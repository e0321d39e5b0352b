/*
 * Write side for BaseActionsDataState, the state type from the controllers package.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.service.ppc.controllers.BaseActionsDataState

internal interface BaseActionsEventProvider {

    suspend fun emit(state: BaseActionsDataState)
}
