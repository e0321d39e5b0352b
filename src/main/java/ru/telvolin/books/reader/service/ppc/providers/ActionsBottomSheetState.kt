/*
 * The sheet has either no content yet (Initial) or an ActionsSheet to show (Actions).
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.ActionsSheet

sealed class ActionsBottomSheetState {

    object Initial : ActionsBottomSheetState()

    data class Actions(
        val actionSheetData: ActionsSheet,
    ) : ActionsBottomSheetState()
}
