/*
 * A repeat tap only emits Unit through the update event provider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

internal suspend fun CurtainCommandsController.onRepeatClick() {
    updateEventProvider.emit(Unit)
}
