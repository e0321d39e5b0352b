/*
 * Read-only side of the wish login dialog state, as a flow with a current value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

interface WishLoginDialogObserveProducer {

    val state: StateFlow<LoginDialogState>
}
