/*
 * Shows the fragment end dialog only when condition is true.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal suspend fun ReadServiceController.goToLoginEnd(condition: Boolean) {
    if (condition) showFragmentEndDialog()
}
