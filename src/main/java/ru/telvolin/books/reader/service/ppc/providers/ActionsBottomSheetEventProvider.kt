/*
 * Lets producers push a new ActionsBottomSheetState through one suspending call.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface ActionsBottomSheetEventProvider {

    suspend fun emit(state: ActionsBottomSheetState)
}
