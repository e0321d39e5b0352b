/*
 * Adapts the controller into a plain () -> Unit callback, where each call forwards one next-button
 * click to it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

/** Function reference to [PlayerScreenUiStateController.onNextBtnClick]. */
internal class NextBtnClickAction(
  private val controller: PlayerScreenUiStateController,
) : () -> Unit {
  override fun invoke(): Unit {
    controller.onNextBtnClick()
  }
}
