/*
 * Handles a bot button click by launching a ButtonClickCoroutine for that button through the
 * owner's view model.
 */
package ru.telvolin.support_chat

class ButtonClickHandler(
  private val owner: ChatFragment
) : (BotButton) -> Unit {
    override fun invoke(button: BotButton) {
        with(owner.viewModel) {
          launchInViewModel(ButtonClickCoroutine(this, button, null))
        }
    }
}
