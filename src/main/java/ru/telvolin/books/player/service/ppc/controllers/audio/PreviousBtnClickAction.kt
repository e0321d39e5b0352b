/*
 * Adapts the controller into a plain () -> Unit callback, where each call forwards one
 * previous-button click to it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

/** Function reference to [PlayerScreenUiStateController.onPreviousBtnClick]. */
internal class PreviousBtnClickAction(
  private val controller: PlayerScreenUiStateController,
) : () -> Unit {
  override fun invoke(): Unit {
    controller.onPreviousBtnClick()
  }
}
