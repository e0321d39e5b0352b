/*
 * Write side of the wish login dialog state; emit does not suspend.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

interface WishLoginDialogEventProducer {

    fun emit(state: LoginDialogState)
}
